/*
 * Shows one product's sub-tasks as rows, each with a numbered task label that includes its
 * settlement type, two settlement totals and a commission shown to two decimals. setData keeps the
 * caller's list by reference and redraws every row, and a null list gives no rows. Tapping a row
 * hands that row's Product_SubTaskInfo to the CommCallBack, which setCallBack can swap at any
 * time.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.bean.Product_SubTaskInfo;

import java.util.List;

public class HomeData_Product_SubDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    public HomeData_Product_SubDataAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setCallBack(CommCallBack callBack) {
        this.callBack = callBack;
    }

    List<Product_SubTaskInfo> list;

    public void setData(List<Product_SubTaskInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater ignores the root's layout_* attributes, so RecyclerView
        // gives the row default layout params.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_homedata_productlist_subdata, null, false);
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContentViewHolder myHolder = (ContentViewHolder) holder;
        final Product_SubTaskInfo info = list.get(position);
        // Position is zero-based, so the first row reads as task 1. For example, position 0 with
        // taskSettlementType 7 gives "任务1(T+7):".
        myHolder.tv_tasknum.setText("任务"+(position+1)+"(T+"+info.taskSettlementType+"):");
        myHolder.tv_zuodan.setText(info.totalSettlement);
        myHolder.tv_hege.setText(info.totalSettlementSuccess);
        myHolder.tv_yongjin.setText(Util.numDecimalFormat(info.totalCommission,2));


        // The listener is set again on every bind so a recycled holder reports the item it now
        // shows, captured in the final info.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack is read at click time, so a later setCallBack also applies to rows
                // already on screen.
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_zuodan, tv_hege, tv_yongjin,tv_tasknum;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_zuodan = itemView.findViewById(R.id.tv_zuodan);
            tv_hege = itemView.findViewById(R.id.tv_hege);
            tv_yongjin = itemView.findViewById(R.id.tv_yongjin);
            tv_tasknum = itemView.findViewById(R.id.tv_tasknum);
        }
    }
}
