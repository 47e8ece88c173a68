/*
 * Lists sub-tasks of a commission setup as editable rows and turns the edited values back into
 * request objects. setData stores the caller's list, and each bound row's number view writes its
 * value straight into that row's price field through a callback, so getNumList later reads
 * whatever the user entered. On bind, the shown value is 0.0 or the stored price, depending on the
 * user's memberType. Tapping a row passes its sub-task object to the callback given at
 * construction.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.request.SetYongJin_Request;
import com.android.lulutong.responce.TaskDetail_YongJinData;
import com.android.lulutong.ui.view.NumberAdd_View;

import java.util.ArrayList;
import java.util.List;

public class TaskDetail_SetYongJin_UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    CommCallBack callBack;

    /**
     * Shared with the caller, not copied: the number-view callbacks change price on these same
     * objects.
     */
    List<TaskDetail_YongJinData.YongJin_SubTaskInfo> list;

    public TaskDetail_SetYongJin_UserAdapter(Context context, CommCallBack mCallBack) {
        mContext = context;
        this.callBack = mCallBack;
    }

    public void setData(List<TaskDetail_YongJinData.YongJin_SubTaskInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Builds one request per row, in list order, from the current price and productTaskId, with
     * status fixed at 0. setData must have been called with a non-null list first, because the
     * loop reads list directly.
     */
    public List<SetYongJin_Request> getNumList() {
        List<SetYongJin_Request> requests  = new ArrayList<>();
        for (TaskDetail_YongJinData.YongJin_SubTaskInfo yongJin_subTaskInfo : list) {
            SetYongJin_Request request = new SetYongJin_Request();
            request.number = yongJin_subTaskInfo.price;
            request.productTaskId = yongJin_subTaskInfo.productTaskId;
            request.status = 0;
            requests.add(request);
        }
        return requests;
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_taskname;
        NumberAdd_View number_view;
        TextView tv_tasknum;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_taskname = itemView.findViewById(R.id.tv_taskname);
            number_view = itemView.findViewById(R.id.number_view);
            tv_tasknum = itemView.findViewById(R.id.tv_tasknum);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_setyongjin_user, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        TaskDetail_YongJinData.YongJin_SubTaskInfo info = list.get(position);
        // The row label counts from 1, so position 0 shows "任务1：".
        contentViewHolder.tv_tasknum.setText("任务" + (position + 1) + "：");
        contentViewHolder.tv_taskname.setText(info.productTaskName);
        // A new listener is set on each bind, so a recycled number view writes to the sub-task it
        // now shows and not to the one it showed before.
        contentViewHolder.number_view.setCallBack(new CommCallBack() {
            @Override
            public void onResult(Object result) {
                // This is an unboxing cast: the number view must report a Double, otherwise it
                // throws ClassCastException.
                info.price = (double) result;
            }
        });
        // When memberType is 2, the number view starts at 0.0 instead of the row's price. The
        // listener is already set, so setNum writes the shown value into info.price.
        if (UserManager.getUserInfo(mContext).memberType == 2) {
            contentViewHolder.number_view.setNum(0.0);
        }else {
            contentViewHolder.number_view.setNum(info.price);
        }
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null) {
                    callBack.onResult(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setData supplies a list.
        return list == null ? 0 : list.size();
    }
}
