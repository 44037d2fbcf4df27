package com.melrotec.persona.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.melrotec.persona.R;

class ListQuestionActivity$8$1$2 implements DialogInterface.OnClickListener {
	final ListQuestionActivity$8$1 parent;

	ListQuestionActivity$8$1$2(ListQuestionActivity$8$1 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog,	int which) {
		// Confirm button: spends the points through a transaction on totalLoveRef, which the item
		// click handler set just before.
		Toast.makeText(this.parent.parentListener.activity,
				R.string.decrease_point, Toast.LENGTH_SHORT).show();
		this.parent.parentListener.activity.totalLoveRef.runTransaction(
				new ListQuestionActivity$8$1$2$1(this));
	}
}
