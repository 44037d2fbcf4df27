/*
 * Adapts a list of strings for a RecyclerView, with a view supplied by the caller placed ahead of
 * them. Position 0 is view type 0 and binds to a HeaderViewHolder wrapping that same view; every
 * later position is type 1, a simple_list_item_1 row showing items.get(position - 1).
 */
package com.melrotec.persona.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/*
SimpleHeaderRecyclerAdapter shows a header view at position 0, followed by simple text items.
 */
public class SimpleHeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<String> items;
    private  View header;

    public SimpleHeaderRecyclerAdapter(Context context, ArrayList<String> items, View header) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.header = header;
    }

    @Override
    public int getItemViewType(int position) {
        return position==0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is the caller's View wrapped as it is; item rows are inflated fresh from the
        // platform layout.
        return viewType==0 ? new HeaderViewHolder(header) : new ItemViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding; their content is whatever the caller put into header.
        if (holder instanceof ItemViewHolder)
            ((ItemViewHolder)holder).textView.setText(items.get(position-1)); // - header count (0+1)
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header when one is given: three items with a header give a count
        // of 4, and positions 1 to 3 show items 0 to 2.
        return header==null ? items.size() : items.size()+1;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder
    {

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder
    {

        TextView textView;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            // text1 is the TextView id inside android.R.layout.simple_list_item_1.
            textView = (TextView)itemView.findViewById(android.R.id.text1);
        }
    }
}
