/*
 * Shows a single-choice list of strings, highlighting the row whose text equals the selected value
 * with mainColor and white text, and drawing the others white with dark text. setData and
 * setSelect are independent, and each one redraws all rows. A tap passes the row's string to the
 * CommCallBack given at construction; the highlight moves only when the owner calls setSelect.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;

import java.util.List;

public class ProvincesList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Held by reference; null until setData, which getItemCount reports as zero rows.
     */
    List<String> list;
    /**
     * Null until setSelect; info.equals(null) is false, so no row is highlighted until a value is
     * set.
     */
    String select;

    public ProvincesList_Adapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<String> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setSelect(String data) {
        this.select = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_provinces, null, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        // The comparison is called on the list entry, so a null entry in the list throws here
        // while a null select does not.
        String info = list.get(i);
        holder.tv_text.setText(info);
        // Both branches set the colours so recycled rows drop a previous highlight; if the list
        // holds the same string twice, both rows are highlighted.
        if (info.equals(select)) {
            holder.ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.mainColor));
            holder.tv_text.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_text.setTextColor(Color.parseColor("#292929"));
        }

        // Replaced on every bind so the tap sends the string now in this row; with a null
        // callBack, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });

    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_text;
        ImageView iv_select;
        LinearLayout ll_content;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            iv_select = itemView.findViewById(R.id.iv_select);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
