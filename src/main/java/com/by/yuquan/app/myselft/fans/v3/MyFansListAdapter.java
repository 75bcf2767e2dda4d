/*
 * Binds each fan map of a shared list to a two-line row, reading its fields straight by key. The
 * list is held by reference, so its owner edits it in place and calls notifyDataSetChanged()
 * without handing it in again.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per fan: name and level, then id, direct or indirect, join time, 总转 and order count.
 */
public class MyFansListAdapter extends RecyclerView.Adapter<MyFansListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<HashMap> list;

    public MyFansListAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.myfanslist_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap fan = list.get(position);
        holder.fans_item_name.setText(fan.get("nickname") + "  " + fan.get("level"));
        // direct is compared as text, so both 1 and "1" give 直推, and any other value, missing
        // included, gives 间推.
        holder.fans_item_info.setText("ID：" + fan.get("id") + "  " + ("1".equals(String.valueOf(fan.get("direct"))) ? "直推" : "间推")
                + "  加入：" + fan.get("time") + "\n总转：" + fan.get("total") + "  订单数量：" + fan.get("orders"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two text views once per row view, so a recycled row reuses them without new
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fans_item_name;
        TextView fans_item_info;

        ViewHolder(View itemView) {
            super(itemView);
            fans_item_name = itemView.findViewById(R.id.fans_item_name);
            fans_item_info = itemView.findViewById(R.id.fans_item_info);
        }
    }
}
