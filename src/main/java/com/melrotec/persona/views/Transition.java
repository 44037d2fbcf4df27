/*
 * Each helper sets a pair of the platform's built-in enter and exit animations for the pending
 * activity change.
 */
package com.melrotec.persona.views;

import android.app.Activity;

/**
 * Activity change animations, called right after startActivity or finish.
 */
public class Transition {

    public static void apply(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animate(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void exit(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public static void animateBack(Activity activity) {
        // Uses the same pair as exit: fades in the screen returned to and slides the closing one
        // out to the right.
        exit(activity);
    }
}
