package com.melrotec.persona.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Wraps the single header view as it is; there is nothing to bind.
 */
class SimpleHeaderRecyclerAdapter$HeaderViewHolder extends RecyclerView.ViewHolder
{

    public SimpleHeaderRecyclerAdapter$HeaderViewHolder(View itemView)
    {
        super(itemView);
    }
}
