package com.melrotec.persona.widget;

import android.widget.AbsListView;

/**
 * Told when the list of the tab at pagePosition scrolls.
 */
public interface ScrollTabHolder {

    void onTabListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
}
