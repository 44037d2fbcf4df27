/*
 * Animates ViewPager pages so that the page entering from the right fades in and grows from 75%
 * scale while held in place. Every other position is drawn unchanged.
 */
package com.melrotec.persona.style;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ReaderViewPagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        float alpha = 1f;
        float transX = 0.0f;
        float scale = 1.0f;

        if (position > 0 && position < 1) {
            alpha = 1f - position;

            // At position 0.5 the page is at half alpha and 0.875 scale.
            scale = 0.75f + (1f - 0.75f) * (1 - Math.abs(position));
            // Cancels the page's own slide, so it stays under the current page.
            transX = -view.getWidth() * position;
        }

        view.setAlpha(alpha);
        view.setTranslationX(transX);
        view.setScaleX(scale);
        view.setScaleY(scale);

    }

}
