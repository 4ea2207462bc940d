/*
 * Home tab that shows the shop name and the current-day statistics and offers a camera-gated QR
 * scanner. Statistics are fetched through GlobalManager.doGetCurrentStatisticsDay on
 * pull-to-refresh, on the automatic refresh at startup, and whenever DepositActivity posts a
 * "depositEvent" on LiveDataBus after a successful deposit.
 */
package com.pelletix.pay.ui.home;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindFragment;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.databinding.FragmentTabHomeBinding;
import com.pelletix.pay.entity.CurrentStatisticsDay;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.manager.GlobalManager;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.LiveDataBus;

import java.util.List;

public class HomeTabFragment extends BaseBindFragment<FragmentTabHomeBinding> {

    public static HomeTabFragment newInstance() {
        Bundle args = new Bundle();
        HomeTabFragment tabHomeFragment = new HomeTabFragment();
        tabHomeFragment.setArguments(args);
        return tabHomeFragment;
    }

    @Override
    protected void initViews() {
        // Merchant info may be absent, in which case the shop name view keeps its layout text.
        if (UserManager.get().getMerchantInfo() != null) {
            binding.tvHomeShopname.setText(UserManager.get().getMerchantInfo().shopName);
        }

        // Posted by DepositActivity after a successful deposit; each event reloads the statistics
        // directly.
        LiveDataBus.get().with("depositEvent").observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                doLoadHomeData();
            }
        });

        binding.ivHomeqrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Flutter scanner route opens only if the camera permission is granted; a
                // denial shows a toast asking the user to grant it in the permission settings.
                PermissionX.init(activity)
                        .permissions(Manifest.permission.CAMERA)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    FlutterManager.getInstance().startFlutterMain(activity, "/QrViewPage");
                                } else {
                                    ToastUtils.show("该功能需要使用摄像头，请在权限设置中给予权限");
                                }
                            }
                        });
            }
        });

        binding.smartHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doLoadHomeData();
            }
        });
        // Starts a refresh as soon as the views are set up, which runs the listener above and so
        // performs the first load.
        binding.smartHome.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    private void doLoadHomeData() {
        GlobalManager.doGetCurrentStatisticsDay(new DataCallBack.SimpleComplete<CurrentStatisticsDay>() {
            @Override
            public void complete(CurrentStatisticsDay data) {
                if (data != null) {
                    // Null data leaves the previously bound statistics in place.
                    binding.setCsd(data);
                }
                // Called whether or not data arrived, so the refresh indicator stops even when the
                // request yields nothing.
                binding.smartHome.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_home;
    }
}
