/*
 * Sets the semi-bold face, read from the assets fonts folder each time one is built, in the single
 * (Context, AttributeSet) constructor that layout inflation calls.
 */
package com.priravan.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A Button in the app's OpenSans semi-bold font.
 */
public class PriraVanButton extends AppCompatButton {

    public PriraVanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-SemiBold.ttf"));
    }
}
