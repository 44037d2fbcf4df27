/*
 * newInstance stores the emoticon set number in the fragment arguments, and onCreateView fills a
 * grid from EmojiChooseIconAdapter for that set. A tap goes to the static selectCallback and
 * dialogWindow fields of EmojiAdapter, so both must be set before any page is tapped.
 * SelectEmoticonResul declares a one-method callback that takes the chosen name.
 */
package com.melrotec.persona.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.melrotec.persona.R;
import com.melrotec.persona.adapter.EmojiAdapter;
import com.melrotec.persona.adapter.EmojiChooseIconAdapter;

/**
 * One page of DialogFragmentWindow: the grid of one emoticon set. A tap hands the emoticon's name
 * to the dialog's callback and closes the dialog.
 */
public class EmojivatarFragment extends Fragment {

    public static EmojivatarFragment newInstance(int emoticonType) {
        EmojivatarFragment fragment = new EmojivatarFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field, so the value survives the system
        // recreating the fragment.
        args.putInt("emoticonType", emoticonType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page layout is a GridView alone.
        GridView gridView = (GridView) inflater.inflate(R.layout.layout_emojivatar, container, false);
        final EmojiChooseIconAdapter adapter = new EmojiChooseIconAdapter(getActivity(), R.layout.item_emoji_choose, getArguments().getInt("emoticonType"));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to String, so the adapter must hold emoticon names; the
                // callback runs before the dialog is dismissed.
                EmojiAdapter.selectCallback.onSelect((String) adapter.getItem(position));
                EmojiAdapter.dialogWindow.dismiss();
            }
        });
        return gridView;
    }

    public interface SelectEmoticonResul {
        void onSelect(String data);
    }
}
