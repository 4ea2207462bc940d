/*
 * Static helpers that start Glide image loads into ImageViews or caller-supplied targets; each
 * method builds a request from the given context or activity and URL, and finishes with into.
 * Several variants set the decode size to the view's layout params when both width and height are
 * positive. Others apply a shape: a circle crop, wasabeef rounded corners on all corners, or a
 * RoundedCornersTransform whose four flags pick the rounded corners. No state is kept between
 * calls, so the methods are independent of each other.
 */
package com.galnomex.libcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnomex.libcommon.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideHelp {
    /**
     * 通过URl加载图片
     *
     * @param url       url
     * @param intoView  目标ImageView
     */
    public static void loadImageByUrl(Context context, String url, ImageView intoView) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        ViewGroup.LayoutParams params = intoView.getLayoutParams();
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and fail this test, so Glide then
        // takes the size from the view itself; fixed params such as 200x100 px decode the image at
        // exactly 200x100.
        if (params != null && params.width>0 && params.height>0) {
            request.override(params.width, params.height);
        }
        request.into(intoView);
    }

    /**
     * 通过url 加载图片不使用缓存
     */
    public static void loadImageNoneByUrl(Context context, String url, ImageView intoView) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // The request is set to bypass both the memory cache and the disk cache, so each call
        // fetches the URL again; this suits images that change behind the same address.
        request.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        request.into(intoView);
    }

    /**
     * 只有左上角和右上角为圆角
     */
    public static void loadTopLeftAndRightImageByUrl(Context context, String url, ImageView intoView,int radius) {
        // The radius arrives in dp and is converted to pixels here; the four boolean flags choose
        // which corners are rounded, in the order RoundedCornersTransform defines.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dip2px(context,radius));
        transform.setNeedCorner(true,true,false,false);
        // The colorLine color fills the view until the bitmap arrives.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.colorLine)
                .transform(transform);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(intoView);
    }

    public  static void loadRightAndBottomImageByUrl(Context context, String url, ImageView intoView,int radius){
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dip2px(context,radius));
        // Same flow as the method above, with only the corner flag pattern changed.
        transform.setNeedCorner(false,true,false,true);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.colorLine)
                .transform(transform);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(intoView);
    }

    public  static void loadTopLeftAndBottomImageByUrl(Context context, String url, ImageView intoView,int radius){
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dip2px(context,radius));
        // Same flow again, with a third corner flag pattern.
        transform.setNeedCorner(true,false,true,false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.colorLine)
                .transform(transform);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(intoView);
    }

    /**
     * 加载显示圆形图片
     *
     * @param url       url
     * @param intoView  目标ImageView
     */
    public static void loadCircleImageByUrl(Context context, String url, ImageView intoView) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // CircleCrop centre-crops the image into a circle fitted to the target size.
        request.transform(new CircleCrop());
        ViewGroup.LayoutParams params = intoView.getLayoutParams();
        if (params != null && params.width>0 && params.height>0) {
            request.override(params.width, params.height);
        }
        request.into(intoView);
    }

    /**
     * 显示圆角图片的加载
     *
     * @param intoView 目标ImageView
     */
    public static void loadRoundImageByUrl(Context context, int corners, String url, final ImageView intoView) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // Corner radius is converted from dp to px, and the margin is zero, so the rounding sits
        // at the bitmap's edges.
        request.transform(new RoundedCornersTransformation(PixUtils.dp2px(corners), 0));
        ViewGroup.LayoutParams params = intoView.getLayoutParams();
        if (params != null && params.width>0 && params.height>0) {
            request.override(params.width, params.height);
        }
        // A SimpleTarget replaces the view as the target, so the result is set by hand in
        // onResourceReady; with no override its default size is the original image size, so the
        // full-resolution image is decoded.
        request.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                intoView.setImageDrawable(resource);
            }
        });
    }

    /**
     * 加载显示添加了header的图片
     *
     * @param url      图片URL
     * @param accessToken 验证token
     * @param intoView 目标ImageView
     */
    public static void loadByte(Context context, @NonNull String url, @Nullable String accessToken, ImageView intoView) {
        // The token is sent as the Authorization header; Glide's cache key for a GlideUrl is the
        // URL string, so loads that differ only by token share one cache entry.
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", accessToken)
                .build());
        // With a null context the load is skipped and only a log line is written; the GlideUrl
        // above is still built first.
        if (context != null) {
            Glide.with(context).load(glideUrl).into(intoView);
        } else {
            TLog.info("Picture loading failed,context is null");
        }
    }

    public static void loadBitmapByUrl(Activity activity, String url, SimpleTarget<Bitmap> target){
        // Glide.with rejects a destroyed activity, so the load is dropped when AppUtils.isDestroy
        // reports it destroyed.
        if(AppUtils.isDestroy(activity))
            return;
        Glide.with(activity).asBitmap().load(url).into(target);
    }
}
