/*
 * Keeps an activity's content child sized to the visible window area when the soft keyboard opens,
 * by listening to global layouts and setting the child's height directly. The listener holds the
 * only reference to each instance, so the instance lives as long as the view tree observer keeps
 * that listener.
 */
package com.pelletix.pay.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式下软键盘弹出时 adjustResize 不生效（Android bug 5497）：按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // setContentView must have run first; with no child, getChildAt(0) returns null and the
        // next line throws.
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom - rect.top;
        // Skips the work when the visible height is unchanged, so the requestLayout below does not
        // repeat on every layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
            // Example: a root of 2000 px with 1200 px visible gives an 800 px difference, above
            // 500, so the height becomes 1200. A 100 px difference from a status bar stays below
            // 500 and restores 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                params.height = usableHeightSansKeyboard - heightDifference;
            } else {
                params.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
