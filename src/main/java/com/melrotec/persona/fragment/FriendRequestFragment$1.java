package com.melrotec.persona.fragment;

import android.database.DataSetObserver;

class FriendRequestFragment$1 extends DataSetObserver {

    final FriendRequestFragment fragment;

    FriendRequestFragment$1 (FriendRequestFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged()
    {
        super.onChanged();
        // Selects position getCount() - 1 after every change, keeping the newest request in view.
        // An empty adapter gives -1.
        fragment.listView.setSelection(fragment.adapter.getCount() - 1);
    }
}
