package com.melrotec.persona.fragment;

import android.view.View;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;

class FriendFragment$2
    implements ValueEventListener
{

    final FriendFragment fragment;
    final TextView statusText;
    final ProgressBarCircularIndetermininate progressBar;

    /**
     * Cancellation is ignored, and the spinner and status text keep their last state.
     */
    @Override
    public void onCancelled(FirebaseError firebaseerror)
    {
    }

    @Override
    public void onDataChange(DataSnapshot datasnapshot)
    {
        // .info/connected holds a Boolean, true while the client is connected to the server.
        boolean flag = ((Boolean)datasnapshot.getValue()).booleanValue();
        if(flag)
        {
            // When connected, the spinner is hidden. The status text stays invisible in both
            // branches.
            progressBar.setVisibility(View.INVISIBLE);
            statusText.setVisibility(View.INVISIBLE);
        } else
        {
            progressBar.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.INVISIBLE);
        }
    }

    FriendFragment$2(FriendFragment friendfragment, ProgressBarCircularIndetermininate progressbarcirculsrindetermininate, TextView textview)
    {
        fragment = friendfragment;
        progressBar = progressbarcirculsrindetermininate;
        statusText = textview;
    }
}
