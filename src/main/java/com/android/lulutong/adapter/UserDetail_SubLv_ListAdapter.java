/*
 * Shows one collapsible row per month, with a month label and a count in the header. Under the
 * header, a nested list of that month's days is drawn by UserDetail_SubLv_DetailAdapter. The
 * expanded state lives in each data entry's isOpen flag, so it survives scrolling and holder
 * reuse. Tapping the header flips the flag and rebinds only that row, while tapping the rest of
 * the row sends the month entry to the optional callback. setData keeps the caller's list and
 * refreshes every row.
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
import com.android.lulutong.responce.UserDetail_MySubLvData;

import java.util.List;

public class UserDetail_SubLv_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<UserDetail_MySubLvData> list;
    CommCallBack callBack;


    public UserDetail_SubLv_ListAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;

    }

    public void setData(List<UserDetail_MySubLvData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup rootview = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_userdetail_sublv, null, false);
        return new ContentViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        UserDetail_MySubLvData info = list.get(position);
        // When DateUtil.isCurrentMouth returns true for this month string, a fixed label is shown
        // in place of the raw month text.
        if (DateUtil.isCurrentMouth(info.month)) {
            cHolder.tv_mouth.setText("本月");
        } else {
            cHolder.tv_mouth.setText(info.month);
        }
        // Adding an empty string turns the count into text, so the String overload of setText is
        // used rather than the resource-id overload.
        cHolder.tv_num.setText(info.count+"");
        // Refilled on every bind because the nested adapter belongs to the recycled holder, not to
        // the month. A null dayDetailsList shows no day rows.
        cHolder.adapter.setData(info.dayDetailsList);

        // Both the visibility and the rotation are set in each branch, so a reused holder never
        // keeps the previous month's state. Open shows the day list with the arrow at 90 degrees;
        // closed hides it with the arrow at 0.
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

        // Taps on the header are handled here rather than by the whole-row listener, so they
        // toggle the row instead of reporting it.
        cHolder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the entry, and notifyItemChanged then rebinds this row
                // with the flipped state. For example, an open month closes, its day list becomes
                // GONE and its arrow goes back to 0.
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
        UserDetail_SubLv_DetailAdapter adapter;




        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_mouth = itemView.findViewById(R.id.tv_mouth);
            ll_head = itemView.findViewById(R.id.ll_head);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_arr = itemView.findViewById(R.id.iv_arr);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // The nested RecyclerView needs its own layout manager; this one lays out the day rows
            // vertically.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // One nested adapter is made per holder and reused across binds. Its null callback
            // means taps on day rows are not reported.
            if (adapter == null) {
                adapter = new UserDetail_SubLv_DetailAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }

        }
    }
}
