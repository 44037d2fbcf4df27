package com.melrotec.persona.fragment;

class FriendFragment$4
    implements Runnable
{

    final FriendFragment fragment;
    final int position;

    @Override
    public void run()
    {
        // Runs after layout and applies the position passed in ARG_INITIAL_POSITION.
        fragment.listView.setSelection(position);
    }

    FriendFragment$4(FriendFragment friendfragment, int i)
    {
        fragment = friendfragment;
        position = i;
    }
}
