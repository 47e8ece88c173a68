/*
 * Renders the sections of a task flow, each with an optional title, remark and nested list of step
 * images, and opens an image viewer when an image is tapped. Each bind first hides every optional
 * view, then shows only the ones the section has data for, so a recycled row never keeps the
 * previous section's content. The nested TaskDetail_FlowImgListAdapter gets its layout manager,
 * spacing, data and click listener on every bind. Its click listener gathers image URLs from all
 * sections, so the viewer pages across the whole flow. A tap on the row itself passes the
 * section's FlowData to the outer callback.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.view.GridSpacingItemDecoration;
import com.android.lulutong.R;
import com.android.lulutong.responce.TaskDetail_FlowData;
import com.android.lulutong.ui.activity.BigImage_CommActitivty;
import com.android.lulutong.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDetail_FlowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public CommCallBack callBack_video;

    int imageType; // 1:2张图 2一张图

    List<TaskDetail_FlowData.FlowData> list;

    public TaskDetail_FlowListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<TaskDetail_FlowData.FlowData> list,int imageType){
        this.list = list;
        this.imageType =imageType;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_flow, null, false);
        return new ContentViewHolder(vg);

    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_tasktitle,tv_tips,tv_remark;
        RecyclerView recyclerview;
        TaskDetail_FlowImgListAdapter adapter;
        CommCallBack callBack;
        GridSpacingItemDecoration itemDecoration;
        JzvdStd jz_video;
        View view_last_space;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            tv_tasktitle= itemView.findViewById(R.id.tv_tasktitle);
            tv_remark= itemView.findViewById(R.id.tv_remark);
            jz_video= itemView.findViewById(R.id.jz_video);
            view_last_space= itemView.findViewById(R.id.view_last_space);
            // Sets the player library's static Wi-Fi tip flag, which affects every player, not
            // only this row's.
            JzvdStd.WIFI_TIP_DIALOG_SHOWED = true;
            jz_video.fullscreenButton.setVisibility(View.VISIBLE);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // The image click listener is supplied later, through setCallBack in onBindViewHolder.
            adapter = new TaskDetail_FlowImgListAdapter(mContext,callBack);
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        ContentViewHolder viewHolder = (ContentViewHolder)holder;
        TaskDetail_FlowData.FlowData info = list.get(position);

        // Hides every optional view before the checks below; without this, a recycled row would
        // keep the last section's title, video or images.
        viewHolder.tv_tasktitle.setVisibility(View.GONE);
        viewHolder.jz_video.setVisibility(View.GONE);
        viewHolder.tv_tips.setVisibility(View.GONE);
        viewHolder.tv_remark.setVisibility(View.GONE);
        viewHolder.recyclerview.setVisibility(View.GONE);

        // Only the last section shows the extra bottom spacer.
        if(position == getItemCount()-1){
            viewHolder.view_last_space.setVisibility(View.VISIBLE);
        }else{
            viewHolder.view_last_space.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(info.title)){
            viewHolder.tv_tasktitle.setText(info.title);
            viewHolder.tv_tasktitle.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(info.remark)){
            Log.i("test:"+Html.fromHtml(Util.removeTag_p(info.remark)));
            viewHolder.tv_remark.setText(info.remark);
            viewHolder.tv_remark.setVisibility(View.VISIBLE);
        }

        if(info.steps!=null&&info.steps.size()>0){
            viewHolder.recyclerview.setVisibility(View.VISIBLE);
            int marginH_item = com.android.baselibrary.util.Util.dip2px(mContext, 11);
            // Removes the decoration added by an earlier bind; otherwise each bind on a reused
            // holder would stack another gap.
            if (viewHolder.itemDecoration != null) {
                viewHolder.recyclerview.removeItemDecoration(viewHolder.itemDecoration);
            }
            // imageType 2 stacks the images in one column; any other value uses a 2-column grid
            // with an 11dp gap.
            if(imageType==2){
                viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            }else {
                viewHolder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
                viewHolder.itemDecoration = new GridSpacingItemDecoration(2, marginH_item, false);
                viewHolder.recyclerview.addItemDecoration(viewHolder.itemDecoration);
            }
            // The count is always 2 here, so in grid mode each cell is half the container width
            // minus one gap.
            viewHolder.adapter.setData(info.steps,2,marginH_item,imageType);
            viewHolder.adapter.setCallBack(new CommCallBack() {
                @Override
                public void onResult(Object result) {
                    // Builds one URL list from every section's steps in order, so the viewer's
                    // index counts across sections. Example: with sections of 2 and 3 images,
                    // tapping the first image of the second section opens index 2. If the same URL
                    // appears twice, indexOf returns the first match.
                    String url = (String) result;
                    List<String> list_url = new ArrayList<>();
                    for(TaskDetail_FlowData.FlowData flowData:TaskDetail_FlowListAdapter.this.list){
                        if(flowData.steps!=null && flowData.steps.size()>0){
                            for(TaskDetail_FlowData.Step s:flowData.steps){
                                list_url.add(s.imageUrl);
                            }
                        }
                    }
                    Intent intent = new Intent(mContext, BigImage_CommActitivty.class);
                    intent.putExtra("imgs", (Serializable) list_url);
                    intent.putExtra("currentIndex",list_url.indexOf(url));
                    mContext.startActivity(intent);
                }
            });
        }

        // A tap on the row area outside the images passes the whole FlowData to the outer
        // callback.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    callBack.onResult(info);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

}
