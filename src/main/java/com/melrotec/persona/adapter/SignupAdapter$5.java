package com.melrotec.persona.adapter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.activity.ListChannelActivity;
import com.melrotec.persona.common.ApplicationConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success, writes user under users/<uid>/user_object and a total_love of 0, saves the login to session and
 * opens ListChannelActivity. adapter is read in every callback, so it must be assigned before the
 * handler is used.
 */
class SignupAdapter$5
    implements Firebase.AuthResultHandler
{

    SignupAdapter adapter;

    @Override
    public void onAuthenticated(AuthData authdata)
    {
        System.out.println("User ID: " + authdata.getUid() + ", Provider: " + authdata.getProvider());
        Intent intent = new Intent(adapter.activity, ListChannelActivity.class);
        intent.putExtra("From", "Register");
        intent.putExtra("UserNameINI", adapter.user.getUserName());
        intent.putExtra("EmailUserINI", adapter.user.getEmail());
        // Keyed by uid, as every users/<uid>/... path and the sign-in read it.
        adapter.session.saveUid(authdata.getUid());
        Firebase firebase = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + authdata.getUid() + "/user_object");
        firebase.setValue(adapter.user);
        // A new account starts with no love; every reader of total_love expects a value.
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + authdata.getUid() + "/total_love").setValue(0);
        try
        {
            Log.e("Email", adapter.user.getEmail());
            final JSONObject objRef = new JSONObject();
            objRef.put("$email", adapter.user.getEmail());
            objRef.put("userName", adapter.user.getUserName());
            objRef.put("gender", adapter.user.getGender());
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("$email", adapter.user.getEmail());
            jsonobject.put("userName", adapter.user.getUserName());
            jsonobject.put("gender", adapter.user.getGender());
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // The session is saved before the next activity starts. The "From" extra tells that
        // activity the user came from "Register".
        adapter.session.saveLoginDetails(adapter.user.getUserName(), adapter.user.getEmail(), adapter.user.getGender());
        intent.addFlags(0x14008000);
        adapter.activity.startActivity(intent);
        // finish keeps the signup screen from coming back on Back.
        adapter.activity.finish();
    }

    @Override
    public void onAuthenticationError(FirebaseError firebaseerror)
    {
        // The account exists but the sign-in failed: say so and give the form back
        Toast.makeText(adapter.activity, firebaseerror.getMessage(), Toast.LENGTH_LONG).show();
        adapter.showForm();
    }
}
