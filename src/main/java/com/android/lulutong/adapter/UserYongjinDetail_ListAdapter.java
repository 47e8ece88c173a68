/*
 * Shows one row per YongJinDetail_UserData and reports a tap on a row to the CommCallBack given at
 * construction. setData swaps in a new list and redraws. getItemCount returns 0 until a list is
 * set. Each row is an inflated item_model layout held by a ContentViewHolder.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.YongJinDetail_UserData;

import java.util.List;

public class UserYongjinDetail_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    List<YongJinDetail_UserData> list;

    public UserYongjinDetail_ListAdapter(Context context, CommCallBack callBack){
        this.mContext = context;
        this.callBack = callBack;
    }

    /**
     * Keeps the caller's list reference, not a copy, and calls notifyDataSetChanged so every
     * visible row is bound again.
     */
    public void setData(List<YongJinDetail_UserData> data){
        this.list = data;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_model, null, false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        YongJinDetail_UserData info = list.get(position);
        // The listener is set again on each bind, so a recycled row reports the item now at its
        // position and not the one it showed before; while callBack is null, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
