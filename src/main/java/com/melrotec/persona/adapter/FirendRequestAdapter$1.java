package com.melrotec.persona.adapter;

import android.view.View;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.FriendListObject;
import com.melrotec.persona.widget.RobotoTextView;

class FirendRequestAdapter$1 implements View.OnClickListener {

    TextView emailView;
    RobotoTextView nameView;
    FirendRequestAdapter adapter;

    @Override
    public void onClick(View view) {
        // The key of this pushed reference only serves as the shared chat room id. The entries
        // below are written under fresh push keys of their own.
        Firebase friendKey = adapter.friendRef.push();
        String keyRoomChat = friendKey.getKey();
        adapter.otherFriendRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeKey(emailView.getText().toString()) + "/friend/");

        adapter.friendRef.push().setValue(new FriendListObject("Photo", nameView.getText().toString(), emailView.getText().toString(),keyRoomChat));
        adapter.otherFriendRef.push().setValue(new FriendListObject("Photo", adapter.userDetails.get("Username"), adapter.userDetails.get("email"),keyRoomChat));

        // Writing null removes the request stored under the encoded email.
        adapter.friendRequestRef.child(ApplicationConstants.encodeKey(emailView.getText().toString())).setValue(null);
    }
}
