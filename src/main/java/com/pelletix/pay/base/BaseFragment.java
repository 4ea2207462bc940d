/*
 * Base fragment: onAttach stores the context and host activity, and onCreateView inflates through
 * the overridable getRootView and then calls initViews. The loading dialog is delegated to the
 * host when the host is a BaseActivity. lazyLoad runs only once the view exists and the fragment
 * is visible, whichever of onActivityCreated and setUserVisibleHint happens last.
 */
package com.pelletix.pay.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.galnomex.libcommon.basic.ImmersionFragment;

public abstract class BaseFragment extends ImmersionFragment {
    protected Context context;
    protected FragmentActivity activity;
    protected View rootView;
    protected int pageIndex = 0;
    protected int limit = 10;
    //是否已经实例化了fragment
    private boolean isViewInitFinished;

    protected abstract void initViews();

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = getRootView(inflater, container);
        initViews();
        return rootView;
    }

    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度
                .init();
    }

    protected void showLoaidng() {
        // This does nothing when the host is not a BaseActivity or the fragment is detached,
        // because getActivity then fails the instanceof test.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoaidng();
        }
    }

    public void hideLoaidng() {
        try {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).hideLoaidng();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here on, visibility hints may trigger loading.
        isViewInitFinished = true;
        // A hint that arrived before the view existed is served now.
        requestData(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onActivityCreated is ignored by requestData.
        requestData(isVisibleToUser);
    }

    /**
     * 在ViewPager中切换fragment时调用，首次显示的页面在onActivityCreated中调用
     */
    public void requestData(boolean isVisibleToUser) {
        // lazyLoad runs every time the page becomes visible again. Example: swiping away and back
        // sends false and then true, which loads again.
        if (isViewInitFinished && isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Does nothing by default; subclasses override it to fetch their data.
     */
    public void lazyLoad() {

    }
}
