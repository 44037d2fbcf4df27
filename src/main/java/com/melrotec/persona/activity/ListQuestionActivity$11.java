package com.melrotec.persona.activity;

import android.content.DialogInterface;

class ListQuestionActivity$11 implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Negative button: only cancels the dialog.
		dialog.cancel();
	}
}
