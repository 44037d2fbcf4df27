package com.melrotec.persona.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotec.persona.R;
import com.melrotec.persona.activity.ActivityActivity;
import com.melrotec.persona.activity.ChatActivity;
import com.melrotec.persona.activity.ChatPublicActivity;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;

class LastestFragment$2
    implements android.widget.AdapterView.OnItemClickListener
{

    final LastestFragment fragment;

    LastestFragment$2(LastestFragment lastestfragment)
    {
        fragment = lastestfragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Positions 0 and 1 are the drawer_header rows, and taps on them are ignored.
        if(position > 1)
        {
            // The click that follows a long press is swallowed. The flag is then cleared, so only
            // that one click is skipped.
            if(!fragment.itemLongPressed)
            {
                Intent intent;
                // Only a type text of exactly "Public" opens ChatPublicActivity; any other text
                // opens ChatActivity.
                if(((TextView)view.findViewById(R.id.chatTypeSP)).getText().toString().equals("Public"))
                    intent = new Intent(fragment.getActivity(), ChatPublicActivity.class);
                else
                    intent = new Intent(fragment.getActivity(), ChatActivity.class);
                intent.putExtra("Id_Question", ((TextView)view.findViewById(R.id.textQuesIDSP)).getText().toString());
                intent.putExtra("Id_Channel", ((TextView)view.findViewById(R.id.idChannelSP)).getText().toString());
                intent.putExtra("Id_Chat", ((TextView)view.findViewById(R.id.id_chatSP)).getText().toString());
                intent.putExtra("EmailUserFriend", ((TextView)view.findViewById(R.id.emailUserSP)).getText().toString());
                // The username view is a RobotoTextView in the row layout, and the cast depends on
                // that.
                intent.putExtra("UserNameFriend", ((RobotoTextView)view.findViewById(R.id.userNameSP)).getText().toString());
                intent.putExtra("Gender", ((TextView)view.findViewById(R.id.genderSP)).getText().toString());
                intent.putExtra("TextQuestion", ((TextView)view.findViewById(R.id.questionTextSP)).getText().toString());
                // The receiving screen gets "class com.melrotec.persona.activity.ActivityActivity".
                intent.putExtra("From", ActivityActivity.class.toString());
                // These are the session user's name and email, null when the session was not
                // logged in.
                intent.putExtra("UserNameINI", fragment.username);
                intent.putExtra("EmailUserINI", fragment.email);
                fragment.startActivity(intent);
                Transition.apply(fragment.getActivity());
            }
            // Reset on every non-header click, whether or not a chat was opened.
            fragment.itemLongPressed = false;
        }
    }
}
