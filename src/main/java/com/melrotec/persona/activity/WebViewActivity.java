/*
 * Loads the URL passed under EXTRA_URL in a web view and watches each navigation. When a URL
 * contains the OAuth callback address, its oauth_verifier query value goes back to the caller as
 * an OK result and the screen closes. Any other URL loads normally in the view.
 */
package com.melrotec.persona.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrotec.persona.R;

public class WebViewActivity extends Activity {
   /**
    * This is the intent extra key callers use to pass the page URL.
    */
   public static String EXTRA_URL = "extra_url";
   private WebView webView;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.layout_webview);
      this.setTitle("Login");
      String url = this.getIntent().getStringExtra(EXTRA_URL);
      if(url == null) {
         Log.e("Twitter", "URL cannot be null");
         this.finish();
      }

      this.webView = (WebView)this.findViewById(R.id.webview);
      this.webView.setWebViewClient(new MyWebViewClient());
      this.webView.loadUrl(url);
   }

   // Catches the OAuth callback and hands its verifier back to the caller
   private class MyWebViewClient extends WebViewClient {

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         boolean handled = true;
         // A callback URL is consumed here and never loaded. The verifier is null when the query
         // has no oauth_verifier.
         if(url.contains("http://www.oauth-callback.example")) {
            String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
            Intent intent = new Intent();
            intent.putExtra("oauth_verifier", verifier);
            WebViewActivity.this.setResult(RESULT_OK, intent);
            WebViewActivity.this.finish();
         } else {
            // Returning false lets the WebView load the URL itself.
            handled = false;
         }

         return handled;
      }
   }
}
