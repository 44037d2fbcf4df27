package com.melrotec.persona.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Typefaces for the RobotoTextView attribute values. The Roboto files are not shipped: every value
 * maps onto the app's one text font in assets, made bold or italic as the value asks. Each style is
 * loaded once and cached.
 */
public class RobotoTypefaceManager {

    private static final String FONT = "fonts/Effra_Std_Rg.ttf";
    private static final SparseArray<Typeface> typefaces = new SparseArray<Typeface>();

    /**
     * typefaceValue: 0 thin .. 11 black italic, in Roboto's order; odd values are italic, and
     * medium (6) and heavier are bold.
     */
    public static Typeface obtainTypeface(Context context, int typefaceValue) {
        return obtainStyle(context, (typefaceValue >= 6 ? Typeface.BOLD : 0) | (typefaceValue % 2 == 1 ? Typeface.ITALIC : 0));
    }

    /**
     * One font serves every family; textWeight medium (3) and heavier is bold, textStyle 1 is italic.
     */
    public static Typeface obtainTypefaceByStyle(Context context, int fontFamily, int textWeight, int textStyle) {
        return obtainStyle(context, (textWeight >= 3 ? Typeface.BOLD : 0) | (textStyle == 1 ? Typeface.ITALIC : 0));
    }

    private static Typeface obtainStyle(Context context, int style) {
        Typeface typeface = typefaces.get(style);
        if (typeface == null) {
            typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), FONT), style);
            typefaces.put(style, typeface);
        }
        return typeface;
    }
}
