/*
 * Reads the regular OpenSans file from assets each time one is built, through the single (Context,
 * AttributeSet) constructor that layout inflation uses.
 */
package com.priravan.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText in the app's OpenSans regular font.
 */
public class PriraVanEditText extends AppCompatEditText {

    public PriraVanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf"));
    }
}
