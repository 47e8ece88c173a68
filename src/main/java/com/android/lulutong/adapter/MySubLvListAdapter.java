/*
 * Lists MySubLvInfo members, each row showing a name, an ID, a total count and an avatar loaded
 * through GlideUtil. The showArr flag adds an arrow and an effective/total count section to every
 * row. setData replaces the list and redraws; tapping a row sends its MySubLvInfo to the
 * CommCallBack given at construction.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.GlideUtil;
import com.android.lulutong.R;
import com.android.lulutong.bean.MySubLvInfo;

import java.util.List;

public class MySubLvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Held by reference; null until setData is called, which getItemCount reports as zero rows.
     */
    List<MySubLvInfo> list;

    /**
     * setShowArr does not redraw, so the flag only reaches rows bound later; set it before
     * setData, or trigger a redraw, for rows already on screen.
     */
    boolean showArr = false;

    public MySubLvListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<MySubLvInfo> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setShowArr(boolean b) {
        showArr = b;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mysublv_list, null, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        MySubLvInfo info = list.get(i);
        holder.tv_name.setText(info.realName);
        // The prefix uses a full-width colon, matching the other labels in the app's text.
        holder.tv_id.setText("ID：" + info.userId);
        holder.tv_hege_num.setText(info.total + "");
        // ico_default_head is passed as the fallback avatar when the head image cannot be shown.
        GlideUtil.displayImage(mContext, info.headImageUrl, holder.iv_head, R.drawable.ico_default_head);

        // Both views are reset to GONE on every bind and shown again only when showArr is true, so
        // recycled rows never keep a stale state. Example: effectiveCount 3 and totalCount 10 show
        // "3/10".
        holder.iv_arr.setVisibility(View.GONE);
        holder.ll_tuiguangyuan.setVisibility(View.GONE);
        if (showArr) {
            holder.iv_arr.setVisibility(View.VISIBLE);
            holder.ll_tuiguangyuan.setVisibility(View.VISIBLE);

            holder.tv_tuiguangyuan_num.setText(info.effectiveCount + "/" + info.totalCount);
        }


        // Replaced on every bind so a tap reports the member now in this row; with a null
        // callBack, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });

    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_id, tv_hege_num, tv_tuiguangyuan_num;
        ImageView iv_head, iv_arr;
        LinearLayout ll_tuiguangyuan;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_hege_num = itemView.findViewById(R.id.tv_hege_num);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_tuiguangyuan_num = itemView.findViewById(R.id.tv_tuiguangyuan_num);
            ll_tuiguangyuan = itemView.findViewById(R.id.ll_tuiguangyuan);
            iv_arr = itemView.findViewById(R.id.iv_arr);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
