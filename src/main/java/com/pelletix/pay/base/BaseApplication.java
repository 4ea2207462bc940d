/*
 * Configures process-wide libraries once at app start, in this order: the HTTP client with its
 * base URL and token interceptor, toasts, MMKV storage, the router, push, speech, and the Flutter
 * manager. A static initializer registers default refresh header and footer factories for every
 * SmartRefreshLayout when the class loads, before onCreate runs.
 */
package com.pelletix.pay.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.iflytek.cloud.SpeechUtility;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.pelletix.pay.R;
import com.pelletix.pay.config.TokenInterceptor;
import com.pelletix.pay.flutter.FlutterManager;
import com.tencent.mmkv.MMKV;
import com.fensadex.libnetwork.ApiService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Every request made through ApiService goes through TokenInterceptor, which adds the
        // version, platform and auth headers.
        ApiService.init("https://api.paydemo.example/", null, new TokenInterceptor());

        ToastUtils.init(this);

        // MMKV must be initialized before any code elsewhere reads or writes MMKV storage.
        MMKV.initialize(this);
        initRouter();

        // Push SDK debug logging is turned off before the SDK is initialized.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        //讯飞
        SpeechUtility.createUtility(this, new StringBuffer()
                .append("appid=YOUR_IFLYTEK_APPID")
                .append(",")
                .append("engine_mode=msc")
                .toString());

        // The Flutter manager is initialized last; MyRouter opens Flutter pages through this same
        // singleton.
        FlutterManager.getInstance().init(this);
    }

    static {
        // Runs once when the class is loaded, so every refresh layout created later gets this
        // header and footer by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Besides building the header, this sets the theme colours on each layout that
                // requests a header.
                layout.setPrimaryColorsId(R.color.color_f5d28b, R.color.color_DBAE55);//全局设置主题颜色
                return new MaterialHeader(context).setColorSchemeResources(R.color.color_f5d28b, R.color.color_DBAE55);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The footer is the library's classic text-and-icon footer, with its drawable size
                // set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    private void initRouter() {
        ARouter.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android only calls onTerminate in emulated process environments, so on real devices the
        // router is not torn down here.
        ARouter.getInstance().destroy();
    }

    private void disableAPIDialog() {
        if (Build.VERSION.SDK_INT < 28) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
