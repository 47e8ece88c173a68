/*
 * Shows notice messages as rows with a title, a creation time reformatted by
 * DateUtil.formatDateToMD, and the content text. setData replaces the list by reference and
 * redraws all rows, and a null list shows none. A tap passes the row's Home_MsgInfo to the
 * callback given at construction.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.DateUtil;
import com.android.lulutong.R;
import com.android.lulutong.bean.Home_MsgInfo;

import java.util.List;

public class Home_MsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    public Home_MsgListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    List<Home_MsgInfo> list;
    /**
     * Both patterns are handed to DateUtil.formatDateToMD. format1 describes a timestamp with
     * seconds, and format2 one without.
     */
    String format1 = "yyyy-MM-dd HH:mm:ss";
    String format2 = "yyyy-MM-dd HH:mm";

    public void setData(List<Home_MsgInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the item root's layout_* attributes are ignored, so the row uses
        // RecyclerView's default layout params.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_notice, null, false);
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContentViewHolder myHolder = (ContentViewHolder) holder;
        final Home_MsgInfo info = list.get(position);
        myHolder.tv_name.setText(info.title);
        // createTime goes through DateUtil on each bind, so how it is shown depends only on the
        // two patterns above.
        myHolder.tv_time.setText(DateUtil.formatDateToMD(info.createTime, format1, format2));
        myHolder.tv_content.setText(info.content);


        // The listener is reset on every bind so a reused holder reports the message it currently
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
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_time, tv_content;
        ImageView iv_img;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_img = itemView.findViewById(R.id.iv_img);

        }
    }
}
