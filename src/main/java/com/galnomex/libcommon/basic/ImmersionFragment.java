/*
 * Fragment base that calls initImmersionBar each time it becomes visible: in onResume unless it is
 * hidden, and in onHiddenChanged when it is shown again.
 */
package com.galnomex.libcommon.basic;

import androidx.fragment.app.Fragment;

public abstract class ImmersionFragment extends Fragment {
    public abstract void initImmersionBar();

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }
}
