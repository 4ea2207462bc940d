/*
 * Opens the PictureSelector gallery for images, with a cap on how many can be selected and
 * compression turned on. Every thumbnail and preview loads through GlideHelp. One static
 * ImageEngine is shared by all calls.
 */
package com.pelletix.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.galnomex.libcommon.utils.GlideHelp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择
 */
public class ImageSelectUtils {

    /**
     * All four methods make the same GlideHelp.loadImageByUrl call into imageView.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            GlideHelp.loadImageByUrl(context, url, imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            GlideHelp.loadImageByUrl(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            GlideHelp.loadImageByUrl(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            GlideHelp.loadImageByUrl(context, url, imageView);
        }
    };

    /**
     * 打开相册选择图片（压缩），结果在 onActivityResult 的 PictureConfig.CHOOSE_REQUEST(188) 中返回
     */
    public static void getPicByMultiSelect(Activity activity, int maxSelectNum) {
        // maxSelectNum caps how many images can be picked, and isCompress(true) asks the library
        // to compress the chosen files before returning them.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .maxSelectNum(maxSelectNum)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
