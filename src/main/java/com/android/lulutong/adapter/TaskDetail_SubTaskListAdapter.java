/*
 * Read-only list of sub-tasks, one row per item with a numbered title, the task name and its
 * price. The title embeds the settlement type, and the price is text made by
 * Util.numDecimalFormat. A row tap passes the sub-task object to the callback when one was given.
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
import com.android.lulutong.responce.TaskDetail_FlowData;

import java.util.List;

public class TaskDetail_SubTaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Null until setData, so getItemCount reports 0 rows until then.
     */
    List<TaskDetail_FlowData.TaskDetail_SubTaskInfo> list;

    public TaskDetail_SubTaskListAdapter(Context context, CommCallBack mCallBack) {
        mContext = context;
        this.callBack = mCallBack;
    }

    /**
     * Keeps the caller's list as it is and redraws all rows.
     */
    public void setData(List<TaskDetail_FlowData.TaskDetail_SubTaskInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_money;
        TextView tv_title;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_subtask, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        TaskDetail_FlowData.TaskDetail_SubTaskInfo info = list.get(position);
        // Example: position 1 with taskSettlementType 3 gives "任务2（T+3）：".
        contentViewHolder.tv_title.setText("任务" + (position+1) + "（T+"+info.taskSettlementType+"）：");
        contentViewHolder.tv_name.setText(info.taskName);
        // price is turned into a string by concatenation and formatted with 2 as the second
        // argument.
        contentViewHolder.tv_money.setText(Util.numDecimalFormat(info.price + "", 2));
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, rows ignore taps.
                if (callBack!=null) {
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
