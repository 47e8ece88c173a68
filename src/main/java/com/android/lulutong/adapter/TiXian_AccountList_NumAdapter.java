/*
 * Lists the numbers under one withdrawal account and marks the one whose id equals the current
 * selection with a colour and a visible icon. setData must be called before rows bind: it takes
 * the account, the selection and the account's accountList together. A tap sends the callback a
 * map with the keys "accountData" and "numInfo", so the receiver gets both the group and the
 * chosen number.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.TiXian_AccountData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现 账号列表子账号适配器
 */
public class TiXian_AccountList_NumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;
    List<TiXian_AccountData.TiXian_NumInfo> list;
    /**
     * Kept only so it can be put into the click map.
     */
    TiXian_AccountData accountData;
    TiXian_AccountData.TiXian_NumInfo currentAccount;

    public TiXian_AccountList_NumAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    /**
     * accountData must not be null, since its accountList is read directly; a null accountList
     * gives zero rows.
     */
    public void setData(TiXian_AccountData accountData, TiXian_AccountData.TiXian_NumInfo currentAccount) {
        this.accountData = accountData;
        this.currentAccount = currentAccount;
        this.list = accountData.accountList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_tixian_accountlist_num,null,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
        TiXian_AccountData.TiXian_NumInfo info = list.get(position);

        contentViewHolder.tv_account.setText(info.accountNum);

        // The match uses equals on the ids, not object identity, so a selection object from
        // another source still marks the row when the ids agree; with no selection nothing is
        // marked.
        if (currentAccount != null && info.id.equals(currentAccount.id)) {
            contentViewHolder.tv_account.setTextColor(Color.parseColor("#455BFF"));
            contentViewHolder.iv_img.setVisibility(View.VISIBLE);
        } else {
            contentViewHolder.tv_account.setTextColor(Color.parseColor("#292929"));
            contentViewHolder.iv_img.setVisibility(View.GONE);
        }

        // The map is built at tap time from the accountData held at that moment and this row's
        // info.
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("accountData", accountData);
                    map.put("numInfo", info);
                    callBack.onResult(map);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{

        TextView tv_account;
        ImageView iv_img;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_account = itemView.findViewById(R.id.tv_account);
            iv_img = itemView.findViewById(R.id.iv_img);

        }
    }
}
