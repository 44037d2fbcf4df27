/*
 * Process-wide object reached through the static getInstance, which returns null until the system
 * calls onCreate. The request queue and the image loader are built on first use and then shared.
 * The image loader sends its fetches through the same queue that addToRequestQueue feeds, and
 * answers repeat URLs from a small in-memory cache. The tracker is also built on first request,
 * from the stored instance, so it needs onCreate to have run.
 */
package com.melrotec.persona;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.firebase.client.Firebase;
import com.melrotec.persona.common.ApplicationConstants;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the Volley request queue, the image loader and the Analytics tracker.
 */
public class AppController extends Application {

    private static AppController instance;
    private static Tracker tracker;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    static {
        // Firebase's sign-in requests go to the app's own server, set once before any Firebase use
        Firebase.getDefaultConfig().setAuthenticationServer(ApplicationConstants.API_URL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so getInstance and getTracker have this object; before onCreate both see null.
        instance = this;
        Firebase.setAndroidContext(this);
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public static synchronized Tracker getTracker() {
        if (tracker == null) {
            // Built once and reused; it takes the stored instance, so this must run after
            // onCreate.
            tracker = GoogleAnalytics.getInstance(instance).newTracker("UA-00000000-1");
        }
        return tracker;
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on first need; getImageLoader also comes through here, so images and other
            // requests share this one queue.
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // sizeOf is not overridden, so the limit counts entries: at most 20 bitmaps, and
                // the least recently used one is dropped first.
                private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
