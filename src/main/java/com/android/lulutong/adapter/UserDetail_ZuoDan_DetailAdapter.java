/*
 * Shows one row per day of asset figures. Each row gives the day's time text, two counts, and a
 * score with a currency sign in front. UserDetail_ZuoDan_ListAdapter nests this adapter inside
 * each month row and creates it with a null callback. The list arrives through setData and is kept
 * by reference. A tap on a row passes that day's entry to the callback when one is set.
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
import com.android.lulutong.responce.HomeMine_MyAssetData;

import java.util.List;

public class UserDetail_ZuoDan_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<HomeMine_MyAssetData.DayDetails> list;
    CommCallBack callBack;


    public UserDetail_ZuoDan_DetailAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;

    }

    /**
     * Replaces the held list without copying it and redraws every row. A null list yields zero
     * rows through getItemCount.
     */
    public void setData(List<HomeMine_MyAssetData.DayDetails> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup rootview = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_userdetail_zuodan_detail1, null, false);
        return new ContentViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        HomeMine_MyAssetData.DayDetails info = list.get(position);
        // Adding an empty string turns each number into text, so the String overload of setText is
        // used instead of the int overload, which reads its argument as a resource id.
        cHolder.tv_zuodan.setText(info.makeListCount+"");
        cHolder.tv_hege.setText(info.settlementCount+"");
        cHolder.tv_yongjin.setText("￥ "+info.score);
        // The concatenation turns time into text whatever its type; a null time gives the text
        // "null".
        cHolder.tv_day.setText(info.time+"");
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with a null callback inside a month row, so there these taps do nothing.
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
        TextView tv_day;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_zuodan = itemView.findViewById(R.id.tv_zuodan);
            tv_hege = itemView.findViewById(R.id.tv_hege);
            tv_yongjin = itemView.findViewById(R.id.tv_yongjin);
            tv_day = itemView.findViewById(R.id.tv_day);
        }
    }
}
