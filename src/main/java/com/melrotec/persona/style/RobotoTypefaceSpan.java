/*
 * A text span that applies a fixed typeface, plus subpixel and anti-alias flags, through
 * applyFlagsAndTypeface when text is both measured and drawn, so layout and rendering agree.
 */
package com.melrotec.persona.style;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.melrotec.persona.utils.RobotoTextViewUtils;

public class RobotoTypefaceSpan extends MetricAffectingSpan
{

    public RobotoTypefaceSpan(Typeface typeface)
    {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint tp)
    {
        RobotoTextViewUtils.applyFlagsAndTypeface(tp, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint p)
    {
        RobotoTextViewUtils.applyFlagsAndTypeface(p, typeface);
    }

    private Typeface typeface;


}
