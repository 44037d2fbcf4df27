package com.melrotec.persona.activity;

import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.melrotec.persona.AppController;
import com.melrotec.persona.R;
import com.google.android.gms.analytics.HitBuilders;

class ListQuestionActivity$8$1$2$1 implements Transaction.Handler {
	final ListQuestionActivity$8$1$2 parent;

	ListQuestionActivity$8$1$2$1(ListQuestionActivity$8$1$2 parent) {
		this.parent = parent;
	}

	@Override
	public Transaction.Result doTransaction(MutableData mutableData) {
		// Firebase may first call this with no cached value. Returning success here lets it retry
		// with the server value, so this function must not depend on outside state.
		if (mutableData.getValue() == null) {
			return Transaction.success(mutableData);
		}
		long totalLove = ((Long) mutableData.getValue()).longValue();
		// A balance of 20 or less aborts. Otherwise 20 is subtracted, so 35 becomes 15 and 21
		// becomes 1.
		if (totalLove <= 20) {
			return Transaction.abort();
		}
		mutableData.setValue(Long.valueOf(totalLove - 20));
		return Transaction.success(mutableData);
	}

	@Override
	public void onComplete(FirebaseError firebaseError, boolean committed, DataSnapshot dataSnapshot) {
		// An error, an abort or an empty result shows the minimum-points message, and the chat
		// does not open.
		if (firebaseError != null || !committed || dataSnapshot == null
				|| dataSnapshot.getValue() == null) {
			Toast.makeText(this.parent.parent.parentListener.activity,
					"You should had minimum 20 love point", Toast.LENGTH_SHORT).show();
			return;
		}
		// Opens the chat only after the points are committed.
		this.parent.parent.parentListener.activity.startQuestionChat(
				this.parent.parent.chatIntent,
				this.parent.parent.userName,
				this.parent.parent.questionId,
				this.parent.parent.resourceEmoticon,
				this.parent.parent.userEmail,
				this.parent.parent.userGender,
				this.parent.parent.itemView);
		Toast.makeText(this.parent.parent.parentListener.activity,
				R.string.low_love, Toast.LENGTH_SHORT).show();
		AppController.getTracker().send(
				new HitBuilders.EventBuilder().setAction("Unlock Expert").setCategory("Chat")
						.setLabel("Expert").build());
	}
}
