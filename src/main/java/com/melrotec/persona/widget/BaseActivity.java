/*
 * Abstract activity base; getActionBarSize reads the theme's appcompat actionBarSize in pixels, or
 * -1 when the theme defines none.
 */
package com.melrotec.persona.widget;

import android.content.res.TypedArray;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected int getActionBarSize() {
        TypedArray typedArray = obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.actionBarSize});
        int actionBarSize = typedArray.getDimensionPixelSize(0, -1);
        typedArray.recycle();
        return actionBarSize;
    }
}
