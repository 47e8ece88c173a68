/*
 * Lists the TaskInfo entries of one commission page and serves as the inner list of
 * UserYongjinDetail_ListDetailAdapter. Each row shows a numbered title, the task name and the
 * price. Taps go to the CommCallBack, which that outer adapter passes as null.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.responce.YongJinDetail_UserData;

import java.util.List;

public class UserYongjinDetail_ListDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    List<YongJinDetail_UserData.TaskInfo> list;
    
    public UserYongjinDetail_ListDetailItemAdapter(Context context,CommCallBack callBack){
        this.mContext = context;
        this.callBack = callBack;
    }
    
    public void setData(List<YongJinDetail_UserData.TaskInfo> data){
        this.list = data;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_subtask, null, false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        YongJinDetail_UserData.TaskInfo info = list.get(position);
        // The number is the 1-based position, and the bracket holds taskSettlementType after "T+";
        // for example, position 1 with taskSettlementType 3 gives "任务2（T+3）：".
        holder.tv_title.setText("任务"+(position+1)+"（T+"+info.taskSettlementType+"）：");
        holder.tv_name.setText(info.productTaskName);
        // The double price is turned into a string by concatenation with "" and passed to
        // Util.numDecimalFormat along with 2.
        holder.tv_money.setText(Util.numDecimalFormat("" + info.price,2));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // A null list, as before setData is first called, gives zero rows instead of failing.
        return list == null ? 0 : list.size();
    }
    
    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name, tv_money, tv_title;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
