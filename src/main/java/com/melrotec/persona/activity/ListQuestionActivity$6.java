package com.melrotec.persona.activity;

import android.view.View;

import com.melrotec.persona.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

class ListQuestionActivity$6 implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
	final ListQuestionActivity activity;

	ListQuestionActivity$6(ListQuestionActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dimmer is visible exactly while the menu is expanded; tapping the dimmer collapses the
	 * menu.
	 */
	@Override
	public void onMenuExpanded() {
		this.activity.findViewById(R.id.dimmer).setVisibility(View.VISIBLE);
	}

	@Override
	public void onMenuCollapsed() {
		this.activity.findViewById(R.id.dimmer).setVisibility(View.GONE);
	}
}
