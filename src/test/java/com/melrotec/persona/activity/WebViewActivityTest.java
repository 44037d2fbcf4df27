/*
 * Robolectric tests of WebViewActivity: it loads the URL given in EXTRA_URL. When the callback
 * page is requested, its WebViewClient finishes the activity with the oauth_verifier query value
 * as an OK result, and it lets the view load other pages.
 */
package com.melrotec.persona.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrotec.persona.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Builds the launching intent with the URL extra; a null URL is passed through as well to test
     * finishing.
     */
    private WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlAndReturnsTheVerifierOfTheCallback() {
        WebViewActivity activity = open("http://127.0.0.1:6969/oauth/authorize?oauth_token=t1");
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:6969/oauth/authorize?oauth_token=t1", shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the client handles the callback itself; v42 is taken from its
        // oauth_verifier parameter and returned in the result intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.oauth-callback.example/?oauth_token=t1&oauth_verifier=v42"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("v42", shadowOf(activity).getResultIntent().getStringExtra("oauth_verifier"));
    }

    @Test
    public void otherPagesStayInTheViewAndNoUrlFinishes() {
        WebViewActivity activity = open("http://127.0.0.1:6969/oauth/authorize");
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        // A non-callback page returns false, so the WebView loads it and the activity stays open.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:6969/oauth/login"));
        assertFalse(activity.isFinishing());

        // Without a URL the activity finishes during setup.
        assertTrue(open(null).isFinishing());
    }
}
