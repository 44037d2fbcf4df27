// Stand-in for the id.ligadigital ads/tracking SDK class the app calls (the SDK is not available); it does nothing.
package id.ligadigital;

import android.content.Context;

public class ActivityTracker {

    public ActivityTracker(Context context, String appCode) {
    }

    public void pause() {
    }

    public void resume() {
    }
}
