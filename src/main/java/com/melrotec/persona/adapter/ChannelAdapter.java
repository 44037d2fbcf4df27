/*
 * Builds the channel pager's tab fragments and wires each one into scroll coordination. The holder
 * set through setTabHolderScrollingContent is handed only to fragments that getItem creates after
 * that call. getScrollTabHolders exposes the live sparse array of created fragments, keyed by
 * position.
 */
package com.melrotec.persona.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.melrotec.persona.fragment.ChannelClubsFragment;
import com.melrotec.persona.fragment.ChannelCommunityFragment;
import com.melrotec.persona.fragment.ChannelExpertFragment;
import com.melrotec.persona.fragment.ChannelOfficialFragment;
import com.melrotec.persona.fragment.ChannelTrendsFragment;
import com.melrotec.persona.fragment.ScrollTabHolderFragment;
import com.melrotec.persona.widget.ScrollTabHolder;

/**
 * Five tabs: FEATURED, COMMUNITY, EXPERT, CLUBS and TRENDS. Each created fragment is recorded by
 * position in scrollTabHolders and gets the active holder if one is set.
 */
public class ChannelAdapter extends FragmentPagerAdapter {
	private final String[] titles = {"FEATURED", "COMMUNITY", "EXPERT", "CLUBS", "TRENDS"};
	/**
	 * This is filled lazily as the pager requests positions, so it can hold fewer than five
	 * entries. A later getItem call for the same position replaces the entry.
	 */
	private SparseArrayCompat<ScrollTabHolder> scrollTabHolders;
	private ScrollTabHolder activeHolder;

	public ChannelAdapter(FragmentManager fm) {
		super(fm);
		this.scrollTabHolders = new SparseArrayCompat<>();
	}

	@Override
	public Fragment getItem(int position) {
		ScrollTabHolderFragment f = null;
		switch (position) {
		case 0:
			// The first two tabs take their position through newInstance; the remaining tabs take
			// it through a position argument set in the default case.
			f = (ScrollTabHolderFragment) ChannelOfficialFragment.newInstance(position);
			scrollTabHolders.put(position, f);
			if(activeHolder != null)
				f.setScrollTabHolder(activeHolder);
			break;
		case 1:
			f = (ScrollTabHolderFragment) ChannelCommunityFragment.newInstance(position);
			scrollTabHolders.put(position, f);
			if(activeHolder != null)
				f.setScrollTabHolder(activeHolder);
			break;
		default:
			// Positions 2 and 3 pick the expert and clubs fragments; any other position above 1,
			// including 4, gives the trends fragment.
			f = position == 2 ? new ChannelExpertFragment() : position == 3 ? new ChannelClubsFragment() : new ChannelTrendsFragment();
			Bundle b = new Bundle();
			b.putInt("position", position);
			f.setArguments(b);
			scrollTabHolders.put(position, f);
			if(activeHolder != null)
				f.setScrollTabHolder(activeHolder);
		}
		return f;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}
	
	public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
		return scrollTabHolders;
	}

	public void setTabHolderScrollingContent(ScrollTabHolder holder) {
		// Fragments already created are not updated here, so set the holder before the pager asks
		// for its items.
		this.activeHolder = holder;
	}
}
