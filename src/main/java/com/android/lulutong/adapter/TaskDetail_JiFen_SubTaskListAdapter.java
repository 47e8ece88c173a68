/*
 * Lists sub-tasks with a numbered title, the task name and its total reward, and passes the tapped
 * item to an optional callback. setData replaces the list reference and redraws every row.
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
import com.android.lulutong.responce.TaskDetail_JiFenData;

import java.util.List;

public class TaskDetail_JiFen_SubTaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    List<TaskDetail_JiFenData.JiFen_SubTaskInfo> list;

    public TaskDetail_JiFen_SubTaskListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData( List<TaskDetail_JiFenData.JiFen_SubTaskInfo> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_subtask, null, false);
        return new ContentViewHolder(vg);

    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_money,tv_title;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        ContentViewHolder viewHolder = (ContentViewHolder)holder;
        TaskDetail_JiFenData.JiFen_SubTaskInfo info = list.get(position);

        // The number comes from the list position plus one, so the third row shows 3. It is
        // rebuilt on every bind, so it stays right after setData replaces the list.
        viewHolder.tv_title.setText("任务"+(position+1)+"：");
        viewHolder.tv_name.setText(info.taskName);
        // Concatenating an empty string always hands setText text; if the value were passed as an
        // int, setText would treat it as a resource id.
        viewHolder.tv_money.setText(info.taskTotalReward+"");

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    // Passes the whole sub-task item, not its position, and only when a callback
                    // was given.
                    callBack.onResult(info);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Before setData, or after it is given null, the list shows no rows.
        return list==null?0:list.size();
    }
}
