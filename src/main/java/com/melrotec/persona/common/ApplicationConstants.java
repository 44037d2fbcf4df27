package com.melrotec.persona.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApplicationConstants {

    // The Firebase database and the app's API server
    public static final String FIREBASE_URL = "http://localhost:5000/";
    public static final String API_URL = "https://localhost:6969/";

    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    // Firebase keys may not contain dots, so they are replaced by commas
    public static String encodeEmail(String email) {
        return email.replace(".", ",");
    }

    public static String encodeKey(String key) {
        return encodeEmail(key);
    }
}
