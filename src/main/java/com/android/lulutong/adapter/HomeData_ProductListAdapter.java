/*
 * Lists products, and each row holds a product summary view above a nested list of the product's
 * sub-tasks. Each bind builds a label string from the product's tasks. It passes that string, the
 * task count and the product fields to ProductInfo_View, and hands the same task list to the row's
 * HomeData_Product_SubDataAdapter. The date range from setTimeDate is passed on to every product
 * view. A tap on the row or on any sub-task row reports the parent ProductInfo through the
 * callback.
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
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.bean.Product_SubTaskInfo;
import com.android.lulutong.ui.view.ProductInfo_View;

import java.util.List;

/**
 * 产品信息列表
 */
public class HomeData_ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public HomeData_ProductListAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    List<ProductInfo> list;
    public void setData(List<ProductInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Both are empty strings until setTimeDate is called.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Does not redraw; the new range reaches the product views only when rows are next bound.
     */
    public void setTimeDate(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_homedata_productlist, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        ProductInfo info = list.get(position);
        String names = "";
        //领单名字
        for(Product_SubTaskInfo subTaskInfo : info.taskList){
            names += "" + subTaskInfo.taskName + "(T+" + subTaskInfo.taskSettlementType + ")  ";
        }
        // The task count is passed as text.
        contentViewHolder.productview.setData(info.productIcon, info.productName, "" + info.taskList.size(), info.productSettlementType, info.productId, names);
        contentViewHolder.productview.setTimeDate(startTime, endTime);

        contentViewHolder.adapter.setData(info.taskList);

        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onResult(info);
                }
            }
        });

        // A new callback is set on every bind, so the nested adapter always reports this row's
        // current product and not one from an earlier bind.
        contentViewHolder.adapter.setCallBack(new CommCallBack() {
            @Override
            public void onResult(Object object) {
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
        RecyclerView recyclerview;
        /**
         * Built once per holder with a null callback, which each bind then replaces.
         */
        HomeData_Product_SubDataAdapter adapter;
        ProductInfo_View productview;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            productview = itemView.findViewById(R.id.productview);

            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if(adapter == null){
                adapter = new HomeData_Product_SubDataAdapter(mContext, null);
                recyclerview.setAdapter(adapter);
            }
        }
    }
}
