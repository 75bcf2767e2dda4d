/*
 * STAND-IN: the felipecsl GifImageView library is not served, so this small replacement takes the
 * place of its class: an ImageView whose startAnimation() starts its drawable when that drawable
 * can animate.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * startAnimation starts only an Animatable drawable, unlike the library, which decodes and plays
 * GIF bytes itself.
 */
public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
