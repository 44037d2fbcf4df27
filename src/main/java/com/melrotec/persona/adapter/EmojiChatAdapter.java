/*
 * Fills a grid with the emoticons of one set, chosen by emoticonType, which is one of the selector
 * drawable ids used by EmojiChatAdapterSelector. The constructor builds the name lists for all
 * sets and seeds the emoticon table when it is empty. getCount and getItem read only the list that
 * matches the type, and getView binds each cell by resolving its name to a drawable and writing
 * the name into a text view.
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

public class EmojiChatAdapter extends BaseAdapter {

    private DatabaseHelper databaseHelper;
    private int layoutResId;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with R.drawable selector ids in every lookup; a value that matches none of them
     * gives an empty grid.
     */
    private int emoticonType;

    private List<String> emotIcons = new ArrayList<String>();
    private List<String> emojiChatIcons = new ArrayList<String>();
    private List<String> riceIcons = new ArrayList<String>();
    private List<String> bearIcons = new ArrayList<String>();
    private List<String> skullIcons = new ArrayList<String>();
    private List<String> yolkIcons = new ArrayList<String>();
    private List<String> yolksIcons = new ArrayList<String>();
    private List<String> meonIcons = new ArrayList<>();

    private HashMap<String, String> cache = new HashMap<>();

    public EmojiChatAdapter(Activity activity, int layoutResId, int emoticonType) {
        databaseHelper = new DatabaseHelper(activity);
        loadEmoticons();
        this.layoutResId = layoutResId;
        inflater = activity.getLayoutInflater();
        this.emoticonType = emoticonType;
        context = activity;
    }

    private void loadEmoticons() {
        // The name lists are built on every construction; only the database write depends on the
        // table, so the three emoticon rows are added just once, while the count is 0.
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

        // Each branch maps the type to its list. getIdentifier turns a name such as "bear1" into a
        // drawable id, and the same name goes into key_emo, so each cell carries the emoticon's
        // name along with its image.
        if (emoticonType == R.drawable.selector_biasa) {
            emoticonView.setImageResource(context.getResources().getIdentifier(emotIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(emotIcons.get(i));
        } else if (emoticonType == R.drawable.selector_emot_chat) {
            emoticonView.setImageResource(context.getResources().getIdentifier(emojiChatIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(emojiChatIcons.get(i));
        } else if (emoticonType == R.drawable.selector_rice_emot) {
            emoticonView.setImageResource(context.getResources().getIdentifier(riceIcons.get(i), "drawable", context.getPackageName()));
            containerView.setText(riceIcons.get(i));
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
        // Names are a prefix plus a number from 1 to the set size, so they must match drawable
        // file names exactly. For example, the bear set holds bear1 to bear16 and the rice set
        // holds rice_1 to rice_29.
        for (int i = 1; i <= 18; i++) {
            emojiChatIcons.add("emoji_chat"+String.valueOf(i));
        }
        for (int i = 1; i <= 29; i++) {
            riceIcons.add("rice_"+String.valueOf(i));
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
        databaseHelper.addEmoticon(new EmoticonObjectSql("meon", "meon",  "LOCK", "POST ON TWITTER", 24));
        databaseHelper.addEmoticon(new EmoticonObjectSql("yolks_", "yolks_",  "LOCK", "15", 41));
        databaseHelper.addEmoticon(new EmoticonObjectSql("yolk", "yolk",  "LOCK", "5", 40));

    }

    @Override
    public int getCount() {
        int count = 0;
        // selector_biasa has no case here, so that type and any unknown type report 0 items, and
        // getView is never called for them.
        if (emoticonType == R.drawable.selector_emot_chat) {
            count = emojiChatIcons.size();
        }
        else if (emoticonType == R.drawable.selector_rice_emot) {
            count = riceIcons.size();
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
        // Returns the drawable name at position i; when the type matches no branch the result
        // stays the Integer 0 set here.
        Object itemName = 0;
        if (emoticonType == R.drawable.selector_biasa) {
            itemName = emotIcons.get(i);
        } else if (emoticonType == R.drawable.selector_emot_chat) {
            itemName = emojiChatIcons.get(i);
        } else if (emoticonType == R.drawable.selector_rice_emot) {
            itemName = riceIcons.get(i);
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
        // A recycled cell is rebound in place; a new one is inflated without attaching it, since
        // the grid adds it itself.
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }
        bindView(view, i);
        return view;
    }
}
