/*
 * Shows a list of months, each with its total commission and a nested list of that month's days
 * that the user can fold open or shut. setData replaces the month list. Each bind fills a row's
 * header and hands that month's daySettlementDataList to the row's own
 * DataDetail_Date_DayListAdapter. The open state lives in each Data_MonthData's isOpen flag, not
 * in the row view, so a reused row shows the right state when it is bound again. Tapping the
 * header toggles that flag with an arrow animation, and a tap on the row outside the header
 * reports the month through the callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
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
import com.android.baselibrary.util.AnimUtil;
import com.android.baselibrary.util.DateUtil;
import com.android.lulutong.R;
import com.android.lulutong.responce.Data_MonthData;

import java.util.List;

/**
 * 按月分组的结算列表, 每月可展开当月的按日数据
 */
public class DataDetail_Date_MouthListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to inflate rows and to build each row's layout manager and nested adapter.
     */
    Context mContext;
    /**
     * May be null, in which case row taps are ignored.
     */
    CommCallBack callBack;
    public DataDetail_Date_MouthListAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    /**
     * Null until setData is called, and getItemCount treats that as zero rows.
     */
    List<Data_MonthData> list;
    public void setData(List<Data_MonthData> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_datadetail_mouth, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        Data_MonthData info = list.get(position);
        // The current month shows a fixed label instead of its raw month string.
        if(DateUtil.isCurrentMouth(info.month)){
            contentViewHolder.tv_mouth.setText("本月");
        }else {
            contentViewHolder.tv_mouth.setText(info.month);
        }
        // Joining the number to an empty string turns it into text.
        contentViewHolder.tv_num.setText("" + info.totalCommission);
        contentViewHolder.adapter.setData(info.daySettlementDataList);
        // Sets the arrow angle directly, without animation, so a rebound row matches isOpen: 90
        // degrees when open and 0 when closed.
        if(info.isOpen){
            contentViewHolder.recyclerview.setVisibility(View.VISIBLE);
            contentViewHolder.iv_arr.setRotation(90);
        }else {
            contentViewHolder.recyclerview.setVisibility(View.GONE);
            contentViewHolder.iv_arr.setRotation(0);
        }

        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onResult(info);
                }
            }
        });
        //隐藏 打开
        contentViewHolder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //状态改变
                info.isOpen = !info.isOpen;
                if(info.isOpen){
                    // Animates from the angle the bind set: 0 to 90 when opening and 90 to 0 when
                    // closing.
                    AnimUtil.rotate(contentViewHolder.iv_arr, 0, 90);
                    contentViewHolder.recyclerview.setVisibility(View.VISIBLE);
                }else {
                    AnimUtil.rotate(contentViewHolder.iv_arr, 90, 0);
                    contentViewHolder.recyclerview.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_mouth,tv_num;
        LinearLayout ll_head;
        RecyclerView recyclerview;
        ImageView iv_arr;
        /**
         * Each holder owns one nested adapter, built with a null callback, so day rows report no
         * taps; a bind only swaps its data.
         */
        DataDetail_Date_DayListAdapter adapter;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_mouth = itemView.findViewById(R.id.tv_mouth);
            ll_head = itemView.findViewById(R.id.ll_head);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_arr = itemView.findViewById(R.id.iv_arr);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // Each row's inner list gets its own vertical layout manager once, when the holder is
            // created.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if(adapter == null){
                adapter = new DataDetail_Date_DayListAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }
}
