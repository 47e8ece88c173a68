/*
 * Shows one collapsible row per month. The header gives a month label and a score, and below it a
 * nested list of that month's days is drawn by UserDetail_ProductDetail_DetailListAdapter, which
 * in turn nests a task list inside each day. Whether a month is expanded is stored in the data
 * entry's isOpen flag, so the state survives scrolling and holder reuse. Tapping the header flips
 * that flag and rebinds just that row, while tapping elsewhere on the row hands the month entry to
 * the optional callback. setData keeps the caller's list and redraws everything.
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
import com.android.lulutong.responce.UserDetail_ProductDetailData;

import java.util.List;

public class UserDetail_ProductDetail_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<UserDetail_ProductDetailData> list;
    CommCallBack callBack;


    public UserDetail_ProductDetail_ListAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;

    }

    public void setData(List<UserDetail_ProductDetailData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup rootview = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_userdetail_productdetail_list, null, false);
        return new ContentViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        UserDetail_ProductDetailData info = list.get(position);
        // When DateUtil.isCurrentMouth returns true for the entry's month, a fixed label replaces
        // the month text; otherwise the month string is shown as it is.
        if (DateUtil.isCurrentMouth(info.month)) {
            cHolder.tv_mouth.setText("本月");
        } else {
            cHolder.tv_mouth.setText(info.month);
        }
        cHolder.tv_num.setText(info.score+"");
        // Refilled on every bind because the nested adapter belongs to the recycled holder.
        // Collapsed rows are filled too, so opening one needs no extra loading step.
        cHolder.adapter.setData(info.dayDetailsList);

        // Both branches set the visibility and the arrow rotation, because a reused holder may
        // still carry the other state. The arrow turns 90 degrees when the row is open and returns
        // to 0 when it is closed.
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

        // The header handles its own taps, so a tap on it toggles the row instead of firing the
        // whole-row callback above.
        cHolder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag on the data entry and then calling notifyItemChanged reruns
                // onBindViewHolder for this row, which applies the new state. For example, a
                // closed month becomes open, its day list turns visible and its arrow rotates to
                // 90.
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
        UserDetail_ProductDetail_DetailListAdapter adapter;




        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_mouth = itemView.findViewById(R.id.tv_mouth);
            ll_head = itemView.findViewById(R.id.ll_head);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_arr = itemView.findViewById(R.id.iv_arr);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // Each nested list needs its own vertical layout manager before it can show the day
            // rows.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // One nested adapter is created per holder and reused on every bind. It gets a null
            // callback, so taps on day rows are not reported.
            if (adapter == null) {
                adapter = new UserDetail_ProductDetail_DetailListAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }

        }
    }
}
