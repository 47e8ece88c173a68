/*
 * Builds a two-level list: each row shows one UserCommissionUnifiedPage's start and end time and
 * holds its own RecyclerView, driven by a UserYongjinDetail_ListDetailItemAdapter that lists the
 * page's taskList. Each ContentViewHolder builds its inner adapter once, and onBindViewHolder
 * refills it on every bind. Taps on a row go to this adapter's CommCallBack with the whole page,
 * while the inner adapter is given a null callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.YongJinDetail_UserData;

import java.util.List;

public class UserYongjinDetail_ListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    List<YongJinDetail_UserData.UserCommissionUnifiedPage> list;

    public UserYongjinDetail_ListDetailAdapter(Context context,CommCallBack callBack){
        this.mContext = context;
        this.callBack = callBack;
    }

    public void setData(List<YongJinDetail_UserData.UserCommissionUnifiedPage> data){
        this.list = data;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_user_yongjindetail_listdetail, null, false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        YongJinDetail_UserData.UserCommissionUnifiedPage info = list.get(position);
        holder.tv_begintime.setText(info.startTime);
        holder.tv_endtime.setText(info.endTime);
        // TextUtils.isEmpty treats both null and "" as empty. Both branches set visibility because
        // a recycled row may still carry the previous item's state; for example, an endTime of ""
        // hides tv_endtime and tv_zhi and leaves only the start time showing.
        if (TextUtils.isEmpty(info.endTime)) {
            holder.tv_endtime.setVisibility(View.GONE);
            holder.tv_zhi.setVisibility(View.GONE);
        } else {
            holder.tv_endtime.setVisibility(View.VISIBLE);
            holder.tv_zhi.setVisibility(View.VISIBLE);
        }

        // Replaces the inner list with this page's taskList and redraws it; a null taskList gives
        // the inner list zero rows.
        holder.adapter.setData(info.taskList);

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
        TextView tv_begintime, tv_endtime, tv_zhi;
        RecyclerView recyclerview;
        UserYongjinDetail_ListDetailItemAdapter adapter;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_begintime = itemView.findViewById(R.id.tv_begintime);
            tv_endtime = itemView.findViewById(R.id.tv_endtime);
            tv_zhi = itemView.findViewById(R.id.tv_zhi);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // Each row's inner RecyclerView gets its own vertical LinearLayoutManager and its own
            // inner adapter, created once per holder and reused across later binds.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if (adapter == null) {
                adapter = new UserYongjinDetail_ListDetailItemAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }
}
