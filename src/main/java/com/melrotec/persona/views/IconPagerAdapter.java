package com.melrotec.persona.views;

/**
 * A pager adapter whose pages have icons, shown by TabPageIndicator.
 */
public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();
}
