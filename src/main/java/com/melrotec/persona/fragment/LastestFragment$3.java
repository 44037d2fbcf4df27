package com.melrotec.persona.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotec.persona.R;
import com.melrotec.persona.views.ButtonFlat;

class LastestFragment$3
    implements android.widget.AdapterView.OnItemLongClickListener
{

    final LastestFragment fragment;

    LastestFragment$3(LastestFragment lastestfragment)
    {
        fragment = lastestfragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        // Set before the dialog opens so the click delivered after this long press is ignored.
        fragment.itemLongPressed = true;
        TextView textview = (TextView)view.findViewById(R.id.textQuesIDSP);
        Dialog dialog = new Dialog(fragment.context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_delete);
        ButtonFlat buttonflat = (ButtonFlat)dialog.findViewById(R.id.but_cnlvoto);
        // Only but_cnlvoto triggers the deletion; this dialog has no other handler wired here.
        buttonflat.setOnClickListener(new LastestFragment$3$1(this, textview, dialog));
        dialog.show();
        // Returning false leaves the long press unconsumed, so the list still delivers an item
        // click on release. itemLongPressed exists because of that.
        return false;
    }

}
