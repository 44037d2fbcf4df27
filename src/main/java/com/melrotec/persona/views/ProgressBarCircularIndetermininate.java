package com.melrotec.persona.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate circular spinner (the default ProgressBar style).
 */
public class ProgressBarCircularIndetermininate extends ProgressBar {

    public ProgressBarCircularIndetermininate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
