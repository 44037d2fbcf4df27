package com.melrotec.persona.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class LastestFragment$3$1
    implements android.view.View.OnClickListener
{

    final LastestFragment$3 owner;
    final TextView textView;
    final Dialog dialog;

    @Override
    public void onClick(View v)
    {
        // The answer key is read from the row's textQuesIDSP text when the button is pressed,
        // and then the dialog is closed.
        owner.fragment.removeAnswer(textView.getText().toString(), dialog);
    }

    LastestFragment$3$1(LastestFragment$3 listener, TextView textview, Dialog dialog1){
        owner = listener;
        textView = textview;
        dialog = dialog1;
    }
}
