/*
 * Shows one image full screen, taking its URL from the "gambar" intent extra and loading it
 * through the app's shared Volley ImageLoader.
 */
package com.melrotec.persona.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.ImageLoader;
import com.melrotec.persona.AppController;
import com.melrotec.persona.R;

public class FullImageActivity extends ActionBarActivity {
    private ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_full_image);
        // Image URL passed by the caller
        String imageUrl = getIntent().getExtras().getString("gambar");
        // The field is fetched again if its initializer got null, so setImageUrl receives a
        // loader.
        if (imageLoader == null) {
            imageLoader = AppController.getInstance().getImageLoader();
        }
        ((NetworkImageView) findViewById(R.id.full_image)).setImageUrl(imageUrl, imageLoader);
    }
}
