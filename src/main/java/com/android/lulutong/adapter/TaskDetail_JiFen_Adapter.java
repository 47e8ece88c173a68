/*
 * Lists monthly reward totals, and each row expands to show that month's details in a nested
 * TaskDetail_JiFen_DetailAdapter. The open or closed state lives in each MonthRewardDate's isOpen
 * field rather than in the holder, so it survives scrolling and recycling. A bind sets the views
 * to match the flag without animation, while a header tap flips the flag and animates the arrow. A
 * tap on the row also passes the month item to the optional callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.AnimUtil;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.responce.TaskDetail_JiFenData;

import java.util.List;

public class TaskDetail_JiFen_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    /**
     * Public, so callers can read the items, including their current isOpen flags.
     */
    public List<TaskDetail_JiFenData.MonthRewardDate> list;

    public TaskDetail_JiFen_Adapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<TaskDetail_JiFenData.MonthRewardDate> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_jifen, null, false);
        return new ContentViewHolder(vg);

    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_date,tv_num;
        LinearLayout ll_head;
        RecyclerView recyclerview;
        TaskDetail_JiFen_DetailAdapter adapter;
        ImageView iv_arr;

        public ContentViewHolder(View itemView) {
            super(itemView);

            tv_date = itemView.findViewById(R.id.tv_date);
            ll_head = itemView.findViewById(R.id.ll_head);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_arr = itemView.findViewById(R.id.iv_arr);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

            // Each holder builds its nested list and adapter once, when it is created; a bind only
            // swaps in new data.
            if(adapter==null){
                adapter = new TaskDetail_JiFen_DetailAdapter(mContext,null);
                recyclerview.setAdapter(adapter);
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        ContentViewHolder viewHolder = (ContentViewHolder)holder;

        TaskDetail_JiFenData.MonthRewardDate info = list.get(position);

        viewHolder.tv_date.setText(info.date);
        // Turns the total into text and formats it to 2 decimal places.
        viewHolder.tv_num.setText(Util.numDecimalFormat(""+info.totalReward,2));
        // The details are loaded even when the row is collapsed, so expanding it needs no rebind.
        viewHolder.adapter.setData(info.monthRewardDetailList);

        if(info.isOpen){
            //展开
            viewHolder.recyclerview.setVisibility(View.VISIBLE);
            // These rotations are the same 0 and 90 degree end points the header animation uses,
            // so a rebound row looks like an animated one.
            viewHolder.iv_arr.setRotation(90);
        }else{
            //收缩
            viewHolder.recyclerview.setVisibility(View.GONE);
            viewHolder.iv_arr.setRotation(0);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    callBack.onResult(info);
                }
            }
        });

        // Flips the model's flag and updates the views directly instead of asking for a rebind, so
        // the arrow animates rather than jumping.
        viewHolder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info.isOpen = !info.isOpen;
                if(info.isOpen){
                    AnimUtil.rotate(viewHolder.iv_arr,0,90);
                    viewHolder.recyclerview.setVisibility(View.VISIBLE);
                }else{
                    AnimUtil.rotate(viewHolder.iv_arr,90,0);
                    viewHolder.recyclerview.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

}
