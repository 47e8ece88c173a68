/*
 * Binds withdrawal records into cards made of labelled TiXian_ItemView fields plus three panels,
 * exactly one of which is shown for each status value from 0 to 5. Every field gets its content on
 * every bind, including fields in hidden panels, so panel visibility alone decides what the user
 * sees. The status also picks the icon. A tap on a card forwards its TiXianListInfo to the
 * callback if one was given.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.bean.TiXianListInfo;
import com.android.lulutong.ui.view.TiXian_ItemView;

import java.util.List;

/**
 * 提现 记录列表适配器
 */
public class TiXian_RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;
    /**
     * Null until setData; getItemCount returns 0 then.
     */
    List<TiXianListInfo> list;

    public TiXian_RecordListAdapter(Context context, CommCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    public void setData(List<TiXianListInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_tixian_record_list,null,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder= (ContentViewHolder) holder;

        TiXianListInfo info = list.get(position);

        // Fields are set every time so a recycled card never keeps values from the record it
        // showed before.
        contentViewHolder.txiv_shenqingshijian.setContent(info.applyTime);
        contentViewHolder.txiv_shengqingjie.setContent(info.applyScore);
        contentViewHolder.txiv_zhanghuleixing.setContent(info.grantType);
        contentViewHolder.txiv_zhanghushouji.setContent(info.phone);
        contentViewHolder.txiv_zhanghushiming.setContent(info.accountName);
        // accountType 1 passes the number through Util.getCardText; any other type shows
        // accountNum as it is.
        if (info.accountType == 1) {
            contentViewHolder.txiv_shoukuanzhanghu.setContent(Util.getCardText(info.accountNum));
        } else {
            contentViewHolder.txiv_shoukuanzhanghu.setContent(info.accountNum);
        }
        // The same arrivalTime feeds two fields, one with the "预计" prefix and one without.
        contentViewHolder.txiv_yujidaozhangshijian.setContent("预计" + info.arrivalTime);
        contentViewHolder.txiv_daozhangshijian.setContent(info.arrivalTime);
        contentViewHolder.txiv_daozhangjine.setContent(info.arrivalScore);
        contentViewHolder.txiv_tuikuanshijian.setContent(info.refundTime);
        contentViewHolder.txiv_tuikuanjine.setContent(info.refundScore);
        contentViewHolder.txiv_tuikuanyuanyin.setContent(info.remark);

        // All three panels are hidden first and the switch then shows one; without this reset a
        // recycled card could show two panels at once.
        contentViewHolder.ll_daidaikuan.setVisibility(View.GONE);
        contentViewHolder.ll_daozhang.setVisibility(View.GONE);
        contentViewHolder.ll_tuikuan.setVisibility(View.GONE);

        // Status 0 and 2 show the same panel and icon, 3 shows the arrived panel, and 1, 4 and 5
        // share the refund panel. Any other value leaves all panels hidden and does not change
        // iv_img.
        switch (info.status) {
            case 0: {
                contentViewHolder.iv_img.setImageResource(R.drawable.ico_tixian_daidakuan);
                contentViewHolder.ll_daidaikuan.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                contentViewHolder.iv_img.setImageResource(R.drawable.ico_tixian_daidakuan);
                contentViewHolder.ll_daidaikuan.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                contentViewHolder.ll_daozhang.setVisibility(View.VISIBLE);
                contentViewHolder.iv_img.setImageResource(R.drawable.ico_tixian_yidaozhang);
                break;
            }
            // These three cases fall through to one block, so all three statuses get the refund
            // panel and icon.
            case 1:
            case 4:
            case 5: {
                contentViewHolder.ll_tuikuan.setVisibility(View.VISIBLE);
                contentViewHolder.iv_img.setImageResource(R.drawable.ico_tixian_yituikuan);
                break;
            }
        }

        // The listener captures this bind's info, so a recycled card reports the record it now
        // shows.
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.onResult(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_img;
        LinearLayout ll_daidaikuan, ll_daozhang, ll_tuikuan;
        TiXian_ItemView txiv_shenqingshijian, txiv_shengqingjie, txiv_zhanghuleixing, txiv_shoukuanzhanghu,
                txiv_yujidaozhangshijian, txiv_daozhangshijian, txiv_daozhangjine, txiv_tuikuanshijian,
                txiv_tuikuanjine, txiv_tuikuanyuanyin, txiv_zhanghushouji, txiv_zhanghushiming;

        /**
         * Every view lookup happens once per holder; onBindViewHolder only sets content, icons and
         * visibility.
         */
        public ContentViewHolder(View itemView) {
            super(itemView);

            txiv_shenqingshijian = itemView.findViewById(R.id.txiv_shenqingshijian);
            txiv_shengqingjie = itemView.findViewById(R.id.txiv_shengqingjie);
            txiv_zhanghuleixing = itemView.findViewById(R.id.txiv_zhanghuleixing);
            txiv_shoukuanzhanghu = itemView.findViewById(R.id.txiv_shoukuanzhanghu);
            txiv_daozhangshijian = itemView.findViewById(R.id.txiv_daozhangshijian);
            txiv_daozhangjine = itemView.findViewById(R.id.txiv_daozhangjine);
            txiv_tuikuanshijian = itemView.findViewById(R.id.txiv_tuikuanshijian);
            txiv_tuikuanjine = itemView.findViewById(R.id.txiv_tuikuanjine);
            txiv_tuikuanyuanyin = itemView.findViewById(R.id.txiv_tuikuanyuanyin);
            txiv_zhanghushouji = itemView.findViewById(R.id.txiv_zhanghushouji);
            txiv_yujidaozhangshijian = itemView.findViewById(R.id.txiv_yujidaozhangshijian);
            txiv_zhanghushiming = itemView.findViewById(R.id.txiv_zhanghushiming);
            iv_img = itemView.findViewById(R.id.iv_img);
            ll_daozhang = itemView.findViewById(R.id.ll_daozhang);
            ll_tuikuan = itemView.findViewById(R.id.ll_tuikuan);
            ll_daidaikuan = itemView.findViewById(R.id.ll_daidaikuan);
        }
    }
}
