/*
 * Edits one price per task of a product: each row shows a task number, the current price and a
 * NumberAdd_View whose changes are written straight back into the bound task object. getNumList
 * then reads those edited objects to build one SetYongJin_Request per task. setFailureDataList
 * marks rows whose task id appears in the failure list with a limit message. Both setters replace
 * their list reference and redraw every row. setData must be called before getNumList, which
 * iterates the list without a null check.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.bean.ProductDetail_ProductInfo;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.request.SetYongJin_Request;
import com.android.lulutong.responce.SetYongjinFailureData;
import com.android.lulutong.ui.view.NumberAdd_View;

import java.util.ArrayList;
import java.util.List;

public class Multiple_SetYongJin_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * The task objects are shared with the caller and changed in place by the number view
     * callback, so edits are visible through the caller's own list as well.
     */
    List<ProductDetail_ProductInfo.ProductDetail_TaskInfo> list;
    /**
     * Entries carry the task id as an int, while task rows carry it as a string; onBindViewHolder
     * parses the string to compare them.
     */
    List<SetYongjinFailureData> failureDataList;

    public Multiple_SetYongJin_DetailAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<ProductDetail_ProductInfo.ProductDetail_TaskInfo> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setFailureDataList(List<SetYongjinFailureData> data) {
        this.failureDataList = data;
        notifyDataSetChanged();
    }

    /**
     * One request per task in list order, with number taken from the possibly edited price and
     * status always 0; for example, two tasks at 1.5 and 2.0 give two requests with numbers 1.5
     * then 2.0.
     */
    public List<SetYongJin_Request> getNumList() {
        List<SetYongJin_Request> requests = new ArrayList<>();
        for (ProductDetail_ProductInfo.ProductDetail_TaskInfo info : list) {
            SetYongJin_Request request = new SetYongJin_Request();
            request.number = info.price;
            request.productTaskId = info.productTaskId;
            request.status = 0;
            requests.add(request);
        }
        return requests;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_daipeiyongjin_detail, null, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        ProductDetail_ProductInfo.ProductDetail_TaskInfo info = list.get(i);

        // Numbering is one-based from the adapter position, so position 0 shows 任务1.
        holder.tv_tasknum.setText("任务" + (i + 1) + "：");

        // These three views are hidden on every row; INVISIBLE rather than GONE keeps their space
        // in the layout.
        holder.tv_shangqi.setVisibility(View.INVISIBLE);
        holder.tv_youjiantou.setVisibility(View.INVISIBLE);
        holder.tv_shangjiantou.setVisibility(View.INVISIBLE);
        holder.tv_benqi.setText("￥" + Util.numDecimalFormat(info.price + "", 2));

        // Set on every bind so a recycled number view writes into the task now bound, not an
        // earlier one; the value is cast to Double.
        holder.number_view.setCallBack(new CommCallBack() {
            @Override
            public void onResult(Object data) {
                info.price = (Double) data;
            }
        });
        // For memberType 2 the field starts at 0.0. The callback is set first, so setNum writes the
        // shown value into info.price and getNumList returns what the row shows.
        if (UserManager.getUserInfo(mContext).memberType == 2) {
            holder.number_view.setNum(0.0);
        } else {
            holder.number_view.setNum(info.price);
        }

        // The tip is hidden first so recycled rows lose a stale message. Every matching failure
        // entry sets the text, so the last match wins. Example: task id "12" and a failure entry
        // with id 12 and number 5.0 show the limit ￥5.0. A task id that is not a number makes
        // Integer.parseInt throw.
        holder.tv_tips.setVisibility(View.GONE);
        if (failureDataList != null) {
            for (SetYongjinFailureData failureData : failureDataList) {
                if (failureData.productTaskId == Integer.parseInt(info.productTaskId)) {
                    holder.tv_tips.setVisibility(View.VISIBLE);
                    holder.tv_tips.setText("! 配置下级佣金需小于 ￥" + failureData.number);
                }
            }
        }

        // A tap on the whole row sends the task object to the callback, if one was given.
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

        TextView tv_shangqi, tv_benqi, tv_tips, tv_tasknum;
        NumberAdd_View number_view;
        ImageView tv_youjiantou, tv_shangjiantou;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_shangqi = itemView.findViewById(R.id.tv_shangqi);
            tv_benqi = itemView.findViewById(R.id.tv_benqi);
            number_view = itemView.findViewById(R.id.number_view);

            tv_youjiantou = itemView.findViewById(R.id.tv_youjiantou);
            tv_shangjiantou = itemView.findViewById(R.id.tv_shangjiantou);

            tv_tasknum = itemView.findViewById(R.id.tv_tasknum);
            tv_tips = itemView.findViewById(R.id.tv_tips);

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
