package com.melrotec.persona.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrotec.persona.common.ApplicationConstants;

class FirendRequestAdapter$2 implements View.OnClickListener {

    TextView emailView;
    FirendRequestAdapter adapter;

    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.activity, "Cancel Request", Toast.LENGTH_LONG).show();
        // Writing null removes the request stored under the encoded email, as accept does.
        adapter.friendRequestRef.child(ApplicationConstants.encodeKey(emailView.getText().toString())).setValue(null);
    }
}
