package com.melrotec.persona.activity;

import android.content.Intent;
import android.view.View;

import com.melrotec.persona.AppController;
import com.google.android.gms.analytics.HitBuilders;

class ListQuestionActivity$5 implements View.OnClickListener {
	final ListQuestionActivity activity;

	ListQuestionActivity$5(ListQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Private question composer. type_question_vroh false marks the post as private. As in the
		// public composer, channelIcon may be the icon of the last clicked row.
		Intent privateQuestion = new Intent(activity,InsertQuestionActivity.class);
		privateQuestion.putExtra("Id_Channel", activity.channelId);
		privateQuestion.putExtra("Nama_Channel", activity.channelName);
		privateQuestion.putExtra("Icon_Channel", activity.channelIcon);
		privateQuestion.putExtra("From", ListQuestionActivity.class.toString());
		privateQuestion.putExtra("type_question_vroh", false);
		activity.startActivity(privateQuestion);
		activity.applyTransition();
		// Collapses the menu after launching, then logs a private posting event.
		activity.actionMenu.collapse();

		AppController.getTracker().send(
				new HitBuilders.EventBuilder().setAction("Posting").setCategory("Timeline")
						.setLabel("Private").build());
	}
}
