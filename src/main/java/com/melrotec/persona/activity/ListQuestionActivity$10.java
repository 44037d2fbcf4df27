package com.melrotec.persona.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ListQuestionActivity$10 implements DialogInterface.OnClickListener {
	ListQuestionActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Opens the system location source settings through the activity stored in the field.
		Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
		activity.startActivity(intent);
	}
}
