/*
 * Shows users for a settlement step, each row with a selection mark, and reports which users are
 * picked. Selection lives in each item's isSelect flag on the caller's list. A row tap flips the
 * flag and rebinds that row so its icon follows. getUserIdList and getUserList read the same
 * flags, so both return the selected users in list order. productId is handed to every row's user
 * view at bind time.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.bean.Data_UserSettlementInfo;
import com.android.lulutong.ui.view.UserInfo_View;

import java.util.ArrayList;
import java.util.List;

public class TaskDetail_StateManager_UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    List<Data_UserSettlementInfo> list;

    /**
     * Collects the userId of each selected entry. It returns an empty list when none are selected
     * and needs a non-null list from setData.
     */
    public List<Integer> getUserIdList() {
        List<Integer> userIds = new ArrayList<>();
        for (Data_UserSettlementInfo data_userSettlementInfo:list) {
            if (data_userSettlementInfo.isSelect) {
                userIds.add(data_userSettlementInfo.userId);
            }
        }
        return userIds;
    }
    /**
     * Uses the same filter as getUserIdList but returns the data objects themselves.
     */
    public List<Data_UserSettlementInfo> getUserList() {
        List<Data_UserSettlementInfo> users = new ArrayList<>();
        for (Data_UserSettlementInfo data_userSettlementInfo:list) {
            if (data_userSettlementInfo.isSelect) {
                users.add(data_userSettlementInfo);
            }
        }
        return users;
    }

    /**
     * Set this before binding. setProductId does not refresh the list, so a change is seen only by
     * rows bound after it.
     */
    public int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public TaskDetail_StateManager_UserListAdapter(Context context, CommCallBack mCallBack) {
        mContext = context;
        this.callBack = mCallBack;
    }

    public void setData(List<Data_UserSettlementInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;
        UserInfo_View userinfo_view;

        public ContentViewHolder(View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            userinfo_view = itemView.findViewById(R.id.userinfo_view);
            // Called once per holder because it uses no per-item data.
            userinfo_view.showMoreIco(false);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_statemanager_userlist, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        Data_UserSettlementInfo info = list.get(position);
        contentViewHolder.userinfo_view.setProductId(productId);
        contentViewHolder.userinfo_view.setData(info.userId, info.headImageUrl, info.userName, info.makeListType);
        // Both branches set an icon, so a recycled row never keeps the previous item's mark.
        if (info.isSelect) {
            contentViewHolder.iv_select.setImageResource(R.drawable.ico_select1);
        }else {
            contentViewHolder.iv_select.setImageResource(R.drawable.ico_unselect1);
        }
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.isSelect = !info.isSelect;
                // Rebinds only this row, which redraws its icon from the flipped flag.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
