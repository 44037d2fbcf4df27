/*
 * Feeds a fragment pager one EmojivatarFragment per emoticon set. Each page is built from one
 * selector drawable id in emoticonResIds, and the same id serves as that page's icon. The
 * constructor stores the selection callback and the dialog in public static fields, so each new
 * adapter replaces the values for every reader of those fields.
 */
package com.melrotec.persona.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.melrotec.persona.R;
import com.melrotec.persona.fragment.DialogFragmentWindow;
import com.melrotec.persona.fragment.EmojivatarFragment;
import com.melrotec.persona.views.IconPagerAdapter;

public class EmojiAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    private static final int[] emoticonResIds = new int[]{R.drawable.selector_biasa, R.drawable.selector_bear, R.drawable.selector_skull, R.drawable.selector_yolk1, R.drawable.selector_yolk2, R.drawable.selector_meon_brow};
    public static EmojivatarFragment.SelectEmoticonResul selectCallback;
    public static DialogFragment dialogWindow;


    public EmojiAdapter(FragmentManager fm, DialogFragmentWindow dialogWindow, EmojivatarFragment.SelectEmoticonResul callback) {
        super(fm);
        selectCallback = callback;
        EmojiAdapter.dialogWindow = dialogWindow;
    }

    @Override
    public Fragment getItem(int i) {
        // The modulo keeps any index inside the six entries; for i = 7 it picks index 1,
        // selector_bear.
        return EmojivatarFragment.newInstance(emoticonResIds[i % emoticonResIds.length]);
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
