/*
 * Shows one offline row per day inside a month. Each row has a date and its own nested list of
 * cashDetails, handled by a Mine_MyAssetList_Offline_ItemAdapter. This makes three levels: month,
 * then day, then cash items. setData swaps the day list and redraws. Each bind passes that day's
 * cashDetails to the holder's child adapter. If a callback is given, a tap passes the day record.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.HomeMine_MyAsset_OfflineData;

import java.util.List;

//我的线下流水-子列表
public class Mine_MyAssetList_Offline_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    public Mine_MyAssetList_Offline_DetailAdapter(Context mContext,CommCallBack callBack){
        this.mContext=mContext;
        this.callBack=callBack;
    }

    /**
     * Held by reference; null means no rows.
     */
    List<HomeMine_MyAsset_OfflineData.DayDetails>list;
    public void setData(List<HomeMine_MyAsset_OfflineData.DayDetails> list){
        this.list=list;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_myasset_offline_detail,null,false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder h=(ContentViewHolder)holder;
        HomeMine_MyAsset_OfflineData.DayDetails info=list.get(position);
        h.tv_day.setText(info.time);

        // Replaces the child list's data on every bind, so a reused holder never shows cash items
        // from another day.
        h.adapter.setData(info.cashDetails);

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // Only fires when a callback was supplied. The parent offline adapter passes
                    // null.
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
        RecyclerView recyclerview;
        Mine_MyAssetList_Offline_ItemAdapter adapter;
        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_day=itemView.findViewById(R.id.tv_day);
            tv_num=itemView.findViewById(R.id.tv_num);
            recyclerview=itemView.findViewById(R.id.recyclerview);

            // Each day row owns its own layout manager and child adapter. They are created once
            // per holder and reused across binds.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if (adapter==null){
                adapter=new Mine_MyAssetList_Offline_ItemAdapter(mContext,null);
                recyclerview.setAdapter(adapter);
            }
        }
    }

}
