/*
 * ImageView subclass whose static loadImageUrl shows either a local resource id or an image path.
 * Paths go through Glide with an optional circle crop or rounded corners, a size taken from layout
 * params, and an optional placeholder. Resource ids skip Glide entirely.
 */
package com.galnomex.libcommon.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galnomex.libcommon.utils.PixUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CustomImageView extends AppCompatImageView {
    public CustomImageView(Context context) {
        this(context,null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *
     * @param newUrlOrRes 图片路径或者本地资源
     * @param errorImageRes 占位图
     */
    public static void loadImageUrl(CustomImageView v, Object newUrlOrRes, Object errorImageRes, boolean isCircle,int round) {
        // An Integer is treated as a drawable resource id and set directly, so no shape, sizing or
        // placeholder is applied to it.
        if (newUrlOrRes instanceof Integer) {
            v.setImageResource((Integer) newUrlOrRes);
            return;
        }
        //当String且为空时候
        if (newUrlOrRes instanceof String && TextUtils.isEmpty((String) newUrlOrRes))
            return;

        //新建一个bulider
        RequestBuilder<Drawable> tempBuilder = Glide.with(v).load(String.valueOf(newUrlOrRes));

        //修正圆角
        if(isCircle) {
            // isCircle takes precedence: when it is true, round is ignored.
            tempBuilder.transform(new CircleCrop());
        }else {
            if(round>0) {
                // round is in dp; with round at zero or below, no corner transform is added.
                tempBuilder.transform(new RoundedCornersTransformation(PixUtils.dp2px(round), 0));
            }
        }

        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params!=null && params.width > 0 && params.height > 0) {
            tempBuilder.override(params.width, params.height);
        }

        // errorImageRes must be a Drawable, since it is cast here; a resource id passed as an
        // Integer would throw a ClassCastException.
        if (errorImageRes != null) {
            tempBuilder.placeholder((Drawable) errorImageRes);
        }
        tempBuilder.into(v);
    }
}
