package com.melrotec.persona.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.activity.ChatActivity;
import com.melrotec.persona.activity.FriendActivity;

class FriendFragment$3
    implements android.widget.AdapterView.OnItemClickListener
{

    final FriendFragment fragment;

    FriendFragment$3(FriendFragment friendfragment)
    {
        fragment = friendfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // The extras are read from the tapped row's own TextViews, so the row layout must contain
        // chatIdRoom, email and textview_name, as FriendListAdapter fills them.
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        intent.putExtra("Id_Chat", ((TextView)view.findViewById(R.id.chatIdRoom)).getText().toString());
        // Id_Question carries the same chat id text as Id_Chat.
        intent.putExtra("Id_Question", ((TextView)view.findViewById(R.id.chatIdRoom)).getText().toString());
        // The chat keys the friend's nodes by it, and a Firebase key may not hold the email's dots.
        intent.putExtra("EmailUserFriend", ApplicationConstants.encodeEmail(((TextView)view.findViewById(R.id.email)).getText().toString()));
        intent.putExtra("UserNameFriend", ((TextView)view.findViewById(R.id.textview_name)).getText().toString());
        // Class.toString gives "class com.melrotec.persona.activity.FriendActivity", and that whole
        // string is what the chat screen receives.
        intent.putExtra("From", FriendActivity.class.toString());
        fragment.startActivity(intent);
    }
}
