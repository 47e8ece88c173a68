/*
 * Shows a list of subordinate-user records, one row per MySubLvInfo, each drawn by a
 * UserInfo_View. The owner passes in the whole list through setData, which swaps the reference and
 * redraws everything. getItemCount and onBindViewHolder both read that same list. Tapping a row
 * hands the bound record to the optional callback.
 */
package com.android.lulutong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.bean.MySubLvInfo;
import com.android.lulutong.ui.view.UserInfo_View;

import java.util.List;

/**
 * 我的下级
 */
public class Home_MySubLvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    public Home_MySubLvListAdapter(Context mContext,CommCallBack callBack){
        this.mContext=mContext;
        this.callBack=callBack;
    }

    /**
     * Held by reference, not copied, so later changes the caller makes show up on the next bind.
     * Null counts as empty because getItemCount reports 0 then.
     */
    List<MySubLvInfo>list;
    public void setData(List<MySubLvInfo> list){
        this.list=list;

        // A full redraw, since the new list may differ from the old one in length and content.
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_mysublv_list,null,false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder h=(ContentViewHolder)holder;
        MySubLvInfo info=list.get(position);

        // Only four fields of the record go to the row view: id, avatar URL, name and
        // makeListType.
        h.userinfo_view.setData(info.userId,info.headImageUrl,info.realName,info.makeListType);

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // Reports the record captured at this bind, so a recycled row always reports
                    // what it is showing now.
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

        UserInfo_View userinfo_view;
        public ContentViewHolder(View itemView) {
            super(itemView);
            userinfo_view=itemView.findViewById(R.id.userinfo_view);
            // Runs once when the holder is created, not on each bind, so the setting lasts for the
            // holder's whole life.
            userinfo_view.showMoreIco(false);
        }
    }

}
