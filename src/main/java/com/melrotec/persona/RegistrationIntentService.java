package com.melrotec.persona;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;

import java.io.IOException;

/**
 * Gets this install's push token, keeps it in the session and tells ListChannelActivity through
 * the local broadcast "registrationComplete".
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean registered = false;
        try {
            // The app's API server is the one that pushes to this token (it gets the token as gcmID).
            String token = InstanceID.getInstance(this).getToken(ApplicationConstants.API_URL,
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            SessionManager session = new SessionManager(this);
            session.setGcmID(token);
            session.setAppVersion(ApplicationConstants.getAppVersion(this));
            session.setIsGcmRegistered(true);
            registered = true;
        } catch (IOException e) {
            Log.d("RegistGCm", "token failed", e);
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("sentTokenToServer", registered).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
