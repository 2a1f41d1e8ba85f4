/*
 * Wraps a single Glide request with a circle-crop transform.
 */
package com.ralvidex.basemodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /**
     * Loads a model (URL, file, resource id...) cropped to a circle.
     */
    public static void loadCircleBitmap(Context context, Object model, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // an activity context is destroyed.
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
