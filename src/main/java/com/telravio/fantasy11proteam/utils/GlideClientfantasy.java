package com.telravio.fantasy11proteam.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telravio.fantasy11proteam.R;

/**
 * Loads a picture from its URL into an image view, with a placeholder until it arrives.
 */
public class GlideClientfantasy {

    public static void Load(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .into(imageView);
    }
}
