/*
 * Shows notice entries, one row per Home_NoticeInfo, with title, time, content and an optional
 * image. The owner replaces the whole list through setData, which triggers a full redraw.
 * onBindViewHolder reads from that list and fills the four views looked up once per holder.
 * Tapping a row passes the notice to the optional callback.
 */
package com.android.lulutong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.GlideUtil;
import com.android.lulutong.R;
import com.android.lulutong.bean.Home_NoticeInfo;

import java.util.List;

public class Home_NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    public Home_NoticeListAdapter(Context mContext,CommCallBack callBack){
        this.mContext=mContext;
        this.callBack=callBack;
    }

    /**
     * Held by reference; null makes the list show zero rows.
     */
    List<Home_NoticeInfo>list;
    public void setData(List<Home_NoticeInfo> list){
        this.list=list;

        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_notice,null,false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder h=(ContentViewHolder)holder;
        Home_NoticeInfo info=list.get(position);

        h.tv_name.setText(info.title);
        h.tv_time.setText(info.createTime);
        h.tv_content.setText(info.content);
        // TextUtils.isEmpty is true for both null and "", so a notice without an image URL hides
        // the image view entirely. Both branches set visibility on purpose: a recycled holder may
        // still be GONE from an earlier notice without an image.
        if (TextUtils.isEmpty(info.img)){
            h.iv_img.setVisibility(View.GONE);
        }else {
            h.iv_img.setVisibility(View.VISIBLE);
            // Loads the URL through GlideUtil and passes ico_default_notice as its drawable
            // argument, so the row has a local image tied to the load.
            GlideUtil.displayImage(mContext,info.img,h.iv_img, R.drawable.ico_default_notice);
        }

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // Passes the notice captured for this bind, not a lookup by position.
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

        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        ImageView iv_img;
        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_content=itemView.findViewById(R.id.tv_content);
            iv_img=itemView.findViewById(R.id.iv_img);
        }
    }

}
