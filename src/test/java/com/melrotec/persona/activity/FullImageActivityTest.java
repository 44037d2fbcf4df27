/*
 * Checks that FullImageActivity loads the image whose URL arrives in the gambar extra. A local
 * HttpServer on a free port serves the bytes of the app's bird.png and counts its requests. The
 * activity is built with that URL, and the test polls the NetworkImageView until it holds a
 * bitmap. The counter then shows the image was fetched exactly once.
 */
package com.melrotec.persona.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.toolbox.NetworkImageView;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    @Test
    public void showsTheImageOfTheGivenUrl() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder for the file to be found.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/bird.png"));
        final AtomicInteger served = new AtomicInteger();
        // Port 0 lets the system pick a free port; the URL below reads the chosen port back
        // through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bird.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                served.incrementAndGet();
                // The declared length equals the byte count, so the client reads the whole image
                // and the exchange can close.
                exchange.sendResponseHeaders(200, png.length);
                OutputStream out = exchange.getResponseBody();
                out.write(png);
                out.close();
            }
        });
        server.start();
        // The finally block stops the server even when the wait or an assertion fails, so no bound
        // port outlives the test.
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class);
            intent.putExtra("gambar", "http://127.0.0.1:" + server.getAddress().getPort() + "/bird.png");
            FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
            final NetworkImageView image = (NetworkImageView) activity.findViewById(R.id.full_image);
            Backend.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Volley's image loader hands answers out in 100 ms batches
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    // The view holds a BitmapDrawable only after the decoded response has been
                    // delivered to it.
                    return image.getDrawable() instanceof BitmapDrawable;
                }
            });
            // Exactly one request reached the server for this activity.
            assertEquals(1, served.get());
        } finally {
            server.stop(0);
        }
    }
}
