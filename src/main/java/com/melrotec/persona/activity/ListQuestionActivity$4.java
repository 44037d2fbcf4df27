package com.melrotec.persona.activity;

import android.content.Intent;
import android.view.View;

import com.melrotec.persona.AppController;
import com.google.android.gms.analytics.HitBuilders;

class ListQuestionActivity$4 implements View.OnClickListener {
	final ListQuestionActivity activity;

	ListQuestionActivity$4(ListQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Public question composer. type_question_vroh true marks the post as public. The intent
		// carries channelIcon, which the last row click may have replaced with that row's icon.
		Intent vrohQuestion = new Intent(activity, InsertQuestionActivity.class);
		vrohQuestion.putExtra("Id_Channel", activity.channelId);
		vrohQuestion.putExtra("Nama_Channel", activity.channelName);
		vrohQuestion.putExtra("Icon_Channel", activity.channelIcon);
		vrohQuestion.putExtra("From", ListQuestionActivity.class.toString());
		vrohQuestion.putExtra("type_question_vroh", true);
		activity.startActivity(vrohQuestion);
		activity.applyTransition();
		// Collapses the menu after launching, then logs a public posting event.
		activity.actionMenu.collapse();

		AppController.getTracker().send(
				new HitBuilders.EventBuilder().setAction("Posting").setCategory("Timeline")
						.setLabel("Public").build());
	}
}
