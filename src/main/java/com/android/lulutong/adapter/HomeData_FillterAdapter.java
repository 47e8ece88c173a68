/*
 * Shows filter options as chips, each labelled by its key and styled by its isSelect flag.
 * Selection state is kept on the CommObjectInfo items themselves. clearSelect and setSeletct
 * rewrite those flags across the whole list and then redraw. A tap does not change the selection
 * here; it only reports the item through the callback, so the caller must call setSeletct.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.graphics.Color;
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
 * 筛选列表
 */
public class HomeData_FillterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public HomeData_FillterAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    List<CommObjectInfo> list;
    public void setData(List<CommObjectInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * setData must have supplied a list first, because the loop reads it without a null check.
     */
    public void clearSelect(){
        for(CommObjectInfo info : list){
            info.isSelect = false;
        }
        notifyDataSetChanged();
    }
    /**
     * Matches by key with equals, so every item whose key equals the given one is selected and all
     * the others are cleared. Each item's key must be non-null. Example: with keys A, B and C,
     * passing B leaves only B selected.
     */
    public void setSeletct(CommObjectInfo infos){
        for(CommObjectInfo info : list){
            if(info.key.equals(infos.key)){
                info.isSelect = true;
            }else {
                info.isSelect = false;
            }
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_homedata_fillter, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        CommObjectInfo info = list.get(position);
        contentViewHolder.tv_text.setText(info.key);
        // Selected chips get the main-colour background with white text; all others get a thin
        // gray outline with gray text.
        if (info.isSelect) {
            contentViewHolder.tv_text.setBackgroundResource(R.drawable.shape_round5dp_maincolor);
            contentViewHolder.tv_text.setTextColor(Color.parseColor("#ffffff"));
        }else {
            contentViewHolder.tv_text.setBackgroundResource(R.drawable.shape_round5dp_stroke_aeaeae_1px);
            contentViewHolder.tv_text.setTextColor(Color.parseColor("#aeaeae"));
        }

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
