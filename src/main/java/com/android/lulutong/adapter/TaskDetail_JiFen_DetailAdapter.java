/*
 * Shows a month's reward detail rows, each with a date and an amount. setData replaces the list
 * reference and redraws every row. TaskDetail_JiFen_Adapter creates this adapter with a null
 * callback, so in that use a row tap reports nothing.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.responce.TaskDetail_JiFenData;

import java.util.List;

public class TaskDetail_JiFen_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    /**
     * Kept by reference, not copied; while it is null, getItemCount reports no rows.
     */
    List<TaskDetail_JiFenData.MonthRewardDetail> list;

    public TaskDetail_JiFen_DetailAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<TaskDetail_JiFenData.MonthRewardDetail> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_jifen_detail, null, false);
        return new ContentViewHolder(vg);

    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_date,tv_num;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_num = itemView.findViewById(R.id.tv_num);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        ContentViewHolder viewHolder = (ContentViewHolder)holder;

        TaskDetail_JiFenData.MonthRewardDetail info = list.get(position);

        viewHolder.tv_date.setText(info.date);
        // Turns the amount into text and formats it to 2 decimal places.
        viewHolder.tv_num.setText(Util.numDecimalFormat(""+info.reward,2));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped detail item only when a callback was given.
                if(callBack!=null){
                    callBack.onResult(info);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

}
