/*
 * Shows one row per task entry for a day. Each row shows two counts and a commission amount with a
 * currency sign in front. The owner passes the list in through setData, and a tap on a row passes
 * that row's entry to the callback if one was given. UserDetail_ProductDetail_DetailListAdapter
 * nests this adapter inside each of its day rows and creates it with a null callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.UserDetail_ProductDetailData;

import java.util.List;

public class UserDetail_ProductDetail_DetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<UserDetail_ProductDetailData.TaskList> list;
    CommCallBack callBack;


    public UserDetail_ProductDetail_DetailItemAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;

    }

    /**
     * The caller's list is kept by reference, not copied, and every row is then redrawn. Passing
     * null leaves zero rows, because getItemCount checks for null.
     */
    public void setData(List<UserDetail_ProductDetailData.TaskList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup rootview = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_userdetail_zuodan_detail, null, false);
        return new ContentViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        UserDetail_ProductDetailData.TaskList info = list.get(position);
        // Adding an empty string turns the number into text, so the String overload of setText is
        // used rather than the int overload, which would read the value as a resource id.
        cHolder.tv_zuodan.setText(info.totalSettlement+"");
        cHolder.tv_hege.setText(info.totalSettlementSuccess+"");
        cHolder.tv_yongjin.setText("￥ "+info.totalCommission);
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside a day row this adapter is built with a null callback, so there a tap on a
                // task row does nothing.
                if (callBack!=null) {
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

        TextView tv_zuodan;
        TextView tv_hege;
        TextView tv_yongjin;


        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_zuodan = itemView.findViewById(R.id.tv_zuodan);
            tv_hege = itemView.findViewById(R.id.tv_hege);
            tv_yongjin = itemView.findViewById(R.id.tv_yongjin);

        }
    }
}
