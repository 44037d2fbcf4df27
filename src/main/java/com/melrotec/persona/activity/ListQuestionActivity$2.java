package com.melrotec.persona.activity;

import android.view.View;

class ListQuestionActivity$2 implements View.OnClickListener {
	final ListQuestionActivity activity;

	ListQuestionActivity$2(ListQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Reset restarts the screen with its original intent, which runs the connection check
		// again.
		this.activity.finish();
		this.activity.startActivity(this.activity.getIntent());
	}
}
