/*
 * Lists order platforms and reports taps on them. onBindViewHolder reads name and ischecked from
 * each map and colours the text accordingly. A click hands the listener the row's position, its id
 * as an int and the TextView, and the listener decides what becomes checked. The adapter never
 * notifies itself, so a caller that changes the maps has to refresh it.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of order platforms (id, name); the row whose "ischecked" is 1 shows in the checked colour.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HashMap> list;
    /**
     * Optional; taps do nothing while it is null.
     */
    private OnorderTypeItemCliclLister onorderTypeItemCliclLister;

    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int orderType, TextView textView);
    }

    public OrderTypeAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        // The caller's list is kept by reference, so the rows follow whatever that list holds.
        this.list = list;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister onorderTypeItemCliclLister) {
        this.onorderTypeItemCliclLister = onorderTypeItemCliclLister;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ordertype_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final HashMap map = list.get(position);
        holder.ordertype_name.setText(String.valueOf(map.get("name")));
        // Compared as text, so 1 as a number and "1" as a string both mark the row. A missing key
        // reads as "null" and the row stays unchecked.
        boolean checked = "1".equals(String.valueOf(map.get("ischecked")));
        holder.ordertype_name.setTextColor(ColorUtil.formtColor(checked ? "#FFFF5847" : "#FF333333"));
        holder.ordertype_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onorderTypeItemCliclLister != null) {
                    // ids come as Long from the backend, as Integer from the fallback list
                    int id = Integer.parseInt(String.valueOf(map.get("id")));
                    // getAdapterPosition gives the row's position at click time, not the position
                    // it had when it was bound.
                    onorderTypeItemCliclLister.onItemsClick(holder.getAdapterPosition(), id, holder.ordertype_name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView ordertype_name;

        ViewHolder(View itemView) {
            super(itemView);
            ordertype_name = itemView.findViewById(R.id.ordertype_name);
        }
    }
}
