/*
 * Stores the current page and the fraction scrolled toward the next from its ViewPager callbacks,
 * and onDraw turns them into a rectangle one page-share wide. When fades is on, scrolling restores
 * full alpha and an idle pager starts a delayed fade.
 */
package com.melrotec.persona.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.melrotec.persona.R;

/**
 * Draws a line under the current page's share of the width and follows the pager while it scrolls.
 * With fades on, the line fades out once the pager comes to rest.
 */
public class UnderlinePageIndicator extends View implements PageIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private boolean fades;
    private int currentPage;
    private float positionOffset;

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.default_underline_indicator_selected_color));
    }

    public void setFades(boolean fades) {
        this.fades = fades;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Registers this view itself, so the callbacks below drive its redraws.
        viewPager.addOnPageChangeListener(this);
        // Seeds the page so the line is placed right before any scroll event.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager, no adapter or no pages there is nothing to divide the width by.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        // Inner width split among pages; e.g. 1000 px over 4 pages gives 250.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
        // Half-way from page 1 to page 2 (offset 0.5), the line starts at padding + 250 * 1.5 =
        // padding + 375.
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        if (fades) {
            // Stops a fade that is running, so a new drag shows the line at once.
            animate().cancel();
            setAlpha(1f);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Clears the offset so a selection with no scroll events draws the line squarely on its
        // page.
        positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (fades && state == ViewPager.SCROLL_STATE_IDLE) {
            // Delay and length come from integer resources; the property animator starts by itself
            // once configured.
            animate().alpha(0f)
                    .setStartDelay(getResources().getInteger(R.integer.default_underline_indicator_fade_delay))
                    .setDuration(getResources().getInteger(R.integer.default_underline_indicator_fade_length));
        }
    }
}
