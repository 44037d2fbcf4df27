/*
 * Feeds a fragment pager one EmojiChatFragment per chat emoticon set. Each page is built from one
 * of the seven selector drawable ids in emoticonResIds, and the same id serves as that page's
 * icon. The constructor writes the callback and dialog into public static fields, so every new
 * adapter replaces them for all readers.
 */
package com.melrotec.persona.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.melrotec.persona.R;
import com.melrotec.persona.fragment.DialogChatEmoji;
import com.melrotec.persona.fragment.EmojiChatFragment;
import com.melrotec.persona.views.IconPagerAdapter;

public class EmojiChatAdapterSelector extends FragmentPagerAdapter implements IconPagerAdapter {

    private static final int[] emoticonResIds = new int[]{R.drawable.selector_emot_chat, R.drawable.selector_rice_emot,  R.drawable.selector_bear, R.drawable.selector_skull, R.drawable.selector_yolk1, R.drawable.selector_yolk2,R.drawable.selector_meon_brow};
    public static EmojiChatFragment.SelectEmoticonResul selectCallback;
    public static DialogFragment chatDialog;


    public EmojiChatAdapterSelector(FragmentManager fm, DialogChatEmoji chatDialog, EmojiChatFragment.SelectEmoticonResul callback) {
        super(fm);
        selectCallback = callback;
        EmojiChatAdapterSelector.chatDialog = chatDialog;
    }

    @Override
    public Fragment getItem(int i) {
        // The modulo wraps the index into the seven entries; i = 8 gives index 1,
        // selector_rice_emot.
        return EmojiChatFragment.newInstance(emoticonResIds[i % emoticonResIds.length]);
    }

    @Override
    public int getIconResId(int i) {
        return emoticonResIds[i];
    }

    @Override
    public int getCount() {
        return emoticonResIds.length;
    }

}
