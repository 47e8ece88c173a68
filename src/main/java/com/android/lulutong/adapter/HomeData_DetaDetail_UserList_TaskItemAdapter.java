/*
 * Shows one user's tasks, and each row holds three settlement figures. setData makes sure there is
 * at least one row: an empty list gets one freshly built TaskList added, so a user with no tasks
 * still shows a row of default values. Tapping a row reports its TaskList through the optional
 * callback.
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
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.bean.Data_UserSettlementInfo;

import java.util.List;

/**
 * 领单详情 - 子任务项
 */
public class HomeData_DetaDetail_UserList_TaskItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public HomeData_DetaDetail_UserList_TaskItemAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    List<Data_UserSettlementInfo.TaskList> list;
    /**
     * The list must not be null. The placeholder is added to the caller's own list object, so a
     * second call with that same list finds one item and adds nothing more.
     */
    public void setData(List<Data_UserSettlementInfo.TaskList> list){
        if(list.size() == 0) list.add(new Data_UserSettlementInfo.TaskList());
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_homedata_datadetail_userlist_item, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        Data_UserSettlementInfo.TaskList info = list.get(position);
        // Counts are shown as plain text by joining them to an empty string.
        contentViewHolder.tv_zuodan.setText(info.totalSettlement + "");
        // Commission is turned into text and then formatted by Util.numDecimalFormat to two
        // decimal places.
        contentViewHolder.tv_yongjin.setText(Util.numDecimalFormat(info.totalCommission + "", 2));
        contentViewHolder.tv_hege.setText(info.totalSettlementSuccess + "");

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
        // Zero only before the first setData; after that there is at least one row.
        return list == null ? 0 : list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_zuodan,tv_yongjin,tv_hege;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_zuodan = itemView.findViewById(R.id.tv_zuodan);
            tv_yongjin = itemView.findViewById(R.id.tv_yongjin);
            tv_hege = itemView.findViewById(R.id.tv_hege);
        }
    }
}
