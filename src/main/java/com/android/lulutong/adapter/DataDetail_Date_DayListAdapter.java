/*
 * Adapter over one month's day settlement rows. Each bind sets the day text and rebuilds one child
 * view per task entry inside the row's ll_task container. A click on the row hands the day item to
 * the callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.responce.Data_MonthData;

import java.util.List;

/**
 * 按日的结算列表: 每天一行, 下面是当天每个任务的做单/合格/佣金
 */
public class DataDetail_Date_DayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public DataDetail_Date_DayListAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    List<Data_MonthData.DaySettlementDataList> list;
    /**
     * Kept by reference; the whole list is redrawn.
     */
    public void setData(List<Data_MonthData.DaySettlementDataList> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are dropped.
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_datadetail_day, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        Data_MonthData.DaySettlementDataList info = list.get(position);
        contentViewHolder.tv_day.setText(info.day);

        // 任务行每次重建, 复用的行不会留下别的日期的任务
        contentViewHolder.ll_task.removeAllViews();
        // With no taskData the row shows only its day, since the old task views were already
        // removed.
        if (info.taskData != null) {
            // Tasks are labelled by list order from 1, so the third entry shows 任务3.
            for (int i = 0; i < info.taskData.size(); i++) {
                Data_MonthData.TaskData taskData = info.taskData.get(i);
                // Inflated against ll_task without attaching, so its root params suit that
                // LinearLayout, and it is added only after its texts are filled.
                View taskView = LayoutInflater.from(mContext).inflate(R.layout.item_datadetail_day_task, contentViewHolder.ll_task, false);
                ((TextView) taskView.findViewById(R.id.tv_tasknum)).setText("任务" + (i + 1));
                ((TextView) taskView.findViewById(R.id.tv_zuodan)).setText(taskData.totalSettlement + "");
                ((TextView) taskView.findViewById(R.id.tv_hege)).setText(taskData.totalSettlementSuccess + "");
                ((TextView) taskView.findViewById(R.id.tv_yongjin)).setText(Util.numDecimalFormat(taskData.totalCommission + "", 2));
                contentViewHolder.ll_task.addView(taskView);
            }
        }

        // A new listener on each bind, so a reused row reports its current day.
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onResult(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_day;
        LinearLayout ll_task;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_day = itemView.findViewById(R.id.tv_day);
            ll_task = itemView.findViewById(R.id.ll_task);
        }
    }
}
