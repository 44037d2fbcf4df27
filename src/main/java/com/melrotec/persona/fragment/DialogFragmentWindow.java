/*
 * Dialog with a tab strip over a ViewPager whose emoji pages come from EmojiAdapter. Each pick
 * reaches onSelect through the EmojivatarFragment callback and is passed to the listener from
 * setDialogResult, which must be set beforehand. The window has no title bar and is sized from the
 * screen metrics.
 */
package com.melrotec.persona.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melrotec.persona.R;
import com.melrotec.persona.adapter.EmojiAdapter;
import com.melrotec.persona.views.TabPageIndicator;

public class DialogFragmentWindow extends DialogFragment implements EmojivatarFragment.SelectEmoticonResul {
    EmojiAdapter adapter;
    TabPageIndicator tabIndicator;
    ViewPager viewPager;
    OnMyDialogResult dialogResult;

    @Override
    public void onSelect(String data) {
        // Forwards the selected emoticon to the dialog result listener
        dialogResult.onEmoticonSelected(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_layout, container);
        viewPager = (ViewPager) view.findViewById(R.id.pager_f);
        // Pages are held by the child fragment manager, and this dialog fills both trailing
        // arguments.
        adapter = new EmojiAdapter(getChildFragmentManager(), this, this);
        viewPager.setAdapter(adapter);

        tabIndicator = (TabPageIndicator) view.findViewById(R.id.indicator);

        tabIndicator.setViewPager(viewPager);

        /** Getting the resources.displaymetrics to determine the width and height of screen */
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Integer division sets the size: a 720 by 1280 screen yields a 617 by 1024 pixel window,
        // six sevenths wide and four fifths high.
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        /** Setting the width and the height of the dialog */
        getDialog().getWindow().setLayout(((6 * width) / 7), ((4 * height) / 5));
        return view;
    }

    /**
     * onSelect calls whatever listener is stored here, so set it before showing the dialog.
     */
    public void setDialogResult(OnMyDialogResult dialogResult){
        this.dialogResult = dialogResult;
    }

    /**
     * Callback that receives the selected emoticon as a string.
     */
    public interface OnMyDialogResult{
        void onEmoticonSelected(String data);
    }
}
