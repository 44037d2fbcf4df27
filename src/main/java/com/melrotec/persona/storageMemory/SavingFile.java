/*
 * Wraps one named file in the app's private storage. The constructor fixes the name and the text,
 * save writes that text, writeFile replaces the whole content with any text, and readFile returns
 * the whole content as a string.
 */
package com.melrotec.persona.storageMemory;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A text file in the app's private storage.
 */
public class SavingFile {

    private Context context;
    private String name;
    private String data;

    public SavingFile(Context context, String name, String data) {
        this.context = context;
        this.name = name;
        this.data = data;
    }

    public void save() {
        writeFile(data);
    }

    /**
     * Replaces the file's content; null leaves the file empty.
     */
    public void writeFile(String text) {
        try {
            // MODE_PRIVATE opens the file for writing from the start, so each write replaces the
            // old content instead of appending.
            FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
            if (text != null) {
                // getBytes here and toString in readFile both use the platform default charset, so
                // text written and read on the same device matches.
                out.write(text.getBytes());
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the file does not exist yet.
     */
    public String readFile() {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            FileInputStream in = context.openFileInput(name);
            byte[] buffer = new byte[1024];
            int count;
            // Reads in 1024-byte chunks until read returns -1, copying only the bytes filled in
            // each pass.
            while ((count = in.read(buffer)) != -1) {
                content.write(buffer, 0, count);
            }
            in.close();
        } catch (IOException e) {
            // no file yet
        }
        // If reading fails partway, whatever bytes were read so far are returned.
        return content.toString();
    }
}
