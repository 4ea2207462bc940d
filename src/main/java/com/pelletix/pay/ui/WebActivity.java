/*
 * Shows one web page in an AgentWeb view under a native title bar and bridges the page to native
 * screens. initViews reads title, url and hideTitle from the intent, then builds the title bar and
 * the web view. Building the web view also registers AndroidInterface under the JavaScript name
 * "android". Page titles replace the bar text, and going back in web history restores the intent
 * title. A file-chooser request from the page stores its ValueCallback, requests the camera
 * permission, opens the image picker and answers the callback in onActivityResult. Pause, resume
 * and destroy are forwarded to AgentWeb's lifecycle.
 */
package com.pelletix.pay.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseActivity;
import com.pelletix.pay.config.AppConfig;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.utils.AndroidBug5497Workaround;
import com.pelletix.pay.utils.ImageSelectUtils;
import com.galnomex.libcommon.utils.IClickListener;
import com.galnomex.libcommon.utils.PixUtils;
import com.galnomex.libcommon.views.TTitleBar;

import java.io.File;
import java.util.List;

public class WebActivity extends BaseActivity {

    private LinearLayout linearLayout;
    private TTitleBar titleBar;
    private AgentWeb mAgentWeb;
    private String mTitle, mUrl;
    private boolean mHideTitle;
    /**
     * Pending file-chooser callback from the page; openImageChooserActivity or onActivityResult
     * answers it with a Uri array or null, and it must be set before either runs.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    public static final int SINGLE_REQ = 0xa;

    @Override
    protected void initViews() {
        AndroidBug5497Workaround.assistActivity(this);
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        // Defaults to false, so pages opened through nativeNewPage, which pass only url, keep the
        // title bar.
        mHideTitle = getIntent().getBooleanExtra("hideTitle", false);

        linearLayout = findViewById(R.id.ll_content);
        initTitleLayout();
        initAgentWeb();
    }

    private void initTitleLayout() {
        titleBar = findViewById(R.id.web_titlebar);
        titleBar.setCenterText(mTitle);
        titleBar.getTvCommonLeftView().setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                // The bar's back button first walks web history and resets the text to the intent
                // title; only when no history is left does it close the activity.
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    titleBar.setCenterText(mTitle);
                    mAgentWeb.getWebCreator().getWebView().goBack();
                } else {
                    finish();
                }
            }
        });

        if (mHideTitle) {
            titleBar.setVisibility(View.GONE);
            // With the bar hidden, the content gets 25 dp of top padding in its place.
            linearLayout.setPadding(0, PixUtils.dp2px(25), 0, 0);
        }
    }

    private void initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor("#DCAE56"))
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Each page title overwrites the bar text; the back handlers put the
                        // intent title back afterwards.
                        titleBar.setCenterText(title);
                    }

                    /**
                     * 网页选择文件时打开图片选择
                     */
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                                     android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                        // Returning true takes over the chooser, so the stored callback must later
                        // receive exactly one value, a Uri array or null, or the page's file input
                        // stays pending.
                        uploadMessageAboveL = valueCallback;
                        openImageChooserActivity();
                        return true;
                    }

                    @Override
                    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                        super.onConsoleMessage(message, lineNumber, sourceID);
                    }

                    /*
                     * 精确定位控制台输出的信息
                     * */
                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        return super.onConsoleMessage(consoleMessage);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(mUrl).clearWebCache();

        // The page reaches the AndroidInterface methods through the global name android, for
        // example android.nativeFinish("").
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, context));

    }


    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, the intent title is restored; otherwise the default key
        // handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            titleBar.setCenterText(mTitle);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择图片操作
     */
    private void openImageChooserActivity() {
        // The camera permission gates the picker; on denial the pending callback receives null so
        // the page's chooser ends, and a toast explains why the permission is needed.
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    // The loading indicator shown here is hidden again in onActivityResult.
                    showLoaidng();
                    ImageSelectUtils.getPicByMultiSelect(activity, 1);
                } else {
                    uploadMessageAboveL.onReceiveValue(null);
                    ToastUtils.show("该功能需要使用摄像头，请在权限设置中给予权限");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                hideLoaidng();
                if (selectList != null && !selectList.isEmpty()) {
                    LocalMedia media = selectList.get(0);
                    File file = new File(media.getCompressPath());
                    uploadMessageAboveL.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                } else {
                    uploadMessageAboveL.onReceiveValue(null);
                }
            } else {
                hideLoaidng();
                uploadMessageAboveL.onReceiveValue(null);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * WebView calls these methods from the page's JavaScript on a background thread, which is why
     * title changes go through runOnUiThread.
     */
    public class AndroidInterface {

        private Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void detailsNotify(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                // msg is parsed as a JSON object and its title is shown in the bar, so
                // {"status":1,"title":"Bill"} sets the bar to Bill; an empty msg is ignored.
                JSONObject jsonObject = JSON.parseObject(msg, JSONObject.class);
                int status = jsonObject.getIntValue("status");
                String title= jsonObject.getString("title");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleBar.setCenterText(title);
                    }
                });
            }
        }

        @JavascriptInterface
        public void nativeTradePassword(String msg) {
            // Routes straight to the trade-password screen, whatever msg holds.
            MyRouter.goTradePassword();
        }

        @JavascriptInterface
        public void nativeFinish(String msg) {
            // Lets the page close itself, with the same effect as the title bar's back button when
            // no history is left.
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void nativeNewPage(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                // Reads url from msg, passes it through AppConfig.getBillInfoPageUrl and opens a
                // new WebActivity on top of this one with only that url set, so the new page
                // starts with no intent title.
                JSONObject jsonObject = JSON.parseObject(msg, JSONObject.class);
                String url = jsonObject.getString("url");
                String newUrl = AppConfig.getBillInfoPageUrl(url);
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", newUrl);
                startActivity(intent);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

}
