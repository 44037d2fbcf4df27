package com.melrotec.persona.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;

import java.util.HashMap;

/**
 * Final signup button. It reads the four values stored in session and calls createUser with email
 * and password; the adapter's onSuccess or onError gets the result.
 */
class SignupAdapter$1
    implements View.OnClickListener
{

    final SignupAdapter adapter;

    SignupAdapter$1(SignupAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        Log.d("daftar", "Akhirnya daftar");
        HashMap<String, String> user = adapter.session.getUSerRegister();
        String name = user.get("Username");
        String email = user.get("email");
        String pass = user.get("PassBrow");
        String gender = user.get("GenderBrow");
        // Checked in page order, and only the first missing value gets a toast.
        if(name == null || name.equals(""))
        {
            Toast.makeText(adapter.activity,"Username is Missing",Toast.LENGTH_LONG).show();
            return;
        }
        else if(email == null || email.equals(""))
        {
            Toast.makeText(adapter.activity,"Email is Missing",Toast.LENGTH_LONG).show();
            return;
        }
        else if(pass == null || pass.equals(""))
        {
            Toast.makeText(adapter.activity,"Password is Missing",Toast.LENGTH_LONG).show();
            return;
        }
        else if(gender == null || gender.equals(""))
        {
            Toast.makeText(adapter.activity,"Gender is Missing",Toast.LENGTH_LONG).show();
            return;
        }
        Log.d("userName",name);
        Log.d("Email",email);
        Log.d("Gender",gender);
        Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
        ref.createUser(email, pass, adapter);
        // formAct holds loading_signup, which is shown; loadingScreen holds form_signup, which is
        // hidden while createUser runs.
        RelativeLayout formAct = (RelativeLayout)adapter.activity.findViewById(R.id.loading_signup);
        LinearLayout loadingScreen = (LinearLayout)adapter.activity.findViewById(R.id.form_signup);
        formAct.setVisibility(View.VISIBLE);
        loadingScreen.setVisibility(View.GONE);
    }
}
