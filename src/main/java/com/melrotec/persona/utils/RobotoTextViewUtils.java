/*
 * Applies typefaces to TextViews and Paints, always OR-ing subpixel-text and anti-alias flags into
 * their existing flags. applyTypefaceFromAttributes reads the RobotoTextView styleable attributes,
 * asks RobotoTypefaceManager for a matching typeface and passes it to applyTypefaceToView.
 */
package com.melrotec.persona.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrotec.persona.R;

public class RobotoTextViewUtils {
    /**
     * A private constructor stops instantiation, leaving only the static methods.
     */
    private RobotoTextViewUtils() {}

    public static void applyFlagsAndTypeface(Paint paint, Typeface typeface) {
        // OR-ing keeps any flags already set on the paint instead of replacing them.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
    }

    public static void applyTypefaceFromAttributes(TextView robotoTextView,
                                                   Context context, AttributeSet attrs) {
        Typeface typeface;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);

            // Attribute 3 picks a typeface directly; otherwise it is built from attributes 0, 2 and 1
            if (typedArray.hasValue(3)) {
                typeface = RobotoTypefaceManager.obtainTypeface(context,
                        typedArray.getInt(3, 4));
            } else {
                typeface = RobotoTypefaceManager.obtainTypefaceByStyle(context,
                        typedArray.getInt(0, 0),
                        typedArray.getInt(2, 0),
                        typedArray.getInt(1, 0));
            }

            // The TypedArray is recycled after all reads and must not be used after this point.
            typedArray.recycle();
        } else {
            // Without attributes, the same code 4 that defaults attribute 3 is used.
            typeface = RobotoTypefaceManager.obtainTypeface(context, 4);
        }
        applyTypefaceToView(robotoTextView, typeface);
    }

    public static void applyTypefaceToView(TextView robotoTextView, Typeface typeface) {
        // This mirrors applyFlagsAndTypeface but sets the flags on the view's own paint.
        robotoTextView.setPaintFlags(robotoTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        robotoTextView.setTypeface(typeface);
    }
}
