package com.melrotec.persona.activity;

import android.view.View;

class ListQuestionActivity$9 implements View.OnClickListener {
	final ListQuestionActivity activity;
	ListQuestionActivity$9(ListQuestionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The no-auth dialog's login button logs out, which clears local data and finishes the
		// activity.
		activity.logout();
	}
}
