package com.melrotec.persona.ImageManager;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.melrotec.persona.AppController;

/**
 * Shows a channel image: a drawable of that name when the app has one, otherwise the image at
 * that URL.
 */
public class LoadImage {

    private Context context;

    public LoadImage(Context context) {
        this.context = context;
    }

    public void load(String name, String image, ImageView imageView, int viewId, ListView listView, LinearLayout parentLayout) {
        int resId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            AppController.getInstance().getImageLoader().get(image, ImageLoader.getImageListener(imageView, 0, 0));
        }
    }
}
