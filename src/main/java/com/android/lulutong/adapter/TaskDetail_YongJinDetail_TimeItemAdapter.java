/*
 * Lists commission periods by time, each row showing a simplified date range, an optional state
 * label and a nested list of its tasks. Each holder owns a nested RecyclerView backed by its own
 * TaskDetail_YongJinDetail_TaskItemAdapter, and binding a period passes its taskList to it. The
 * state label is shown only when the first task has makeListType 1, the same value that makes the
 * inner rows show "---". setIsHistory stores a flag and redraws every row.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.DateUtil;
import com.android.lulutong.R;
import com.android.lulutong.responce.TaskDetail_YongJinDetail_ListData;

import java.util.List;

public class TaskDetail_YongJinDetail_TimeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    boolean isHistory;

    List<TaskDetail_YongJinDetail_ListData.UserCommissionUnifiedList> list;

    public TaskDetail_YongJinDetail_TimeItemAdapter(Context context, CommCallBack mCallBack) {
        mContext = context;
        this.callBack = mCallBack;
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
        notifyDataSetChanged();
    }

    public void setData(List<TaskDetail_YongJinDetail_ListData.UserCommissionUnifiedList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time, tv_state;
        RecyclerView recyclerview;
        TaskDetail_YongJinDetail_TaskItemAdapter adapter;//内容Adapter

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_state = itemView.findViewById(R.id.tv_state);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

            // A new holder's field is always null here, so each holder builds exactly one inner
            // adapter, reused on every rebind.
            if (adapter == null) {
                // No callback is passed, so taps on inner task rows do nothing.
                adapter = new TaskDetail_YongJinDetail_TaskItemAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_yongjindetail_timeitem, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        TaskDetail_YongJinDetail_ListData.UserCommissionUnifiedList info = list.get(position);
        // The literal string "null" is treated like an empty end time, so such a period shows only
        // its start date.
        if (TextUtils.isEmpty(info.endTime) || "null".equals(info.endTime)) {
            contentViewHolder.tv_time.setText(DateUtil.FullStrToSimpleStr(info.startTime));
        } else {
            // Both ends go through DateUtil.FullStrToSimpleStr and are joined by "  至  ", with two
            // spaces on each side.
            contentViewHolder.tv_time.setText(DateUtil.FullStrToSimpleStr(info.startTime) + "  至  " + DateUtil.FullStrToSimpleStr(info.endTime));
        }

        // Hidden first so a recycled holder does not keep a label from an earlier period.
        contentViewHolder.tv_state.setVisibility(View.GONE);
        // Only the first task is checked; an empty or null taskList keeps the label hidden.
        if (info.taskList != null && info.taskList.size() > 0) {
            if (info.taskList.get(0).makeListType == 1) {
                contentViewHolder.tv_state.setVisibility(View.VISIBLE);
            }
        }

        // A null taskList is passed as it is, and the inner adapter then reports zero rows.
        contentViewHolder.adapter.setData(info.taskList);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
