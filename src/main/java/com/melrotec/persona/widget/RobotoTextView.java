/*
 * Builds as a normal TextView, then passes its context and XML attributes to
 * RobotoTextViewUtils.applyTypefaceFromAttributes.
 */
package com.melrotec.persona.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrotec.persona.utils.RobotoTextViewUtils;

/**
 * A TextView whose typeface comes from its RobotoTextView attributes.
 */
public class RobotoTextView extends TextView {

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so what it sets comes after TextView's own attribute handling.
        RobotoTextViewUtils.applyTypefaceFromAttributes(this, context, attrs);
    }
}
