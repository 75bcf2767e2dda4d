/*
 * Binds a list of string maps, one per withdrawal record, to rows of four text views. The list is
 * held by reference, so a caller that changes it must notify the adapter itself.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per withdrawal record: amount, account, state and time.
 */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map is read under the keys money, account, state and time; a missing key gives null,
     * which the TextView shows as empty.
     */
    private ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, with attach false, because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixiandetaileadapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> item = list.get(position);
        holder.money.setText(item.get("money"));
        holder.account.setText(item.get("account"));
        holder.state.setText(item.get("state"));
        holder.time.setText(item.get("time"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView money;
        TextView account;
        TextView state;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.tixian_money);
            account = itemView.findViewById(R.id.tixian_account);
            state = itemView.findViewById(R.id.tixian_state);
            time = itemView.findViewById(R.id.tixian_time);
        }
    }
}
