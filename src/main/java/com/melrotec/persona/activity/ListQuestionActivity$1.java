package com.melrotec.persona.activity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.Map;

class ListQuestionActivity$1 implements ValueEventListener {
	final ListQuestionActivity activity;

	ListQuestionActivity$1(ListQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataChange(DataSnapshot snapshot) {
		// The snapshot must hold a user object map that contains "userName"; otherwise this
		// throws.
		Map map = (Map) snapshot.getValue();
		System.out.println("UserName: " + map.get("userName"));
		this.activity.userName = map.get("userName").toString();
	}

	@Override
	public void onCancelled(FirebaseError firebaseError) {
	}
}
