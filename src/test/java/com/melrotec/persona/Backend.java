package com.melrotec.persona;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Test helpers for jobs that run against the stand-in servers that .ci/test starts. */
public final class Backend {

    private Backend() {
    }

    /** Runs the main looper (Firebase and Volley answer on it) until the condition holds, 20 s at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Reads a database path as JSON through firebase-server's REST interface. */
    public static String read(String path) throws Exception {
        InputStream in = new URL("http://127.0.0.1:5000/" + path + ".json").openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }
}
