/*
 * Shows sort options, highlighting at most one of them along with its direction arrow. setSelect
 * stores the chosen position and a direction code, then redraws. Each bind compares its own
 * position with that stored selection. Taps only report the item through the callback, so the
 * caller decides the new position and direction and calls setSelect.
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
import com.android.lulutong.bean.CommObjectInfo;

import java.util.List;

/**
 * 首页排序列表
 */
public class HomeData_PaiXuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;
    public HomeData_PaiXuAdapter(Context context, CommCallBack callback) {
        this.mContext = context;
        this.callBack = callback;
    }
    List<CommObjectInfo> list;
    public void setData(List<CommObjectInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Starts at -1, which matches no position, so no row is highlighted until setSelect is called.
     */
    int select = -1; //当前选定的下标
    /**
     * Bind also accepts -1, which shows the neutral icon on the highlighted row.
     */
    int type = 0; //0倒序 1正序
    public void setSelect(int i, int type) {
        this.select = i;
        this.type = type;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_homedata_paixu, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        CommObjectInfo info = list.get(position);
        contentViewHolder.tv_name.setText(info.key);
        // Example: after setSelect(2, 1), row 2 shows the up arrow and every other row shows the
        // neutral one; setSelect(2, 0) gives row 2 the down arrow instead.
        if(select == position){
            switch (type){
                case -1:
                    contentViewHolder.iv_img.setImageResource(R.drawable.ico_paixu_default);
                    break;
                case 0:
                    contentViewHolder.iv_img.setImageResource(R.drawable.ico_paixu_down);
                    break;
                case 1:
                    contentViewHolder.iv_img.setImageResource(R.drawable.ico_paixu_up);
                    break;
            }
        }else{
            contentViewHolder.iv_img.setImageResource(R.drawable.ico_paixu_default);
        }

        // Only the selected row is dark and bold; the others are gray and regular. Both styles are
        // set on every bind because holders are reused.
        if(select == position){
            contentViewHolder.tv_name.setTextColor(Color.parseColor("#292929"));
            contentViewHolder.tv_name.getPaint().setFakeBoldText(true);
        }else {
            contentViewHolder.tv_name.setTextColor(Color.parseColor("#AEAEAE"));
            contentViewHolder.tv_name.getPaint().setFakeBoldText(false);
        }
        //点击
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onResult(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        ImageView iv_img;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }
}
