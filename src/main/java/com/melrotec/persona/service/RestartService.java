/*
 * On any broadcast, arms a wake-up alarm that starts PersonaService about ten seconds later and
 * then at inexact ten-second intervals.
 */
package com.melrotec.persona.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules PersonaService to be started again every ten seconds.
 */
public class RestartService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent in = new Intent(context, PersonaService.class);
        // The same intent and request code 0 give the same PendingIntent, so each broadcast
        // replaces the alarm instead of stacking another.
        PendingIntent pi = PendingIntent.getService(context, 0, in, PendingIntent.FLAG_UPDATE_CURRENT);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (10 * 1000), (10 * 1000),
                pi);
    }
}
