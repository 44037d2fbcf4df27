package com.melrotec.persona.fragment;

class FriendRequestFragment$3
    implements Runnable
{

    final FriendRequestFragment fragment;
    final int position;

    @Override
    public void run()
    {
        // Runs after layout and applies the position passed in ARG_INITIAL_POSITION.
        fragment.listView.setSelection(position);
    }

    FriendRequestFragment$3(FriendRequestFragment friendrequestfragment, int i)
    {
        fragment = friendrequestfragment;
        position = i;
    }
}
