/*
 * Receives push events from the JPush SDK. Most callbacks only log, while a tapped notification
 * opens the bill page in WebActivity. A notification that arrives with extras holding
 * extra.content has that text read aloud by a speech synthesizer. The synthesizer is one static
 * instance shared by all receiver objects: the first arrival creates it and speaks from its init
 * callback, and later arrivals call successProcess directly. successProcess applies the voice
 * settings through setParam before each startSpeaking call.
 */
package com.pelletix.pay.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.pelletix.pay.config.AppConfig;
import com.pelletix.pay.ui.WebActivity;
import com.galnomex.libcommon.utils.TLog;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * Static so that the synthesizer built for one event is reused by later ones, since each
     * broadcast may be delivered to a fresh receiver object.
     */
    private static SpeechSynthesizer mTts;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        TLog.info(TAG, "onMessage");
        TLog.info(TAG, "onMessage  extras = " + customMessage.extra);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            TLog.info(TAG, "onNotifyMessageOpened : " + message.notificationExtras);

            Intent intent = new Intent(context, WebActivity.class);
            Bundle bundle = new Bundle();
            // Title and content are put into the intent under the SDK's own notification extra key
            // names.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            intent.putExtras(bundle);

            // Every tap goes to the same bill page, whatever the notification carried.
            intent.putExtra("url", AppConfig.getBillPageUrl());
            intent.putExtra("title", "");
            // NEW_TASK is required because a receiver's Context is not an Activity; CLEAR_TOP
            // removes activities above an existing WebActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            // Any failure is printed and swallowed, so a bad notification does not crash the
            // receiver.
            e.printStackTrace();
        }
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        TLog.info(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        // Button taps that carry no action extra are only logged.
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each of the three known extras, and any unknown one, only writes a log line; no action
        // follows.
        if (nActionExtra.equals("my_extra1")) {
            TLog.info(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            TLog.info(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            TLog.info(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            TLog.info(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        TLog.info(TAG, "[onNotifyMessageArrived] " + message);
        // 从 extras 的 extra 字段中取出播报内容
        try {
            String extras = message.notificationExtras;
            // fastjson gives null for null or empty text, so notifications without extras stop
            // here. For extras {"extra":{"content":"abc"}} the text spoken is "abc".
            JSONObject jsonExtra = JSON.parseObject(extras);
            if (jsonExtra == null) {
                TLog.info(TAG, "[onNotifyMessageArrived] extras is null");
                return;
            }

            // Notifications without an "extra" key show normally but are not spoken.
            if (!jsonExtra.containsKey("extra")) {
                return;
            }
            JSONObject extra = jsonExtra.getJSONObject("extra");

            String content = extra.getString("content");
            // mTts is assigned even if init later reports failure, so later arrivals skip init and
            // go straight to successProcess.
            if (mTts == null) {
                // 初始化合成对象
                mTts = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
                    @Override
                    public void onInit(int code) {
                        Log.d(TAG, "InitListener init() code = " + code);
                        // A nonzero code means init failed; this is only logged, and this
                        // message's content is not spoken.
                        if (code != 0) {
                            TLog.info(TAG, "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                        } else {
                            // 初始化成功，之后可以调用startSpeaking方法
                            successProcess(content);
                        }
                    }
                });
            } else {
                // When the synthesizer already exists it is used at once, with no wait for an init
                // callback.
                successProcess(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        TLog.info(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        TLog.info(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        TLog.info(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        TLog.info(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TLog.info(TAG, "onTagOperatorResult");
        // Each of these result callbacks logs and then passes the result on to the SDK's default
        // handling.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TLog.info(TAG, "onCheckTagOperatorResult");
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TLog.info(TAG, "onAliasOperatorResult");
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TLog.info(TAG, "onMobileNumberOperatorResult");
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the SDK's default handling runs before the log line, the reverse of the order used
        // in the callbacks above.
        super.onNotificationSettingsCheck(context, isOn, source);
        TLog.info(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    private void processCustomMessage(Context context, CustomMessage message) {

    }

    /**
     * setParam runs before every utterance, so each one uses the same settings. All listener
     * callbacks are empty, so progress, completion and errors during speech are ignored.
     */
    private void successProcess(String content) {
        setParam();
        int code = mTts.startSpeaking(content, new SynthesizerListener() {

            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });

        // startSpeaking returns 0 when speaking starts; any other code is only logged.
        if (code != 0) {
            TLog.info(TAG, "语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    private void setParam() {
        // Run before the individual settings below on every call.
        mTts.setParameter("params", null);
        // 在线合成参数设置
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "80");

        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
        // 合成音频保存格式和路径
        mTts.setParameter("audio_format", "wav");
        // Every utterance uses this same file path under the external storage root.
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }
}
