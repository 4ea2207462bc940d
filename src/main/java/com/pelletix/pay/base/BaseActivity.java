/*
 * Base for the app's screens: onCreate hides the action bar, sets the layout through the
 * overridable setContentLayout, lets the subclass wire its views in initViews, then styles the
 * status bar. One loading dialog per activity is created on first use and reused. It is dismissed
 * in onDestroy. A touch that lands outside a focused EditText hides the soft keyboard, and the
 * keyboard is also hidden whenever the activity stops.
 */
package com.pelletix.pay.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.pelletix.pay.R;
import com.galnomex.libcommon.dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected FragmentActivity activity;
    /**
     * Paging state offered to subclasses: the first page index is 0 and the page size is 10.
     */
    protected int pageIndex = 0;
    protected int limit = 10;
    /**
     * Created lazily by showLoaidng and kept for the activity's lifetime, so repeated show/hide
     * calls reuse one dialog.
     */
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * BaseBindActivity overrides this to inflate through data binding; whichever version runs must
     * finish before initViews so the views exist.
     */
    protected void setContentLayout() {
        setContentView(getLayoutId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        hideActionBar();
        // The layout must be set before initViews, which looks up or binds views, and before the
        // immersion bar, which styles the window's status bar.
        setContentLayout();
        initViews();
        initImmersionBar();
    }

    public void showLoaidng() {
        try {
            // The dialog is built only once; touches outside it do not cancel it, so only
            // hideLoaidng or onDestroy closes it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.loadingDialogStyle);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            // Checking isShowing keeps overlapping requests from calling show twice on the same
            // dialog.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged, so callers never
            // see an exception from here.
            e.printStackTrace();
        }
    }

    public void hideLoaidng() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initImmersionBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度
                .init();
    }

    /**
     * 隐藏ActionBar/TitleBar
     */
    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void hideKeyboard() {
        // Hides the keyboard for whichever view holds focus; with no focused view nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS lets the system keep a keyboard that the user opened explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the keyboard on stop keeps it from staying up over the next screen.
        hideKeyboard();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so each gesture is judged once; the event always goes on to
        // super, so the touched view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                // v is non-null here because isShouldHideKeyboard returns false for a null view.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断是否需要隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            // 得到输入框在屏幕中上下左右的位置
            int[] location = {0, 0};
            // The EditText bounds are taken in window coordinates and compared with the event's
            // coordinates. Example: a field at (40,200) sized 300x60 spans x 40–340 and y 200–260.
            // A touch at (100,230) keeps the keyboard, while a touch at (100,300) hides it.
            v.getLocationInWindow(location);
            int top = location[1];
            int bottom = top + v.getHeight();
            int left = location[0];
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击位置如果是输入框的区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // If the focused view is not an EditText, the keyboard is left as it is.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        hideLoaidng();
        super.onDestroy();
    }
}
