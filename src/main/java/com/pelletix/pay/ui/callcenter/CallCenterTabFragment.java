/*
 * Tab page that downloads a single guide image as a bitmap and puts it into the layout's guide
 * image view once loading finishes; newInstance attaches only an empty argument bundle.
 */
package com.pelletix.pay.ui.callcenter;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindFragment;
import com.pelletix.pay.databinding.FragmentTabCallCenterBinding;
import com.galnomex.libcommon.utils.GlideHelp;

public class CallCenterTabFragment extends BaseBindFragment<FragmentTabCallCenterBinding> {


    public static CallCenterTabFragment newInstance() {
        Bundle args = new Bundle();

        CallCenterTabFragment fragment = new CallCenterTabFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initViews() {
        // The current time in milliseconds is added as a query parameter so each load uses a
        // distinct URL and a cached copy of the image is not reused.
        GlideHelp.loadBitmapByUrl(activity, "https://image.sample-pay.example/guide_03.png" + "?time=" + System.currentTimeMillis(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                binding.ivCallcenterGuide.setImageBitmap(resource);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_call_center;
    }

}
