/*
 * Dialog button handler that opens the system location source settings screen, starting it through
 * the ListExpertActivity held in its activity field.
 */
package com.melrotec.persona.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {

    ListExpertActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent openGPSSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(openGPSSettings);
    }
}
