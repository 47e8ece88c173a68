/*
 * Shows the day-level rows nested inside one month of the asset list. Each row has a date and a
 * score from HomeMine_MyAssetData.DayDetails. The parent holder creates this adapter with a null
 * callback and calls setData on every bind, which swaps the list and redraws all rows. If a
 * callback is given, tapping a row passes that day's record to it.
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
import com.android.lulutong.responce.HomeMine_MyAssetData;

import java.util.List;

//我的资产-子列表
public class Mine_MyAssetList_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    public Mine_MyAssetList_DetailAdapter(Context mContext,CommCallBack callBack){
        this.mContext=mContext;
        this.callBack=callBack;
    }

    /**
     * Held by reference; null means no rows.
     */
    List<HomeMine_MyAssetData.DayDetails>list;
    public void setData(List<HomeMine_MyAssetData.DayDetails> list){
        this.list=list;
        // A full redraw, because the parent may hand over a completely different month's list.
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_myasset_detail,null,false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder h=(ContentViewHolder)holder;
        HomeMine_MyAssetData.DayDetails info=list.get(position);
        h.tv_day.setText(info.time);
        // Turned into a String by concatenation so setText shows it as text.
        h.tv_num.setText(""+info.score);

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // Only fires when a callback was passed in. The parent asset adapter passes
                    // null, so taps there do nothing.
                    callBack.onResult(info);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_day;
        TextView tv_num;
        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_day=itemView.findViewById(R.id.tv_day);
            tv_num=itemView.findViewById(R.id.tv_num);
        }
    }

}
