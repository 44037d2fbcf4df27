/*
 * Inflates from XML only, with the platform's borderless button style as its default; attributes
 * set in the layout still override it.
 */
package com.melrotec.persona.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A flat (borderless) text button.
 */
public class ButtonFlat extends Button {

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.borderlessButtonStyle);
    }
}
