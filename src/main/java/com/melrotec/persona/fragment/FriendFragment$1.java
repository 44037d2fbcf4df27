package com.melrotec.persona.fragment;

import android.database.DataSetObserver;

class FriendFragment$1 extends DataSetObserver {

    final FriendFragment fragment;

    FriendFragment$1 (FriendFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChanged()
    {
        super.onChanged();
        // Selects position getCount() - 1 after every change. An empty adapter gives -1.
        fragment.listView.setSelection(fragment.adapter.getCount() - 1);
    }
}
