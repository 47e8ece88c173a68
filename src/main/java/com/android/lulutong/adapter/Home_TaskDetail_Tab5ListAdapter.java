/*
 * Lists SimpleUserInfo records, each drawn by a UserInfo_View. One productId is shared by every
 * row. setData swaps the list and redraws. setProductId only stores the id, which each bind then
 * pushes into the row view along with the user record. Tapping a row passes that user to the
 * optional callback.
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
import com.android.lulutong.bean.SimpleUserInfo;
import com.android.lulutong.ui.view.UserInfo_View;

import java.util.List;

public class Home_TaskDetail_Tab5ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    public Home_TaskDetail_Tab5ListAdapter(Context mContext,CommCallBack callBack){
        this.mContext=mContext;
        this.callBack=callBack;
    }

    /**
     * Held by reference; null means no rows.
     */
    List<SimpleUserInfo>list;
    public void setData(List<SimpleUserInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Shared by every row and 0 until setProductId is called.
     */
    int productId;
    /**
     * Does not notify the adapter, so rows already bound keep the old id until they are rebound.
     * Call this before setData so the first layout uses it.
     */
    public void setProductId(int productId){
        this.productId=productId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_tab5,null,false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder h=(ContentViewHolder)holder;
        SimpleUserInfo info=list.get(position);

        // The whole record goes to the row view, and the adapter-wide product id is added next.
        h.userinfo_view.setData(info);
        h.userinfo_view.setProductId(productId);

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // Calls back with the bare SimpleUserInfo; the product id is not included.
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

        }
    }

}
