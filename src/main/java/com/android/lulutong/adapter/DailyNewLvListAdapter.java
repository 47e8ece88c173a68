/*
 * Builds an expandable two-level list. Each outer row binds one DailySubLvInfo and owns a nested
 * RecyclerView with its own DayListAdapter, made once per holder and refilled with that item's
 * dayDetailsList on every bind. Whether a row is open is read from the item on each bind, so
 * flipping the flag and rebinding the row is all it takes to open or close it. After each toggle
 * the outer callback receives the item with its flag already flipped.
 */
package com.android.lulutong.adapter;

import android.annotation.SuppressLint;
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
import com.android.baselibrary.util.DateUtil;
import com.android.lulutong.R;
import com.android.lulutong.responce.DailySubLvInfo;

import java.util.List;

//每日新增下级
public class DailyNewLvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * New sub-levels by month. Each row is a month header (new and effective counts) that opens to
     * show its days; it reuses the item layouts of the asset list.
     */
    Context mContext;
    CommCallBack callBack;

    public DailyNewLvListAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    /**
     * Kept by reference; the isOpen flag lives on the items.
     */
    List<DailySubLvInfo> list;

    public void setData(List<DailySubLvInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_myasset, null, false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder h = (ContentViewHolder) holder;
        DailySubLvInfo info = list.get(position);

        // Shows the label 本月 when DateUtil judges info.time to fall in the current month, and the
        // raw time string otherwise.
        if (DateUtil.isCurrentMouth(info.time)) {
            h.tv_mouth.setText("本月");
        } else {
            h.tv_mouth.setText(info.time);
        }
        h.tv_num.setText("新增" + info.total + "人，有效" + info.effectiveTotal + "人");

        // Refilled even while closed, because a reused holder may last have shown another month; a
        // null list leaves the day list empty.
        h.adapter.setData(info.dayDetailsList);

        if (info.isOpen) {
            h.recyclerview.setVisibility(View.VISIBLE);
            // A reused holder may carry the other rotation, so both branches set it: 90 degrees
            // while open, 0 when closed.
            h.iv_arr.setRotation(90f);
        } else {
            h.recyclerview.setVisibility(View.GONE);
            h.iv_arr.setRotation(0);
        }

        // Flips the item's flag and rebinds only this row.
        h.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped on the item itself, and rebinding only this row rereads it
                // to show or hide the day list.
                info.isOpen = !info.isOpen;
                notifyItemChanged(position);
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

    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_mouth;
        LinearLayout ll_head;
        TextView tv_num;
        ImageView iv_arr;
        RecyclerView recyclerview;
        DayListAdapter adapter;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_mouth = itemView.findViewById(R.id.tv_mouth);
            ll_head = itemView.findViewById(R.id.ll_head);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_arr = itemView.findViewById(R.id.iv_arr);
            recyclerview = itemView.findViewById(R.id.recyclerview);

            // Each outer holder gets its own linear layout manager and day adapter here, and later
            // binds only swap the adapter's list.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new DayListAdapter();
            recyclerview.setAdapter(adapter);
        }
    }

    /**
     * The day rows of one month.
     */
    class DayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Kept by reference from the month item; setData redraws all of its rows.
         */
        List<DailySubLvInfo.DayDetails> list;

        public void setData(List<DailySubLvInfo.DayDetails> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent like the outer rows, so the detail layout's root layout_
            // attributes are dropped.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_myasset_detail, null, false);
            return new DayViewHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DayViewHolder h = (DayViewHolder) holder;
            DailySubLvInfo.DayDetails info = list.get(position);
            h.tv_day.setText(info.time);
            h.tv_num.setText("新增" + info.total + "人，有效" + info.effectiveTotal + "人");
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day;
        TextView tv_num;

        public DayViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }
}
