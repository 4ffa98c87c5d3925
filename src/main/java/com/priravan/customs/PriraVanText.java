/*
 * Applies the regular face, loaded from the assets fonts folder on every construction, through the
 * only constructor, the (Context, AttributeSet) one used when inflating layouts.
 */
package com.priravan.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView in the app's OpenSans regular font.
 */
public class PriraVanText extends AppCompatTextView {

    public PriraVanText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf"));
    }
}
