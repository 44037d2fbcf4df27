/*
 * Shows a switch loaded from the saved notification flag. Each toggle first saves the new value in
 * the session, then starts or stops PersonaService to match, so the saved flag and the service
 * follow the switch together. Back closes the screen through Transition.apply.
 */
package com.melrotec.persona.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;

import com.melrotec.persona.R;
import com.melrotec.persona.service.PersonaService;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.Transition;

/**
 * Settings: turns the notifications PersonaService raises on or off, starting or stopping it.
 */
public class SettingsBaruActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_settings_baru);
        final SessionManager session = new SessionManager(getApplicationContext());
        CompoundButton notificationSwitch = (CompoundButton) findViewById(R.id.switch_notification);
        // Set before the listener is attached, so loading the saved state neither starts nor stops
        // the service.
        notificationSwitch.setChecked(session.getNotification());
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                session.setNotification(isChecked);
                Intent service = new Intent(getApplicationContext(), PersonaService.class);
                if (isChecked) {
                    // Starting a service that is already running sends it one more start request
                    // instead of making a second instance.
                    startService(service);
                } else {
                    stopService(service);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        Transition.apply(this);
    }
}
