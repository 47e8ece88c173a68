/*
 * Shows a list of cash detail entries in a RecyclerView, one row per entry with its product name,
 * score and an optional remark line. The owner supplies rows through setData, which replaces the
 * list reference and redraws every row. Tapping a row passes that row's entry to the CommCallBack
 * given at construction. Each holder looks up its three text views once, and they are reused on
 * every later bind.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.HomeMine_MyAsset_OfflineData;

import java.util.List;

public class Mine_MyAssetList_Offline_ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Held by reference, not copied; it stays null until setData is called, and getItemCount
     * reports zero rows while it is null.
     */
    List<HomeMine_MyAsset_OfflineData.CashDetails> list;

    public Mine_MyAssetList_Offline_ItemAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<HomeMine_MyAsset_OfflineData.CashDetails> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the item root in the XML are not applied to
        // the row.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_myasset_offline_item, null, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int posi) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        HomeMine_MyAsset_OfflineData.CashDetails info = list.get(posi);
        holder.tv_day.setText(info.productName);
        // Appending an empty string turns the score into text before it reaches setText.
        holder.tv_num.setText(info.score + "");

        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // row with no remark would keep showing the remark of an earlier row.
        if (!TextUtils.isEmpty(info.remark)) {
            holder.tv_remark.setText("备注：" + info.remark);
            holder.tv_remark.setVisibility(View.VISIBLE);
        } else {
            holder.tv_remark.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so a tap reports the entry now at this position, not
        // one bound earlier to the same recycled view; with a null callBack, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });

    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_day, tv_num, tv_remark;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_day = itemView.findViewById(R.id.tv_day);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
