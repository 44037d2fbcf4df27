package com.melrotec.persona.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class SimpleHeaderRecyclerAdapter$ItemViewHolder extends RecyclerView.ViewHolder
{

    TextView textView;

    public SimpleHeaderRecyclerAdapter$ItemViewHolder(View itemView)
    {
        super(itemView);
        // text1 is the TextView id inside android.R.layout.simple_list_item_1.
        textView = (TextView)itemView.findViewById(android.R.id.text1);
    }
}
