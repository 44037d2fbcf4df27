package com.melrotec.persona.adapter;

import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * Abstract: subclasses still have to provide getItem, getItemId and getView.
 */
public abstract class FirebaseListUpdateAdapter<T> extends BaseAdapter {

    public String lastChildKey;
    Class<T>itemClass;
    List<T>items;
    Map<String , T>itemsByKey;

    @Override
    public int getCount() {
        return items.size();
    }
}
