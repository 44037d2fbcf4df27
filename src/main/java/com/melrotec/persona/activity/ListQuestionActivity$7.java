package com.melrotec.persona.activity;

import android.view.View;

class ListQuestionActivity$7 implements View.OnClickListener {
	final ListQuestionActivity activity;

	ListQuestionActivity$7(ListQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dimmer is clickable, so taps on it do not reach the list underneath.
		this.activity.actionMenu.collapse();
	}
}
