package com.melrotec.persona.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.melrotec.persona.views.NonSwipeableViewPager;

/**
 * Next-button handler; position is the page it was created for. Page 0 saves the username, page 2
 * saves the email, and other pages do nothing.
 */
class SignupAdapter$3
    implements View.OnClickListener
{

    final SignupAdapter adapter;
    final int position;
    final EditText usernameText;
    final ViewGroup pager;
    final EditText emailText;

    SignupAdapter$3(SignupAdapter adapter, int position, EditText usernameText, ViewGroup pager, EditText emailText)
    {
        this.adapter = adapter;
        this.position = position;
        this.usernameText = usernameText;
        this.pager = pager;
        this.emailText = emailText;
    }

    @Override
    public void onClick(View view)
    {
        switch(position)
        {
            case 0:
            {
                String usernameValue = usernameText.getText().toString();
                if(usernameValue.equals("") || usernameValue == null)
                {
                    // Empty input shows a toast and stays on the page.
                    Toast.makeText(adapter.activity,"Please Fill Username Field",Toast.LENGTH_LONG).show();
                }
                else
                {
                    // session is read back by the final signup click; user is written to the
                    // database after authentication.
                    adapter.session.setUsername(usernameValue);
                    adapter.user.setUserName(usernameValue);
                    ((NonSwipeableViewPager)pager).setCurrentItem(position + 1);
                }

                break;
            }
            case 2:
            {
                String email = emailText.getText().toString();
                if(email.equals("") || email == null)
                {
                    Toast.makeText(adapter.activity,"Please Fill Email Field",Toast.LENGTH_LONG).show();
                }
                else
                {
                    if(SignupAdapter.isValidEmail(email))
                    {
                        adapter.session.setEmail(email);
                        adapter.user.setEmail(email);
                        ((NonSwipeableViewPager)pager).setCurrentItem(position + 1);
                    }
                    else{
                        Toast.makeText(adapter.activity,"Please Insert Valid Email Address",Toast.LENGTH_LONG).show();
                    }

                }
                break;
            }
        }
    }
}
