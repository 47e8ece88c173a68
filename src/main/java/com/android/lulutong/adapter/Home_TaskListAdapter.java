/*
 * Shows the task list: one row per TaskInfo, drawn by a ProductInfo_View. Each bind turns the
 * task's sub-tasks into one summary string and hands it to the row view together with the task's
 * icon, name, level, settlement day and product id. The list is swapped through setData with a
 * full redraw. A tap sends the task to the optional callback wrapped in a map.
 */
package com.android.lulutong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.bean.TaskInfo;
import com.android.lulutong.ui.view.ProductInfo_View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-任务列表
 */
public class Home_TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    CommCallBack callBack;
    public Home_TaskListAdapter(Context mContext,CommCallBack callBack){
        this.mContext=mContext;
        this.callBack=callBack;
    }

    /**
     * Held by reference; null gives zero rows.
     */
    List<TaskInfo>list;
    public void setData(List<TaskInfo> list){
        this.list=list;

        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_tasklist,null,false);
        return new ContentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder h=(ContentViewHolder)holder;
        TaskInfo info=list.get(position);

        // The string is built again on every bind from info.taskList, which must be non-null. An
        // empty taskList gives "".
        String taskListDes = "";
        for (TaskInfo.SubTaskInfo subTaskInfo:info.taskList){
            // Each sub-task adds "name(T+settlementType)" and two spaces. For example, sub-tasks A
            // with settlementType 1 and B with 3 give "A(T+1)  B(T+3)  ", including the trailing
            // spaces.
            taskListDes += subTaskInfo.name+"(T+"+subTaskInfo.settlementType+")  ";
        }
        // taskLevel is turned into text by concatenation because this argument takes a String.
        h.productview.setData(info.icon,info.name, info.taskLevel+"",
                info.settlementDay,info.productId,taskListDes);

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // The receiver gets a Map holding the TaskInfo under the key "info", not the
                    // TaskInfo itself, so it must read that key.
                    Map<String,TaskInfo>map=new HashMap<>();
                    map.put("info",info);
                    callBack.onResult(map);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        ProductInfo_View productview;
        public ContentViewHolder(View itemView) {
            super(itemView);
            productview=itemView.findViewById(R.id.productview);

        }
    }

}
