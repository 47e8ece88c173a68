/*
 * Lists the users for one product, and each row shows a user header above a nested list of that
 * user's tasks. setProductId stores one product id shared by all rows. Each bind passes that id to
 * the row's UserInfo_View before filling in the user's id, avatar URL, name and makeListType. The
 * row's own HomeData_DetaDetail_UserList_TaskItemAdapter then receives info.taskList, and that
 * adapter adds one default entry when the list is empty.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.bean.Data_UserSettlementInfo;
import com.android.lulutong.ui.view.UserInfo_View;

import java.util.List;

/**
 * 领单详情 - 用户信息
 */
public class HomeData_DateDetail_UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public HomeData_DateDetail_UserListAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    /**
     * Null until setData is called, and getItemCount then reports zero rows.
     */
    List<Data_UserSettlementInfo> list;
    public void setData(List<Data_UserSettlementInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_homedata_datadetail_userlist, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        Data_UserSettlementInfo info = list.get(position);
        // The product id is set before the user data on every bind, so a reused view always
        // carries the current value.
        contentViewHolder.userinfo_view.setProductId(productId);
        contentViewHolder.userinfo_view.setData(info.userId, info.headImageUrl, info.userName, info.makeListType);
        // taskList must not be null, because the nested adapter reads its size.
        contentViewHolder.adapter.setData(info.taskList);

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

    /**
     * Changing it does not refresh any rows; the new value shows only on rows bound afterwards.
     */
    public int productId;
    public void setProductId(int id) {
        this.productId = id;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerview;
        /**
         * Built once per holder with a null callback, so task rows report no taps; only its data
         * changes on bind.
         */
        HomeData_DetaDetail_UserList_TaskItemAdapter adapter;
        UserInfo_View userinfo_view;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            userinfo_view = itemView.findViewById(R.id.userinfo_view);

            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if(adapter == null){
                adapter = new HomeData_DetaDetail_UserList_TaskItemAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }
}
