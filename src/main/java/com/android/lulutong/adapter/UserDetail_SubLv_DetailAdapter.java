/*
 * Shows one row per day for the days of one month, each row giving the day's time text and a
 * count. It is nested inside each month row of UserDetail_SubLv_ListAdapter, which creates it
 * without a callback. The list comes in through setData and is kept by reference. A tap on a row
 * passes that day's entry to the callback when one is set.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.UserDetail_MySubLvData;

import java.util.List;

public class UserDetail_SubLv_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<UserDetail_MySubLvData.DayDetails> list;
    CommCallBack callBack;


    public UserDetail_SubLv_DetailAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;

    }

    /**
     * Replaces the held list reference without copying it and redraws every row. Null leaves the
     * list empty because getItemCount returns 0 for it.
     */
    public void setData(List<UserDetail_MySubLvData.DayDetails> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup rootview = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_userdetail_sublv_detail, null, false);
        return new ContentViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        UserDetail_MySubLvData.DayDetails info = list.get(position);
        cHolder.tv_day.setText(info.time);
        // Adding an empty string makes the count text, so setText does not read it as a resource
        // id.
        cHolder.tv_num.setText(info.count+"");
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month adapter passes a null callback, so inside a month row these taps have
                // no effect.
                if (callBack!=null) {
                    callBack.onResult(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_day;
         TextView tv_num;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }
}
