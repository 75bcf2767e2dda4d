/*
 * Adapter for a list of goods maps with an edit mode in which rows can be ticked. The ticked rows
 * live in selected, which holds the same maps as list and is matched by HashMap equality through
 * contains and remove. Every change goes through selectionChanged, which redraws all rows and
 * reports both counts to the listener. getSelectedIds turns the selection into a comma-separated
 * id string.
 */
package com.by.yuquan.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of goods (id, title, pic, price). In edit mode each row shows a checkbox and a tap on the
 * row ticks or unticks it; every change of the selection goes to the OnSelectedLister.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    public interface OnSelectedLister {
        /** num: rows in the list; selectednum: rows ticked. */
        void onselected(int num, int selectednum);
    }

    /**
     * Called from setIsEdit, isSelectAll and row taps, but not from setList.
     */
    private final OnSelectedLister lister;
    /**
     * setList replaces this reference without copying it and leaves selected as it is.
     */
    private ArrayList<HashMap> list = new ArrayList<>();
    /**
     * Row taps toggle entries and isSelectAll clears the list before filling it, so no map is ever
     * added twice.
     */
    private final ArrayList<HashMap> selected = new ArrayList<>();
    private boolean isEdit;

    public CollectionAdapter(OnSelectedLister lister) {
        this.lister = lister;
    }

    public void setList(ArrayList<HashMap> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /** Shows or hides the checkboxes; leaving edit mode clears the selection. */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if (!isEdit) {
            selected.clear();
        }
        // Runs on entering edit mode as well, so the checkboxes appear and the listener gets the
        // current counts.
        selectionChanged();
    }

    /** Ticks every row, or none. */
    public void isSelectAll(boolean isSelectAll) {
        // Clearing first means selecting all twice with 5 rows still reports 5 of 5.
        selected.clear();
        if (isSelectAll) {
            selected.addAll(list);
        }
        selectionChanged();
    }

    /** The ticked goods' ids, comma-separated. */
    public String getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (HashMap item : selected) {
            // A map without an id adds the text "null".
            ids.add(String.valueOf(item.get("id")));
        }
        // The ids come in tick order, not list order: ticking 12 and then 7 gives "12,7", and an
        // empty selection gives "".
        return TextUtils.join(",", ids);
    }

    private void selectionChanged() {
        // All rows are rebound so that every visible checkbox matches selected.
        notifyDataSetChanged();
        lister.onselected(list.size(), selected.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HashMap item = list.get(position);
        holder.collection_item_title.setText(String.valueOf(item.get("title")));
        holder.collection_item_price.setText("¥" + item.get("price"));
        Glide.with(holder.itemView.getContext()).load(String.valueOf(item.get("pic"))).into(holder.collection_item_pic);
        // Both visibility and checked state are set on every bind because holders are recycled and
        // may still show another row's state.
        holder.collection_item_checkbox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.collection_item_checkbox.setChecked(selected.contains(item));
        // A new listener on each bind captures the map of the row now shown in this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode a tap does nothing.
                if (!isEdit) return;
                // remove returns false when the map was not ticked, so a single tap toggles the
                // row.
                if (!selected.remove(item)) {
                    selected.add(item);
                }
                selectionChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox collection_item_checkbox;
        ImageView collection_item_pic;
        TextView collection_item_title;
        TextView collection_item_price;

        ViewHolder(View itemView) {
            super(itemView);
            collection_item_checkbox = itemView.findViewById(R.id.collection_item_checkbox);
            collection_item_pic = itemView.findViewById(R.id.collection_item_pic);
            collection_item_title = itemView.findViewById(R.id.collection_item_title);
            collection_item_price = itemView.findViewById(R.id.collection_item_price);
        }
    }
}
