/*
 * Shows offline flow records by month. It reuses the item_mine_myasset row layout, so it relies on
 * the same view ids as the main asset list. Each header shows the month label and totalScore. The
 * expanded part is a nested Mine_MyAssetList_Offline_DetailAdapter, fed with that month's
 * detailsList. Whether a row is expanded is kept in info.isOpen on the record, so it survives
 * recycling. A header tap flips it, rebinds the row and calls the callback with null. A tap
 * elsewhere on the row passes the record.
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
import com.android.lulutong.responce.HomeMine_MyAsset_OfflineData;

import java.util.List;

//我的线下流水
public class Mine_MyAssetList_OffLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    public Mine_MyAssetList_OffLineAdapter(Context mContext,CommCallBack callBack){
        this.mContext=mContext;
        this.callBack=callBack;
    }

    /**
     * Public and held by reference; null gives zero rows.
     */
    public List<HomeMine_MyAsset_OfflineData>list;
    public void setData(List<HomeMine_MyAsset_OfflineData> list){
        this.list=list;

        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout as the main asset list, so the ids looked up in the holder must exist there.
        ViewGroup viewGroup= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_myasset,null,false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder h=(ContentViewHolder)holder;
        HomeMine_MyAsset_OfflineData info=list.get(position);

        // When DateUtil.isCurrentMouth accepts the month, the label reads "本月" ("this month");
        // otherwise the raw month text is shown.
        if (DateUtil.isCurrentMouth(info.month)){
            h.tv_mouth.setText("本月");
        }else {
            h.tv_mouth.setText(info.month);
        }

        // Shows totalScore turned into a String by concatenation.
        h.tv_num.setText(""+info.totalScore);

        // Fed on every bind, open or closed, so expanding shows this month's days.
        h.adapter.setData(info.detailsList);

        // Both branches reset visibility and arrow rotation because holders are reused.
        if (info.isOpen){
            h.recyclerview.setVisibility(View.VISIBLE);
            h.iv_arr.setRotation(90f);
        }else {
            h.recyclerview.setVisibility(View.GONE);
            h.iv_arr.setRotation(0);
        }

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    callBack.onResult(info);
                }
            }
        });

        h.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the flipped flag on the record and rebinds only this row. The callback
                // gets null, not the record.
                info.isOpen=!info.isOpen;
                notifyItemChanged(position);
                if (callBack!=null){
                    callBack.onResult(null);
                }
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

        Mine_MyAssetList_Offline_DetailAdapter adapter;
        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_mouth=itemView.findViewById(R.id.tv_mouth);
            ll_head=itemView.findViewById(R.id.ll_head);
            tv_num=itemView.findViewById(R.id.tv_num);
            iv_arr=itemView.findViewById(R.id.iv_arr);
            recyclerview=itemView.findViewById(R.id.recyclerview);

            // Each holder has its own child list and adapter, created once and then given new data
            // on each bind.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if (adapter==null){
                adapter=new Mine_MyAssetList_Offline_DetailAdapter(mContext,null);
                recyclerview.setAdapter(adapter);
            }
        }
    }

}
