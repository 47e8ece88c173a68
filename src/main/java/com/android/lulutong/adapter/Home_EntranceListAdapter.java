/*
 * Builds the home entrance items, each a quarter of the screen width less 20dp, showing a name, an
 * image and an optional "new" badge. The width is computed once in the constructor and applied to
 * every holder. setData replaces the items, and setYongJin_HasNew toggles the badge. Both redraw
 * all items. A tap sends the item's Home_EntranceInfo to the callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.bean.Home_EntranceInfo;

import java.util.List;

public class Home_EntranceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    int width = 0;


    public Home_EntranceListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
        // Integer division truncates. For example, if Util.dip2px turns 20dp into 60px on a
        // 1080px-wide screen, each item is (1080 - 60) / 4 = 255px.
        width = (mContext.getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, 20)) / 4;

    }

    List<Home_EntranceInfo> list;
    boolean yongJin_HasNew = false;

    public void setData(List<Home_EntranceInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Redraws every item, because the badge check runs in onBindViewHolder.
     */
    public void setYongJin_HasNew(boolean yongJin_HasNew) {
        this.yongJin_HasNew = yongJin_HasNew;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_entrance, null, false);
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContentViewHolder myHolder = (ContentViewHolder) holder;
        final Home_EntranceInfo info = list.get(position);
        myHolder.tv_text.setText(info.name);
        // -1 is passed as GlideUtil's default image value for this slot.
        GlideUtil.displayImage(mContext,info.pic,myHolder.iv_img,-1);

        // The badge is hidden on each bind so a reused holder does not keep it. It then shows only
        // when the entry's name equals one of the two literal labels and the flag is set, so the
        // match depends on the exact display name.
        myHolder.view_new.setVisibility(View.GONE);
        if(("待置佣金".equals(info.name)||"佣金变化".equals(info.name)) && yongJin_HasNew){
            myHolder.view_new.setVisibility(View.VISIBLE);
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        TextView tv_text;
        ImageView iv_img;
        View view_new;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            iv_img = itemView.findViewById(R.id.iv_img);
            view_new = itemView.findViewById(R.id.view_new);
            // Every item gets the fixed width from the constructor and fills the parent's height.
            itemView.setLayoutParams(new AbsListView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
