/*
 * Supplies the two tabs of the friends screen, friends and friend requests, to a view pager,
 * creating each page's fragment on demand. setScrollY records a scroll offset that is handed to
 * fragments created later as ARG_INITIAL_POSITION.
 */
package com.melrotec.persona.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melrotec.persona.fragment.FriendFragment;
import com.melrotec.persona.fragment.FriendRequestFragment;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

public class FriendAdapter extends CacheFragmentStatePagerAdapter {

    private static final String[] TAB_TITLES = new String[] {
            "FRIENDS",
            "FRIENDS REQUEST"

    };

    private int scrollY;

    public FriendAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment createItem(int position) {
        Fragment f;
        switch (position) {
            case 0:
                f = new FriendFragment();
                // The friends tab gets the offset only when it is above zero, while the request
                // tab and the default case also pass zero.
                if (0 < scrollY) {
                    Bundle args = new Bundle();
                    args.putInt("ARG_INITIAL_POSITION", scrollY);
                    f.setArguments(args);
                }
                break;

            case 1:
                f = new FriendRequestFragment();
                if (0 <= scrollY) {
                    Bundle args = new Bundle();
                    args.putInt("ARG_INITIAL_POSITION", scrollY);
                    f.setArguments(args);
                }
                break;

            // getCount is 2, so the pager asks only for positions 0 and 1.
            default:
                f = new FriendFragment();
                if (0 <= scrollY) {
                    Bundle args = new Bundle();
                    args.putInt("ARG_INITIAL_POSITION", scrollY);
                    f.setArguments(args);
                }
                break;
        }
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    public void setScrollY(int scrollY) {
        // Fragments already created keep the offset they were built with.
        this.scrollY = scrollY;
    }


}
