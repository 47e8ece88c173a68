/*
 * Displays a step's images either as fixed-size cells or as full-width images, and reports the
 * tapped image's URL through the callback. setData fixes the layout type and computes the cell
 * size once, before any binding. onBindViewHolder then applies that size for types other than 2;
 * for type 2 it waits for the loaded drawable and scales it to the container width. setCallBack
 * can swap the listener at any time, because the click handler reads the field only when the row
 * is tapped.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.view.RoundImageView;
import com.android.lulutong.R;
import com.android.lulutong.responce.TaskDetail_FlowData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class TaskDetail_FlowImgListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    List<TaskDetail_FlowData.Step> list ;
    /**
     * Cell size in pixels, derived in setData and applied to every row when the type is not 2.
     */
    double width,height;
    int count;
    int type = 0;
    /**
     * Screen width minus 50dp; it is also the width every type 2 image is scaled to.
     */
    double container_width = 0;

    public void setCallBack(CommCallBack callBack) {
        this.callBack = callBack;
    }

    public TaskDetail_FlowImgListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    /**
     * marginH_item is the gap between cells in pixels. Example on a 1080px screen at density 3:
     * the container is 1080 - 150 = 930; with count 2 and a 33px gap, the width is (930 - 33) / 2
     * = 448.5 and the height is 448.5 * 234 / 108 = 971.75, which becomes 448x971 on bind. With
     * count 1 the width is 620.
     */
    public void setData(List<TaskDetail_FlowData.Step> list,int count,int marginH_item, int type){
        this.list = list;
        this.type = type;
        this.count = count;

        container_width = mContext.getResources().getDisplayMetrics().widthPixels- Util.dip2px(mContext,50);
        if(count==1){
            width = container_width*2/3;
        }else {
            width = (container_width - marginH_item * (count-1))/ count;
        }
        height = width*234/108;

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_flow_img, null, false);
        return new ContentViewHolder(vg);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder)holder;
        TaskDetail_FlowData.Step info = list.get(position);

        // Type 2 drops the corner rounding and stretches the image to fill its bounds, because
        // those bounds are set later from the image's own ratio; other types keep the fixed cell
        // and fit the image inside it.
        if(type==2){
            viewHolder.iv_img.currRound = 0;
            viewHolder.iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        }else{
            viewHolder.iv_img.setScaleType(ImageView.ScaleType.FIT_CENTER);

            viewHolder.iv_img.setLayoutParams(new RelativeLayout.LayoutParams((int) width, (int) height));

            Log.i("count:"+count+" type:"+type+" width:"+width);

        }

        if(type==2){
            // Type 2 waits for the drawable to learn its aspect ratio, then scales it to the
            // container width. For example, a 600x1200 image in a 930px container gets a height of
            // 1860. The row's earlier load is cleared first, so a recycled row only gets its own
            // step's image.
            Glide.with(mContext).clear(viewHolder.target);
            viewHolder.target = Glide.with(mContext).load(info.imageUrl).into(new SimpleTarget<Drawable>() {
                @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    double w = resource.getIntrinsicWidth();
                    double h = resource.getIntrinsicHeight();

                    double scale = container_width/w;
                    viewHolder.iv_img.setLayoutParams(new RelativeLayout.LayoutParams((int) container_width, (int) (h*scale)));
                    viewHolder.iv_img.setImageDrawable(resource);

                }
            });
        }else{
            GlideUtil.displayImage(mContext, info.imageUrl, viewHolder.iv_img, -1);
        }

        // Sends the image URL, not the position; the listener set by the parent list looks the URL
        // up by value to find where the viewer should start.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    callBack.onResult(info.imageUrl);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        public RoundImageView iv_img;
        public TextView tv_name;
        /**
         * Holds this row's last type 2 load so that the next bind can clear it before starting a
         * new one.
         */
        SimpleTarget<Drawable> target;

        public ContentViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
