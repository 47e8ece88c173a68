/*
 * Shows commission summary rows: each row prints a date or date range, nests a list of sub-tasks
 * through TaskDetail_YongJin_SubAdapter, and shows or hides an arrow icon. Tapping a row passes
 * its TaskDetail_YongJinData to the callback given at construction. setData swaps the list and
 * redraws, while setShowArr only changes a flag that is read at bind time.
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

/**
 * 任务详情  酬劳总表 列表适配器
 */
public class TaskDetail_YongJin_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;
    List<TaskDetail_YongJinData> list;

    public TaskDetail_YongJin_Adapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    public void setData(List<TaskDetail_YongJinData> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Defaults to true, so the arrow shows unless setShowArr(false) is called.
     */
    boolean showArr = true;//控制箭头是否显示
    /**
     * Does not notify, so rows already on screen keep their arrow state until they are rebound;
     * call it before setData to affect the first layout.
     */
    public void setShowArr(boolean showArr){
        this.showArr = showArr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_yongjin,null,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
        TaskDetail_YongJinData info = list.get(position);

        // An empty or null endTime shows startTime alone; otherwise the two are joined, e.g.
        // startTime A and endTime B display as "A 至 B".
        if (TextUtils.isEmpty(info.endTime)) {
            contentViewHolder.tv_date.setText(info.startTime);
        } else {
            contentViewHolder.tv_date.setText(info.startTime + " 至 " + info.endTime);
        }

        // Sub-task rows come from info.taskList; the nested adapter was built with a null
        // callback, so taps on them are not forwarded.
        contentViewHolder.adapter.setData(info.taskList);

        // Both branches set visibility explicitly because a recycled holder would otherwise keep
        // the previous row's arrow state.
        if (showArr){
            contentViewHolder.iv_arr.setVisibility(View.VISIBLE);
        }else {
            contentViewHolder.iv_arr.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, capturing this row's info, so a recycled holder
        // reports the item it currently shows.
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes taps a no-op.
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

        LinearLayout ll_head;
        TextView tv_date;
        ImageView iv_arr;

        RecyclerView recyclerview;
        TaskDetail_YongJin_SubAdapter adapter;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_head = itemView.findViewById(R.id.ll_head);
            iv_arr = itemView.findViewById(R.id.iv_arr);

            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

            // Always true in a new holder, so each holder owns one sub-adapter for its whole
            // lifetime.
            if (adapter == null) {
                adapter = new TaskDetail_YongJin_SubAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }
}
