/*
 * Composes a picture 720 pixels wide: the avatar view centred near the top and the wrapped,
 * centred text below it, over the stretched background or white. The picture is written as a PNG
 * named after the current time in milliseconds. The bitmap's height comes from the avatar view's
 * height and the laid-out text height, so the avatar must already be laid out.
 */
package com.melrotec.persona.ImageManager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the avatar above the question text and saves the picture as a PNG.
 */
public class CreatingImageBitmap {

    private Activity activity;

    public CreatingImageBitmap(Activity activity) {
        this.activity = activity;
    }

    /**
     * The background is white when none is given; the PNG goes to the app's external files
     * folder of the given name.
     */
    public void createImage(String text, Bitmap background, String folder, ImageView avatar) {
        int width = 720;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        // The text wraps in 640 pixels, leaving 40 on each side; its laid-out height is needed
        // before the bitmap can be sized.
        StaticLayout textLayout = new StaticLayout(text, paint, width - 80, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        // Height is a 40 top margin, the avatar, a 40 gap, the text and a 40 bottom margin; for
        // example a 200-pixel avatar and 100-pixel text give 200 + 100 + 120 = 420.
        Bitmap bitmap = Bitmap.createBitmap(width, avatar.getHeight() + textLayout.getHeight() + 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            canvas.drawBitmap(background, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // save and restore undo the avatar's shift, so the text translate below starts from the
        // origin again.
        canvas.save();
        canvas.translate((width - avatar.getWidth()) / 2, 40);
        avatar.draw(canvas);
        canvas.restore();
        // 40 in to match the wrap width, and down past the 40 top margin, the avatar and the 40
        // gap.
        canvas.translate(40, avatar.getHeight() + 80);
        textLayout.draw(canvas);
        try {
            // Each call makes a new file because the name is the time in milliseconds; an
            // IOException only prints a stack trace.
            FileOutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(folder), System.currentTimeMillis() + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
