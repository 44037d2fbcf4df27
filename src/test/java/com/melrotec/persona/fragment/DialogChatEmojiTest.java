/*
 * Robolectric test of DialogChatEmoji, shown from a bare FragmentActivity: a tap on a grid item
 * must hand the emoticon's name to the registered listener and dismiss the dialog.
 */
package com.melrotec.persona.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.melrotec.persona.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogChatEmojiTest {

    /**
     * Set by the listener so the test can read the chosen name after the click.
     */
    private String picked;

    @Test
    public void tapOnAnEmoticonHandsItsNameToTheHostAndCloses() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DialogChatEmoji dialog = new DialogChatEmoji();
        dialog.setDialogResult(new DialogChatEmoji.OnMyDialogResult() {
            @Override
            public void onEmoticonSelected(String data) {
                picked = data;
            }
        });
        dialog.show(host.getSupportFragmentManager(), "emoji");
        // Flushing the looper runs the pending fragment transaction so the dialog's view exists.
        ShadowLooper.idleMainLooper();

        GridView grid = Backend.find(dialog.getView(), GridView.class);
        // The second grid item, at position 1, must produce emoji_chat2.
        grid.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("emoji_chat2", picked);
        assertFalse(dialog.isAdded());
    }
}
