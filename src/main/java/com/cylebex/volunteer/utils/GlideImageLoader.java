/*
 * Turns an integer image id into a Glide request for Constants.IMG_URL plus the id, with
 * default_bg as both placeholder and error image. Ids 0 and -1 never reach the network.
 */
package com.cylebex.volunteer.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.volunteer.R;

/**
 * Loads server images, named by their integer id, into image views.
 */
public class GlideImageLoader {

    public static GlideUrl getGlideUrl(String url) {
        return new GlideUrl(url);
    }

    /**
     * Shows the image with the given id from Constants.IMG_URL. An id of 0 or -1 means no image
     * and shows default_bg. big is true for large content images, which are centre-cropped to
     * fill the view; small icons keep the view's own scale type.
     */
    public static void displayImage(int imageId, boolean big, ImageView imageView) {
        if (imageId == 0 || imageId == -1) {
            // Clearing first cancels any request still loading into this view, such as a recycled
            // list row, which could otherwise replace default_bg when it finishes.
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(R.mipmap.default_bg);
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg);
        if (big) {
            options = options.centerCrop();
        }
        // Example: id 42 loads IMG_URL + "42".
        Glide.with(imageView)
                .load(getGlideUrl(Constants.IMG_URL + imageId))
                .apply(options)
                .into(imageView);
    }
}
