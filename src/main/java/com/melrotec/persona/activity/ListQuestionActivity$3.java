package com.melrotec.persona.activity;

import android.database.DataSetObserver;

class ListQuestionActivity$3 extends DataSetObserver {
	final ListQuestionActivity activity;

	ListQuestionActivity$3(ListQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		super.onChanged();
	}
}
