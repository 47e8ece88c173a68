/*
 * Renders the sub-tasks of one commission period: a numbered title, the task name, the current
 * price and the template price, each price made into text by Util.numDecimalFormat with 2. It
 * serves as the inner list of the period header rows, where it gets a null callback. Row taps
 * reach a callback only when one is set.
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
import com.android.lulutong.responce.TaskDetail_YongJinData;

import java.util.List;

public class TaskDetail_YongJinDetail_HeadSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Set by the parent adapter on each bind of its row. While null, there are no rows.
     */
    List<TaskDetail_YongJinData.YongJin_SubTaskInfo> list;

    public TaskDetail_YongJinDetail_HeadSubAdapter(Context context, CommCallBack mCallBack) {
        mContext = context;
        this.callBack = mCallBack;
    }

    public void setData(List<TaskDetail_YongJinData.YongJin_SubTaskInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_num;
        TextView tv_taskname;
        TextView tv_num_default;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_taskname = itemView.findViewById(R.id.tv_taskname);
            tv_num_default = itemView.findViewById(R.id.tv_num_default);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_yongjindetail_headsub, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        TaskDetail_YongJinData.YongJin_SubTaskInfo info = list.get(position);
        // Numbering restarts at 1 in each period; for example, the third sub-task shows "任务3：".
        contentViewHolder.tv_title.setText("任务" + (position + 1) + "：");
        contentViewHolder.tv_taskname.setText(info.productTaskName);
        // Both values are concatenated with an empty string first, because the formatter is called
        // with text.
        contentViewHolder.tv_num.setText(Util.numDecimalFormat(info.price + "", 2));
        contentViewHolder.tv_num_default.setText(Util.numDecimalFormat(info.priceTemplate + "", 2));

        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when created by TaskDetail_YongJinDetail_HeadAdapter, so those rows do
                // nothing on tap.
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
