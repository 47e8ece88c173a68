/*
 * Binds a list of per-user commission entries: each row shows the user in UserInfo_View and nests
 * a vertical RecyclerView listing that user's userCommissionUnifiedList through
 * TaskDetail_YongJinDetail_TimeItemAdapter. setData replaces the list and redraws every row. On
 * each bind the outer adapter only forwards values, so what the nested rows look like is decided
 * by the nested adapter.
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
import com.android.lulutong.responce.TaskDetail_YongJinDetail_ListData;
import com.android.lulutong.ui.view.UserInfo_View;

import java.util.List;

/**
 * 酬劳详情  用户列表适配器
 */
public class TaskDetail_YongJinDetail_UserItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;
    /**
     * Null until setData is called; getItemCount then reports 0, so onBindViewHolder is never
     * reached with a null list.
     */
    List<TaskDetail_YongJinDetail_ListData> list;

    public TaskDetail_YongJinDetail_UserItemAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    boolean isHistory;
    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list appear only after
     * another notify.
     */
    public void setData(List<TaskDetail_YongJinDetail_ListData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_yongjindetail_useritem,null,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
        TaskDetail_YongJinDetail_ListData listData = list.get(position);

        // Both calls run on every bind because holders are recycled; skipping either would leave
        // the previous row's values in the view.
        contentViewHolder.userinfo_view.setProductId(listData.productId);
        contentViewHolder.userinfo_view.setData(listData.userId,listData.userIcon,listData.userName, listData.makeListType);

        // Rebinding only swaps the nested adapter's list; the nested RecyclerView and its layout
        // manager are reused from the holder.
        contentViewHolder.adapter.setData(listData.userCommissionUnifiedList);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{

        RecyclerView recyclerview;
        TaskDetail_YongJinDetail_TimeItemAdapter adapter;
        UserInfo_View userinfo_view;

        public ContentViewHolder(View itemView) {
            super(itemView);
            userinfo_view = itemView.findViewById(R.id.userinfo_view);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

            // adapter is always null in a fresh holder, so each holder builds one nested adapter,
            // with a null callback, and attaches it once.
            if (adapter == null) {
                adapter = new TaskDetail_YongJinDetail_TimeItemAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }
}
