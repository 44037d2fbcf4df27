package com.melrotec.persona.fragment;

class LastestFragment$4
    implements Runnable
{

    final LastestFragment fragment;
    final int position;

    @Override
    public void run()
    {
        // Runs after layout and applies the position passed in ARG_INITIAL_POSITION.
        fragment.listView.setSelection(position);
    }

    LastestFragment$4(LastestFragment lastestfragment, int i)
    {
        fragment = lastestfragment;
        position = i;
    }
}
