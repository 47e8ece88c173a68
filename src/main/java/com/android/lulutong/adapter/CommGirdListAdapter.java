/*
 * Adapter over a list of CommObjectInfo supplied later through setData. Each bound cell shows the
 * item's key, and a click hands that same item object to the callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.bean.CommObjectInfo;

import java.util.List;

/**
 * 网格列表: 每格显示一项的 key, 点击把这一项交给回调
 */
public class CommGirdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public CommGirdListAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    List<CommObjectInfo> list;
    /**
     * The list is kept by reference and the whole grid is redrawn. Later changes to it show only
     * after another notify, and null gives an empty grid.
     */
    public void setData(List<CommObjectInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout_ attributes are dropped and the
        // layout manager's default params apply.
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_comm_gridlist, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        CommObjectInfo info = list.get(position);
        contentViewHolder.tv_text.setText(info.key);

        // A new listener is set on every bind so a reused cell reports the item it now shows.
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onResult(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_text;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
