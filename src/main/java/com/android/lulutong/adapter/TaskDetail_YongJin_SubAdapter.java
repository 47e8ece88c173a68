/*
 * Lists the sub-tasks of one commission row, showing a numbered label, the task name and the price
 * formatted with two decimals. A tapped YongJin_SubTaskInfo is forwarded to the callback if one
 * was given. TaskDetail_YongJin_Adapter uses it as the nested adapter in each of its rows and
 * refills it through setData on every bind.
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

/**
 * 任务详情  酬劳总表 列表 子任务适配器
 */
public class TaskDetail_YongJin_SubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;
    /**
     * Shared with the caller rather than copied; a null list gives zero rows.
     */
    List<TaskDetail_YongJinData.YongJin_SubTaskInfo> list;

    public TaskDetail_YongJin_SubAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    public void setData(List<TaskDetail_YongJinData.YongJin_SubTaskInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_yongjin_sub,null,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
        TaskDetail_YongJinData.YongJin_SubTaskInfo info = list.get(position);

        // The number comes from the position, not the data: position 0 shows "任务1：" and position 2
        // shows "任务3：".
        contentViewHolder.tv_title.setText("任务" + (position + 1) + "：");
        contentViewHolder.tv_taskname.setText(info.productTaskName);
        // price is turned into a string by concatenation, then passed to Util.numDecimalFormat
        // with 2 as the decimal count.
        contentViewHolder.tv_num.setText(Util.numDecimalFormat(info.price + "", 2));

        // When the adapter is built by TaskDetail_YongJin_Adapter the callback is null, so this
        // listener does nothing there.
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.onResult(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{

        TextView tv_title, tv_taskname, tv_num;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_taskname = itemView.findViewById(R.id.tv_taskname);

        }
    }
}
