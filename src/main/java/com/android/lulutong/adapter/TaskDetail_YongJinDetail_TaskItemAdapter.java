/*
 * Shows one period's task rows in the commission detail, each with a numbered title and either the
 * price or a placeholder. When makeListType is 1, the number becomes "---" and the money label is
 * hidden. Otherwise the price is shown as text formatted by Util.numDecimalFormat with 2, and the
 * label is made visible. A row tap reaches the callback only when one was supplied.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.responce.TaskDetail_YongJinDetail_ListData;

import java.util.List;

public class TaskDetail_YongJinDetail_TaskItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Supplied by TaskDetail_YongJinDetail_TimeItemAdapter for each time row. While null, there
     * are zero rows.
     */
    List<TaskDetail_YongJinDetail_ListData.TaskInfo> list;

    public TaskDetail_YongJinDetail_TaskItemAdapter(Context context, CommCallBack mCallBack) {
        mContext = context;
        this.callBack = mCallBack;
    }

    public void setData(List<TaskDetail_YongJinDetail_ListData.TaskInfo> list) {
        this.list = list;
        // Redraws all rows; the list is kept, not copied.
        notifyDataSetChanged();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_num;
        TextView tv_default_yongjin;
        TextView tv_taskname;
        TextView tv_money;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_default_yongjin = itemView.findViewById(R.id.tv_default_yongjin);
            tv_taskname = itemView.findViewById(R.id.tv_taskname);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_yongjindetail_taskitem, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        TaskDetail_YongJinDetail_ListData.TaskInfo info = list.get(position);
        // Example: position 0 shows "任务1：".
        contentViewHolder.tv_title.setText("任务" + (position + 1) + "：");
        // Both branches set visibility, since a recycled holder may carry the other state from a
        // previous item.
        if (info.makeListType==1) {
            contentViewHolder.tv_num.setText("---");
            contentViewHolder.tv_money.setVisibility(View.GONE);
        }else {
            // Any makeListType other than 1, including 0, takes this branch.
            contentViewHolder.tv_num.setText(Util.numDecimalFormat(info.price + "", 2));
            contentViewHolder.tv_money.setVisibility(View.VISIBLE);
        }
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created with a null callback inside the time-row adapter, so taps there are
                // ignored.
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
