/*
 * Shows one collapsible row per month of asset data, with a month label and a score in the header.
 * Under the header, a nested list of that month's days is drawn by
 * UserDetail_ZuoDan_DetailAdapter. Each entry's isOpen flag holds whether the row is expanded, so
 * the state survives scrolling and holder reuse. Tapping the header flips the flag and rebinds
 * just that row, while tapping the rest of the row hands the entry to the optional callback.
 * setData keeps the caller's list and redraws all rows.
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
import com.android.baselibrary.util.DateUtil;
import com.android.lulutong.R;
import com.android.lulutong.responce.HomeMine_MyAssetData;

import java.util.List;

public class UserDetail_ZuoDan_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<HomeMine_MyAssetData> list;
    CommCallBack callBack;


    public UserDetail_ZuoDan_ListAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;

    }

    public void setData(List<HomeMine_MyAssetData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup rootview = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_userdetail_zuodan, null, false);
        return new ContentViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        HomeMine_MyAssetData info = list.get(position);
        // If DateUtil.isCurrentMouth returns true for the entry's month, a fixed label replaces
        // the month string; otherwise the month text is shown as it is.
        if (DateUtil.isCurrentMouth(info.month)) {
            cHolder.tv_mouth.setText("本月");
        } else {
            cHolder.tv_mouth.setText(info.month);
        }
        // Adding an empty string turns the score into text, so the String overload of setText is
        // used.
        cHolder.tv_num.setText(info.score+"");
        // Must run on every bind because the nested adapter belongs to the recycled holder. A null
        // dayDetailsList shows no day rows.
        cHolder.adapter.setData(info.dayDetailsList);

        // Each branch sets both the visibility and the rotation, so a reused holder cannot keep
        // the other state. Open shows the days with the arrow at 90 degrees; closed hides them
        // with the arrow at 0.
        if (info.isOpen) {
            cHolder.recyclerview.setVisibility(View.VISIBLE);
            cHolder.iv_arr.setRotation(90);
        }else {
            cHolder.recyclerview.setVisibility(View.GONE);
            cHolder.iv_arr.setRotation(0);
        }

        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null) {
                    callBack.onResult(info);
                }
            }
        });

        // The header handles its own taps, so tapping it toggles the row instead of triggering the
        // whole-row callback.
        cHolder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flipped flag stays on the data entry, and notifyItemChanged reruns
                // onBindViewHolder for this position to show it. For example, a closed month opens
                // with its days visible and its arrow at 90.
                info.isOpen =!info.isOpen;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_mouth;
        LinearLayout ll_head;
        TextView tv_num;
        ImageView iv_arr;
        RecyclerView recyclerview;
        UserDetail_ZuoDan_DetailAdapter adapter;




        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_mouth = itemView.findViewById(R.id.tv_mouth);
            ll_head = itemView.findViewById(R.id.ll_head);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_arr = itemView.findViewById(R.id.iv_arr);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // A nested RecyclerView needs its own layout manager; this one stacks the day rows
            // vertically.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // Each holder builds one nested adapter here and reuses it for every bind. The null
            // callback means taps on day rows are not reported.
            if (adapter == null) {
                adapter = new UserDetail_ZuoDan_DetailAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }

        }
    }
}
