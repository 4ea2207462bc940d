/*
 * Shows the merchant's account screen and keeps its balance data current: the first auto-refresh,
 * a pull-down and each "depositEvent" broadcast all go through the same balance request, whose
 * reply is bound to the layout. That reply also copies the phone number into the merchant info
 * held by UserManager, which the trade-password screens later read to mask the number and to
 * submit a reset. Clicks open the settings screen or, once camera permission is granted, a Flutter
 * device list page.
 */
package com.pelletix.pay.ui.my;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.FragmentTabMyBinding;
import com.pelletix.pay.entity.AccountBalanceEntity;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.manager.GlobalManager;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.LiveDataBus;

import java.util.List;

public class MyFragment extends BaseBindFragment<FragmentTabMyBinding> {

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        binding.setAct(activity);
        binding.setMerchant(UserManager.get().getMerchantInfo());

        // 下拉刷新设置
        binding.smartMy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doMyInfoReq();
            }
        });
        // 充值成功 收到通知
        LiveDataBus.get().with("depositEvent").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                doMyInfoReq();
            }
        });

        // 设置
        binding.tvMySeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouter.goAppSeting();
            }
        });
        // 设备列表
        binding.tvDevicelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested first; the Flutter route opens only when the camera is
                // granted, and otherwise a toast explains why.
                PermissionX.init(activity)
                        .permissions(Manifest.permission.CAMERA)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    FlutterManager.getInstance().startFlutterMain(activity, "/DeviceListPage");
                                } else {
                                    ToastUtils.show("该功能需要使用摄像头，请在权限设置中给予权限");
                                }
                            }
                        });
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting the refresh animation fires the listener set in initViews, which makes the
        // first balance request.
        binding.smartMy.autoRefresh();
    }


    /**
     * 获取我的信息
     */
    private void doMyInfoReq() {
        GlobalManager.doGetAccountBalance(new DataCallBack.SimpleComplete<AccountBalanceEntity>() {
            @Override
            public void complete(AccountBalanceEntity data) {
                if (data != null) {
                    binding.setAbe(data);
                    UserManager.get().getMerchantInfo().phoneNumber = binding.getAbe().phoneNumber;
                }
                // This runs even when data is null, so a reply with no data still stops the
                // spinner.
                binding.smartMy.finishRefresh();
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_my;
    }
}
