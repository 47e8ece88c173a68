/*
 * Shows a list of users, each with a whole-number stepper and a remark field, and collects the
 * rows with a score as requests. setData stores the caller's list, and each bind writes the
 * stepper value and the remark text straight back into that row's Data_UserSettlementInfo, so the
 * list itself holds the edited state. getUserList later reads that same list, so it reflects every
 * edit made before the call, including edits in rows since scrolled away.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.view.Comm_EditView;
import com.android.lulutong.R;
import com.android.lulutong.bean.Data_UserSettlementInfo;
import com.android.lulutong.request.FaFangJiangLi_Request;
import com.android.lulutong.ui.view.NumberAdd_View;
import com.android.lulutong.ui.view.UserInfo_View;

import java.util.ArrayList;
import java.util.List;

public class TaskDetail_FaFangJiangli_UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    List<Data_UserSettlementInfo> list;
    /**
     * Handed to each row's UserInfo_View on bind; rows already on screen keep the old value until
     * they are bound again.
     */
    public int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Keeps only rows whose score is above zero, in list order; for example, scores 5, 0 and 2
     * give two requests. setData must have been called first, since the loop reads the stored list
     * directly.
     */
    public List<FaFangJiangLi_Request> getUserList(){
        List<FaFangJiangLi_Request> list_result = new ArrayList<>();

        for(Data_UserSettlementInfo d:list){
            if(d.score>0){
                list_result.add(new FaFangJiangLi_Request(d.remark,d.score,d.userId));
            }
        }

        return list_result;

    }

    public TaskDetail_FaFangJiangli_UserListAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    public void setData(List<Data_UserSettlementInfo> list){
        this.list =list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_taskdetail_fafangjiangli_userlist, null, false);
        return new ContentViewHolder(vg);

    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        Comm_EditView et_remark ;
        UserInfo_View userinfo_view;
        NumberAdd_View number_view;
        public ContentViewHolder(View itemView) {
            super(itemView);

            userinfo_view = itemView.findViewById(R.id.userinfo_view);
            userinfo_view.showMoreIco(false);

            number_view = itemView.findViewById(R.id.number_view);
            // A step of 1 with no decimal places keeps the stepper on whole numbers, which matches
            // the int score it writes back.
            number_view.setDelta(1);
            number_view.setNumDecimalLength(0);

            et_remark = itemView.findViewById(R.id.et_remark);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        ContentViewHolder viewHolder = (ContentViewHolder)holder;

        Data_UserSettlementInfo info = list.get(position);

        viewHolder.userinfo_view.setProductId(productId);
        viewHolder.userinfo_view.setData(info.userId,info.headImageUrl,info.userName,info.makeListType);

        viewHolder.number_view.setNum(info.score);
        viewHolder.et_remark.setText(info.remark);

        // Both callbacks are replaced on every bind, so a recycled holder writes into the item it
        // now shows, not the one it showed before.
        viewHolder.number_view.setCallBack(new CommCallBack() {
            @Override
            public void onResult(Object num) {
                // The stepper reports a Double, and the cast drops any fraction, so 3.0 is stored
                // as 3.
                info.score = (int) ((Double) num).doubleValue();
            }
        });

        viewHolder.et_remark.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object result) {
                info.remark = viewHolder.et_remark.getText();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
}
