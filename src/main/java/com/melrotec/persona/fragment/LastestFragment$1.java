package com.melrotec.persona.fragment;

import android.database.DataSetObserver;

class LastestFragment$1 extends DataSetObserver {

    final LastestFragment fragment;

    LastestFragment$1 (LastestFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged()
    {
        // Only the base method runs, so data changes do not move the list.
        super.onChanged();
    }
}
