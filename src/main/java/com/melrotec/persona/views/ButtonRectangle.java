package com.melrotec.persona.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A raised rectangular text button; android:background sets its fill.
 */
public class ButtonRectangle extends Button {

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
