/*
 * Set the tab layout and even distribution before setViewPager, because it reads them while it
 * inflates one tab per page and adds an internal page listener. That listener stores the selected
 * page and scroll fraction, redraws, scrolls the strip to keep the tab in view, and forwards each
 * callback to the optional outside listener. dispatchDraw draws the tabs, then an indicator
 * blended between the selected tab and the next one.
 */
package com.melrotec.persona.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable strip of tabs for a ViewPager, one custom tab view per page titled with the page
 * title, and an indicator line under the current tab that follows the pager's scrolling (after
 * Google's SlidingTabLayout sample).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Holds the tab views in page order, so the child index equals the page index.
     */
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorThickness;
    private final int titleOffset;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    /**
     * Picked by page index, cycling; while null no indicator is drawn.
     */
    private int[] indicatorColors;
    private ViewPager viewPager;
    /**
     * Gets every callback the internal listener receives, since the strip adds its own listener to
     * the pager.
     */
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    /**
     * The page the indicator starts from, and the fraction from 0 to 1 it has moved toward the
     * next page.
     */
    private int selectedPosition;
    private float selectionOffset;
    /**
     * Last scroll state, which onPageSelected uses to tell a jump from a drag.
     */
    private int scrollState;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip fill the width, so evenly distributed tabs share all of it.
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        // 3 dp and 24 dp in pixels, fixed at construction; e.g. 6 and 48 at density 2.
        indicatorThickness = (int) (3 * density);
        titleOffset = (int) (24 * density);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Tabs are inflated from this layout, and the id must name a TextView inside it.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        invalidate();
    }

    /**
     * Read only while tabs are built, so it takes effect only if set before setViewPager.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Adds a listener rather than replacing one; outside code listens through
        // setOnPageChangeListener.
        viewPager.addOnPageChangeListener(new InternalViewPagerListener());
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        selectedPosition = viewPager.getCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflated with the strip as parent but not attached, so its layout params are
            // LinearLayout params that can be adjusted below.
            View tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            if (distributeEvenly) {
                // Width 0 with weight 1 makes the tabs share the strip's width equally, and
                // fillViewport stretches the strip to this view.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            ((TextView) tabView.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
            final int page = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(page);
                }
            });
            // Initial selected state; onPageSelected updates it later.
            tabView.setSelected(i == selectedPosition);
            tabStrip.addView(tabView);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // The offset is pixels scrolled past the tab's left edge; e.g. a 200 px tab at left
            // 400, half-way to the next, gives 500 before titleOffset.
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // The first tab at rest scrolls fully left, with no margin.
            if (tabIndex > 0 || positionOffset > 0) {
                // Keeps part of the previous tab in sight.
                targetScrollX -= titleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, so the indicator is drawn over the tabs.
        super.dispatchDraw(canvas);
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab == null || indicatorColors == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // The last tab has no next one, so its indicator stays on it.
        View next = tabStrip.getChildAt(selectedPosition + 1);
        if (next != null) {
            // Linear blend toward the next tab; offset 0.25 from left 0 toward a next left of 200
            // gives 50.
            left += selectionOffset * (next.getLeft() - left);
            right += selectionOffset * (next.getRight() - right);
        }
        // Colours cycle by page; with two colours page 3 uses indicatorColors[1].
        indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
        // Tab lefts are relative to the strip, so the strip's left is added; the bar sits on the
        // bottom edge, indicatorThickness tall.
        canvas.drawRect(tabStrip.getLeft() + left, getHeight() - indicatorThickness,
                tabStrip.getLeft() + right, getHeight(), indicatorPaint);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips positions without a tab, e.g. while the strip is still empty.
            View tab = tabStrip.getChildAt(position);
            if (tab == null) {
                return;
            }
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
            // Turns the fraction into pixels across the current tab, so the strip scrolls along
            // with the pager.
            scrollToTab(position, (int) (positionOffset * tab.getWidth()));
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // A jump without a drag: no onPageScrolled moves the indicator.
                selectedPosition = position;
                selectionOffset = 0f;
                invalidate();
                scrollToTab(position, 0);
            }
            // Runs on each selection, drag or jump, so only the new page's tab is marked selected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }
}
