/*
 * Lists the days of one month. Each day row shows its date text and, below it, a nested list of
 * that day's task entries drawn by UserDetail_ProductDetail_DetailItemAdapter. Data comes in
 * through setData. Each bind hands the day's taskList to the holder's own nested adapter, so the
 * inner rows are refilled whenever the day row is rebound or recycled. A tap on a day row sends
 * that day's entry to the optional callback. UserDetail_ProductDetail_ListAdapter creates this
 * adapter for each month row with a null callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.UserDetail_ProductDetailData;

import java.util.List;

public class UserDetail_ProductDetail_DetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<UserDetail_ProductDetailData.DayDetails> list;
    CommCallBack callBack;


    public UserDetail_ProductDetail_DetailListAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;

    }

    /**
     * Keeps the caller's list by reference and redraws every row. A null list gives zero rows.
     */
    public void setData(List<UserDetail_ProductDetailData.DayDetails> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup rootview = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_myasset_offline_detail, null, false);
        return new ContentViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        UserDetail_ProductDetailData.DayDetails info = list.get(position);
        cHolder.tv_day.setText(info.time);
        // The nested adapter belongs to the holder, not to the day, so it must be refilled on
        // every bind. Without this, a recycled holder would still show the previous day's tasks. A
        // null taskList shows no inner rows.
        cHolder.adapter.setData(info.taskList);
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        RecyclerView recyclerview;
        UserDetail_ProductDetail_DetailItemAdapter adapter;

         TextView tv_num;
        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_num = itemView.findViewById(R.id.tv_num);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // A nested RecyclerView needs its own layout manager before it can show rows. This one
            // stacks the task rows vertically.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // Each holder creates one nested adapter here and keeps it for its whole life; later
            // binds only swap its data. The adapter is built with a null callback, so taps on task
            // rows reach no listener.
            if (adapter == null) {
                adapter = new UserDetail_ProductDetail_DetailItemAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }

        }
    }
}
