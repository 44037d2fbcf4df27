package com.melrotec.persona.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.melrotec.persona.views.NonSwipeableViewPager;

/**
 * Handler for the btnSignup image. Only page 1, the password page, acts on it.
 */
class SignupAdapter$4
    implements View.OnClickListener
{

    final SignupAdapter adapter;
    final int position;
    final EditText passwordText;
    final EditText confirmPassword;
    final ViewGroup pager;

    SignupAdapter$4(SignupAdapter adapter, int position, EditText passwordText, EditText confirmPassword, ViewGroup pager)
    {
        this.adapter = adapter;
        this.position = position;
        this.passwordText = passwordText;
        this.confirmPassword = confirmPassword;
        this.pager = pager;
    }

    @Override
    public void onClick(View v)
    {
        switch(position)
        {
            case 1:
            {
                String passwordValue = passwordText.getText().toString();
                if(passwordValue.equals("") || passwordValue == null)
                {
                    Toast.makeText(adapter.activity,"Please Fill Password Field First",Toast.LENGTH_LONG).show();
                }
                else
                {
                    // Advances only when both fields match exactly, case and spaces included. The
                    // password goes to session only, never to user.
                    if(passwordValue.equals(confirmPassword.getText().toString()))
                    {
                        adapter.session.setPassword(passwordValue);
                        ((NonSwipeableViewPager)pager).setCurrentItem(position + 1);

                    }
                    else
                    {
                        Toast.makeText(adapter.activity,"Password doesn't match, please re-type password",Toast.LENGTH_LONG).show();
                    }
                }

                break;
            }
        }
    }
}
