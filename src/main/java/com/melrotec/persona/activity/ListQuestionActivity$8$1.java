package com.melrotec.persona.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.R;

/**
 * Holds the clicked row's values so the expert chat can open after the balance is checked and the
 * points are spent.
 */
class ListQuestionActivity$8$1 implements ValueEventListener {
	final ListQuestionActivity$8 parentListener;
	final Intent chatIntent;
	final String userName;
	final String questionId;
	final String resourceEmoticon;
	final String userEmail;
	final String userGender;
	final View itemView;

	ListQuestionActivity$8$1(ListQuestionActivity$8 listener,
			Intent chatIntent, String userName, String questionId,
			String resourceEmoticon, String userEmail, String userGender,
			View itemView) {
		this.parentListener = listener;
		this.chatIntent = chatIntent;
		this.userName = userName;
		this.questionId = questionId;
		this.resourceEmoticon = resourceEmoticon;
		this.userEmail = userEmail;
		this.userGender = userGender;
		this.itemView = itemView;
	}

	@Override
	public void onDataChange(DataSnapshot snapshot) {
		// A one-time read. The value must be non-null and parse as an int, or this throws. A
		// balance of 20 is refused; 21 or more passes.
		if (Integer.parseInt(snapshot.getValue().toString()) <= 20) {
			System.out.println("Total Love " + snapshot.getValue());
			Toast.makeText(this.parentListener.activity,
					"You should had minimum 20 love point", Toast.LENGTH_SHORT)
					.show();
		} else {
			// If the user confirms, $8$1$2 spends the points; if not, $8$1$1 does nothing.
			new AlertDialog.Builder(this.parentListener.activity.context)
					.setTitle(R.string.chat_with_experts)
					.setMessage("You have "
							+ Integer.parseInt(snapshot.getValue().toString())
							+ " Love remaining")
					.setPositiveButton(R.string.ok, new ListQuestionActivity$8$1$2(this))
					.setNegativeButton(android.R.string.no, new ListQuestionActivity$8$1$1(this))
					.setIcon(R.drawable.ic_expert).show();
		}
	}

	@Override
	public void onCancelled(FirebaseError firebaseError) {
	}
}
