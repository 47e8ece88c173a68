/*
 * Displays commission periods, each as a header with a date range and an embedded list of that
 * period's sub-tasks. Every row holder owns a nested RecyclerView with its own
 * TaskDetail_YongJinDetail_HeadSubAdapter, and binding a period just hands its taskList to that
 * inner adapter. The arrow icon's visibility follows the showArr flag for all rows. Tapping the
 * header row passes the whole period object to the callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.TaskDetail_YongJinData;

import java.util.List;

public class TaskDetail_YongJinDetail_HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    List<TaskDetail_YongJinData> list;

    /**
     * Defaults to shown. setShowArr does not refresh, so a change appears only on rows bound
     * afterwards, for example after the next setData.
     */
    boolean showArr = true;

    public TaskDetail_YongJinDetail_HeadAdapter(Context context, CommCallBack mCallBack) {
        mContext = context;
        this.callBack = mCallBack;
    }

    public void setData(List<TaskDetail_YongJinData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setShowArr(boolean showArr) {
        this.showArr = showArr;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date;
        LinearLayout ll_head;
        ImageView iv_arr;
        RecyclerView recyclerview;
        /**
         * Created in the holder constructor and reused on every rebind of this holder.
         */
        TaskDetail_YongJinDetail_HeadSubAdapter adapter;//内容Adapter

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_head = itemView.findViewById(R.id.ll_head);
            iv_arr = itemView.findViewById(R.id.iv_arr);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // The field is always null at this point in a new holder, so each holder gets exactly
            // one inner adapter.
            if (adapter == null) {
                // The callback is null, so taps on inner rows are ignored by the sub-adapter,
                // which checks for null.
                adapter = new TaskDetail_YongJinDetail_HeadSubAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_yongjin, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        TaskDetail_YongJinData info = list.get(position);
        // An empty or null endTime shows only startTime; otherwise the text reads "start 至 end".
        if (TextUtils.isEmpty(info.endTime)) {
            contentViewHolder.tv_date.setText(info.startTime);
        }else {
            contentViewHolder.tv_date.setText(info.startTime + " 至 " + info.endTime);
        }
        // Replaces the inner list on each bind, so a recycled holder shows the new period's tasks.
        contentViewHolder.adapter.setData(info.taskList);

        if (showArr) {
            contentViewHolder.iv_arr.setVisibility(View.VISIBLE);
        }else {
            contentViewHolder.iv_arr.setVisibility(View.GONE);
        }

        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return list == null ? 0 : list.size();
    }
}
