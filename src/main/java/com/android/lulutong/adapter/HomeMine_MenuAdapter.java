package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.GlideUtil;
import com.android.lulutong.R;
import com.android.lulutong.responce.HomeMine_PageData;

import java.util.List;

public class HomeMine_MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    public HomeMine_MenuAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    List<HomeMine_PageData.Mine_ModuleInfo> list;

    public void setData(List<HomeMine_PageData.Mine_ModuleInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's layout_* attributes, so the row gets
        // RecyclerView's default params.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_homemine_menu, null, false);
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContentViewHolder myHolder = (ContentViewHolder) holder;
        final HomeMine_PageData.Mine_ModuleInfo info = list.get(position);
        myHolder.tv_text.setText(info.name);
        // The drawable is passed as GlideUtil's default image for this slot, so a row with no
        // usable pic still shows an image.
        GlideUtil.displayImage(mContext,info.pic,myHolder.tv_img,R.drawable.ico_default_img_fang);

        // The listener is rebound on each bind so a recycled holder sends the module it currently
        // shows.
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
        // A null list means no rows.
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        ImageView tv_img;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_img = itemView.findViewById(R.id.tv_img);
        }
    }
}
