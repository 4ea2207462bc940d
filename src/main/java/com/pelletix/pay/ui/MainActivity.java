/*
 * Hosts three bottom tabs (home, call center, my) in one fragment container and controls how the
 * user leaves the app. initTabLayout builds the fragment list and hands it, together with the tab
 * data, to the custom tab layout, which shows the fragments in flContentLayout. Back exits the app
 * instead of closing this screen. A new intent carrying isExit sends the user to login and
 * finishes this activity.
 */
package com.pelletix.pay.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.AppConfig;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivityMainBinding;
import com.pelletix.pay.ui.callcenter.CallCenterTabFragment;
import com.pelletix.pay.ui.home.HomeTabFragment;
import com.pelletix.pay.ui.my.MyFragment;
import com.pelletix.pay.view.BottomIconTabLayout;
import com.galnomex.libcommon.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseBindActivity<ActivityMainBinding> {

    private BottomIconTabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initViews() {
        initTabLayout();
    }

    private void initTabLayout() {
        tabLayout = binding.bottomIconTabView;
        // Fragments are added in this order and passed alongside the tab data list, so tab
        // positions follow this order.
        fragments.add(HomeTabFragment.newInstance());
        fragments.add(CallCenterTabFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        tabLayout = findViewById(R.id.bottomIconTabView);
        tabLayout.initCustomTabLayout(AppConfig.loadHomeTabDatas(), fragments, getSupportFragmentManager(), R.id.flContentLayout);
    }

    @Override
    public void onBackPressed() {
        // Exits through AppUtils instead of the default back handling, so back never returns to an
        // earlier screen.
        AppUtils.appExit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra defaults to false, so ordinary re-deliveries of this activity do
            // nothing here.
            boolean isExit = intent.getBooleanExtra("isExit", false);
            if (isExit) {
                MyRouter.toLogin();
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
