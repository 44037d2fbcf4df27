// Stand-in for the id.ligadigital ads/tracking SDK class the app calls (the SDK is not available); it does nothing.
package id.ligadigital;

import android.content.Context;

public class Tracker {

    public Tracker(Context context, String appCode) {
    }

    public void start() {
    }

    public void stop() {
    }
}
