package com.melrotec.persona.adapter;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrotec.persona.R;

/**
 * Gender choice from a page's radio group. It is stored in three places: the adapter field, user
 * and session.
 */
class SignupAdapter$2
    implements RadioGroup.OnCheckedChangeListener
{

    final SignupAdapter adapter;
    final View view;

    SignupAdapter$2(SignupAdapter adapter, View view)
    {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // checkedId is looked up in the page view that owns the group.
        RadioButton radioButton = (RadioButton)view.findViewById(checkedId);
        Log.d("radio Button", "radio: " + radioButton.getText());
        // Any checked id other than radiofemale counts as Male.
        if(radioButton.getId() == R.id.radiofemale)
        {
            Log.d("radio Button","awewe");
            adapter.gender = "Female";
            adapter.user.setGender("Female");
            adapter.session.setGender(adapter.gender);

        }
        else
        {
            Log.d("radio Button","lalaki ");
            adapter.gender = "Male";
            adapter.user.setGender("Male");
            adapter.session.setGender(adapter.gender);

        }
    }
}
