/*
 * Drives a single-choice list in a popup: each row shows CommObjectInfo.key, and the row whose key
 * equals selectKey is drawn in mainColor with white text, while the others get a white background
 * and dark text. setData sets the list and the selected key together, then redraws every row. A
 * tap only passes the row's info to the callback and does not move the highlight; the owner calls
 * setData again to do that.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.bean.CommObjectInfo;

import java.util.List;

public class Pop_CommListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Starts as an empty string so rows can bind before setData; setData must not be given a null
     * key, because onBindViewHolder calls equals on it.
     */
    String selectKey = "";

    /**
     * Held by reference; null until setData, which getItemCount treats as no rows.
     */
    List<CommObjectInfo> list;

    public Pop_CommListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<CommObjectInfo> data, String key) {
        this.list = data;
        this.selectKey = key;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_pop_commlist, null, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;

        CommObjectInfo info = list.get(i);
        holder.tv_text.setText(info.key);

        // Both branches set both colours because holders are recycled; an unselected row reusing a
        // highlighted view would otherwise stay highlighted. Every row whose key equals selectKey
        // is highlighted, so duplicate keys highlight several rows.
        if (selectKey.equals(info.key)) {
            holder.ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.mainColor));
            holder.tv_text.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_text.setTextColor(Color.parseColor("#292929"));
        }


        // Set on every bind so the tap reports the item now shown; with a null callBack, taps do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });

    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_text;
        LinearLayout ll_content;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
