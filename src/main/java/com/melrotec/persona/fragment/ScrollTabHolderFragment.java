package com.melrotec.persona.fragment;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import com.melrotec.persona.widget.ScrollTabHolder;

/**
 * A tab fragment that passes the scrolling of its list on to scrollTabHolder.
 */
public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {

    protected ScrollTabHolder scrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        this.scrollTabHolder = scrollTabHolder;
    }

    @Override
    public void onTabListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // nothing to do: each tab passes its own scrolling on to scrollTabHolder
    }
}
