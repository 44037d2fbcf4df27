package com.melrotec.persona.activity;

import android.content.DialogInterface;

class ListQuestionActivity$8$1$1 implements DialogInterface.OnClickListener {
	final ListQuestionActivity$8$1 parent;

	ListQuestionActivity$8$1$1(ListQuestionActivity$8$1 parent) {
		this.parent = parent;
	}

	/**
	 * Negative button: closes the dialog without spending any love points.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
