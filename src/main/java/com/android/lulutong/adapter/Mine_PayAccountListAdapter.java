/*
 * Lists payout accounts, one row each showing account name, ID card, account number and phone.
 * setData replaces the list reference and redraws all rows. Only the row's edit button, not the
 * whole row, sends that row's PayAccountInfo to the CommCallBack given at construction. Each
 * holder finds its five views once, and later binds only rewrite their contents.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.bean.PayAccountInfo;

import java.util.List;

public class Mine_PayAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Held by reference, not copied; null until setData is called, which getItemCount treats as an
     * empty list.
     */
    List<PayAccountInfo> list;

    public Mine_PayAccountListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<PayAccountInfo> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the item root are not applied.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_mine_payaccount_list, null, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        PayAccountInfo info = list.get(i);

        // All four fields are written on every bind, so a recycled row never keeps text from a
        // previous account; a null field leaves its TextView empty.
        holder.tv_name.setText(info.accountName);
        holder.tv_card.setText(info.idCard);
        holder.tv_account.setText(info.accountNum);
        holder.tv_phone.setText(info.phone);

        // The listener is replaced on each bind so the edit button of a recycled row reports the
        // account now bound to it; with a null callBack, taps do nothing.
        holder.ctv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });

    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_card, tv_account, tv_phone;
        Comm_SubmitBtnView ctv_edit;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_card = itemView.findViewById(R.id.tv_card);
            tv_account = itemView.findViewById(R.id.tv_account);
            ctv_edit = itemView.findViewById(R.id.ctv_edit);
            tv_phone = itemView.findViewById(R.id.tv_phone);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
