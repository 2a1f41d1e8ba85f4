package com.ralvidex.basemodule.utils;

import android.app.Activity;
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
        if (context == null || imageView == null) {
            return;
        }
        // Glide refuses to start a load for a destroyed activity.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
