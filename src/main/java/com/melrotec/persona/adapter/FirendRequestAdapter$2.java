package com.melrotec.persona.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrotec.persona.common.ApplicationConstants;

class FirendRequestAdapter$2 implements View.OnClickListener {

    TextView nameView;
    FirendRequestAdapter adapter;

    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.activity, "Cancel Request", Toast.LENGTH_LONG).show();
        // Writing null removes the request stored under the encoded text of nameView.
        adapter.friendRequestRef.child(ApplicationConstants.encodeKey(nameView.getText().toString())).setValue(null);
    }
}
