/*
 * Lists withdrawal accounts in groups: each row shows the account name and remaining quota, and
 * nests a TiXian_AccountList_NumAdapter listing that account's numbers. The selected number,
 * currentAccount, is held here and handed to every nested adapter on bind, and the nested adapter
 * marks the match. The callback given here goes straight to each nested adapter, so taps on a
 * number reach it; taps on the group row itself are not handled.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.responce.TiXian_AccountData;

import java.util.List;

/**
 * 提现 账号列表适配器
 */
public class TiXian_AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;
    List<TiXian_AccountData> list;
    /**
     * Selection shared by all groups; setCurrentAccount redraws every row so each nested list
     * re-checks which entry to mark.
     */
    TiXian_AccountData.TiXian_NumInfo currentAccount;

    public TiXian_AccountListAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    public void setData(List<TiXian_AccountData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCurrentAccount(TiXian_AccountData.TiXian_NumInfo currentAccount) {
        this.currentAccount = currentAccount;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_tixian_accountlist,null,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
        TiXian_AccountData accountData = list.get(position);

        contentViewHolder.tv_name.setText(accountData.accountName);
        contentViewHolder.tv_edu.setText("额度剩余：" + accountData.score);

        // Passes the whole accountData so the nested adapter can return it together with the
        // tapped number.
        contentViewHolder.adapter.setData(accountData,currentAccount);

        // A score of exactly 0 gets the first colour and any other value gets the second; both
        // branches set a colour because holders are recycled.
        if (accountData.score == 0) {
            contentViewHolder.tv_edu.setTextColor(Color.parseColor("#FF3E47"));
        } else {
            contentViewHolder.tv_edu.setTextColor(Color.parseColor("#ff292929"));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name, tv_edu;
        RecyclerView recyclerview;
        TiXian_AccountList_NumAdapter adapter;

        public ContentViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_edu = itemView.findViewById(R.id.tv_edu);

            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

            if (adapter == null) {
                // Reusing the outer callback lets a tap in any group reach one listener, which
                // receives both the group and the number.
                adapter = new TiXian_AccountList_NumAdapter(mContext, callBack);
                recyclerview.setAdapter(adapter);
            }
        }
    }
}
