/*
 * Fills a grid with the emoticons of one icon set, chosen by emoticonType, which is one of the
 * selector ids that EmojiAdapter pages through. The constructor builds the name lists for all six
 * sets and seeds the emoticon table when it is empty. getCount and getItem read only the list that
 * matches the type, and getView binds each cell by turning the name into a drawable and writing
 * the name into key_emo.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotec.persona.R;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.sqliteHelper.object.EmoticonObjectSql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmojiChooseIconAdapter extends BaseAdapter {

    private DatabaseHelper databaseHelper;
    private int layoutResId;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds an R.drawable selector id; a value that matches none of the six cases yields an empty
     * grid.
     */
    private int emoticonType;

    private List<String> emotIcons = new ArrayList<String>();
    private List<String> bearIcons = new ArrayList<String>();
    private List<String> skullIcons = new ArrayList<String>();
    private List<String> yolkIcons = new ArrayList<String>();
    private List<String> yolksIcons = new ArrayList<String>();
    private List<String> meonIcons = new ArrayList<>();

    private HashMap<String, String> cache = new HashMap<>();

    public EmojiChooseIconAdapter(Activity activity, int layoutResId, int emoticonType) {
        databaseHelper = new DatabaseHelper(activity);
        loadEmoticons();
        this.layoutResId = layoutResId;
        inflater = activity.getLayoutInflater();
        this.emoticonType = emoticonType;
        context = activity;
    }

    private void loadEmoticons() {
        // Name lists are rebuilt every time; the three database rows are written only while the
        // emoticon count is 0.
        if (databaseHelper.getEmoticonCount() > 0) {
            addEmojiNames();
        } else {
            addEmojiNames();
            seedDatabase();
        }
    }

    private void bindView(View v, int i) {
        ImageView emoticonView = (ImageView) v.findViewById(R.id.iv_emo);
        TextView containerView = (TextView) v.findViewById(R.id.key_emo);

        // getIdentifier resolves a name such as "skull3" to its drawable id, and the text view
        // receives the same name, so the chosen cell can be identified by name.
        if (emoticonType == R.drawable.selector_biasa) {
            emoticonView.setImageResource(context.getResources().getIdentifier(emotIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(emotIcons.get(i));
        } else if (emoticonType == R.drawable.selector_bear) {
            emoticonView.setImageResource(context.getResources().getIdentifier(bearIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(bearIcons.get(i));
        } else if (emoticonType == R.drawable.selector_skull) {
            emoticonView.setImageResource(context.getResources().getIdentifier(skullIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(skullIcons.get(i));
        } else if (emoticonType == R.drawable.selector_yolk1) {
            emoticonView.setImageResource(context.getResources().getIdentifier(yolkIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(yolkIcons.get(i));
        } else if (emoticonType == R.drawable.selector_yolk2) {
            emoticonView.setImageResource(context.getResources().getIdentifier(yolksIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(yolksIcons.get(i));
        } else if (emoticonType == R.drawable.selector_meon_brow) {
            emoticonView.setImageResource(context.getResources().getIdentifier(meonIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(meonIcons.get(i));
        }
    }

    private void addEmojiNames() {
        // Each set is its prefix numbered from 1 up to its size, for example emot1 to emot28 and
        // yolks_1 to yolks_41, and each name must match a drawable file name.
        for (int i = 1; i <= 28; i++) {
            emotIcons.add("emot" + String.valueOf(i));
        }
        for (int i = 1; i <= 16; i++) {
            bearIcons.add("bear"+String.valueOf(i));
        }
        for (int i = 1; i <= 20; i++) {
            skullIcons.add("skull"+String.valueOf(i));
        }
        for (int i = 1; i <= 40; i++) {
            yolkIcons.add("yolk"+String.valueOf(i));
        }
        for (int i = 1; i <= 41; i++) {
            yolksIcons.add("yolks_"+String.valueOf(i));
        }
        for (int i = 1; i <= 24; i++) {
            meonIcons.add("meon"+String.valueOf(i));
        }
    }

    private void seedDatabase() {
        //name of the emoticon must be same with the file name in drawable folder
        databaseHelper.addEmoticon(new EmoticonObjectSql("meon", "meon", "LOCK", "POST ON TWITTER", 24));
        databaseHelper.addEmoticon(new EmoticonObjectSql("yolks_", "yolks_", "LOCK", "15", 41));
        databaseHelper.addEmoticon(new EmoticonObjectSql("yolk", "yolk", "LOCK", "5", 40));

    }

    @Override
    public int getCount() {
        int count = 0;
         // Unlike the chat grid, selector_biasa has a case here and gives the 28 emot names.
         if (emoticonType == R.drawable.selector_biasa) {
            count = emotIcons.size();
        } else if (emoticonType == R.drawable.selector_bear) {
            count = bearIcons.size();
        } else if (emoticonType == R.drawable.selector_skull) {
            count = skullIcons.size();
        } else if (emoticonType == R.drawable.selector_yolk1) {
            count = yolkIcons.size();
        } else if (emoticonType == R.drawable.selector_yolk2) {
            count = yolksIcons.size();
        } else if (emoticonType == R.drawable.selector_meon_brow) {
            count = meonIcons.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Defaults to the Integer 0 when the type matches no case; otherwise it returns the name
        // at position i.
        Object itemName = 0;
         if (emoticonType == R.drawable.selector_biasa) {
            itemName = emotIcons.get(i);
        } else if (emoticonType == R.drawable.selector_bear) {
            itemName = bearIcons.get(i);
        } else if (emoticonType == R.drawable.selector_skull) {
            itemName = skullIcons.get(i);
        } else if (emoticonType == R.drawable.selector_yolk1) {
            itemName = yolkIcons.get(i);
        } else if (emoticonType == R.drawable.selector_yolk2) {
            itemName = yolksIcons.get(i);
        } else if (emoticonType == R.drawable.selector_meon_brow) {
            itemName = meonIcons.get(i);
        }
        return itemName;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }
        bindView(view, i);
        return view;
    }
}
