/*
 * Lists products that have pending commission. Each row shows the product's header in a
 * ProductInfo_View, a nested Home_DaiPeiYongJin_DetailAdapter with the product's tasks, a start
 * time and a submit button. What the button does depends on the current user's memberType. Type 1
 * marks the product as read through updateSaleRead. Any other type sends the task amounts edited
 * in the nested list through updatePendingCommission. On success both requests show a toast and
 * call callBack with null. When the commission request fails, the server's per-task failure list
 * goes back to that row's nested adapter so it can flag the rejected tasks.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.Home_DaiPeiYongJinData;
import com.android.lulutong.responce.SetYongjinFailureData;
import com.android.lulutong.ui.view.ProductInfo_View;

import java.util.List;

public class Home_DaiPeiYongJinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    public Home_DaiPeiYongJinAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    List<Home_DaiPeiYongJinData> list;

    public void setData(List<Home_DaiPeiYongJinData> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_daipeiyongjin, null, false);
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContentViewHolder myHolder = (ContentViewHolder) holder;
        final Home_DaiPeiYongJinData info = list.get(position);
        // The settlement type is passed once as text and once as its raw value, and the last
        // argument is null.
        myHolder.productview.setData(info.productIcon,info.productName,""+info.productSettlementType,info.productSettlementType,info.productId,null);
        // Each holder keeps one nested adapter, so a rebind replaces that adapter's task list
        // instead of building a new adapter.
        myHolder.adapter.setData(info.list);
        myHolder.tv_begintime.setText(info.productCreateTime);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });
        // getNumList runs when the button is clicked, not at bind time, so it picks up prices the
        // user edited in the nested rows since the last bind.
        myHolder.csb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's memberType is read from UserManager on each click, so the branch
                // follows the user stored at that moment.
                if(UserManager.getUserInfo(mContext).memberType==1){
                    updateSaleRead(info.productId,myHolder.adapter.getNumList());
                }else{
                    updatePendingCommission(info.productId,myHolder.adapter.getNumList(),myHolder.adapter);
                }

            }
        });

        // The button label is chosen by the same memberType test as the click branch above, so the
        // label matches the request sent.
        if(UserManager.getUserInfo(mContext).memberType==1){
            myHolder.csb_submit.setText("知道了");
        }else{
            myHolder.csb_submit.setText("使用");
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        ProductInfo_View productview;
        RecyclerView recyclerview;
        TextView tv_begintime;
        Home_DaiPeiYongJin_DetailAdapter adapter;
        Comm_SubmitBtnView csb_submit;

        public ContentViewHolder(View itemView) {
            super(itemView);
            productview = itemView.findViewById(R.id.productview);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // The nested list gets a vertical LinearLayoutManager once per holder, when the holder
            // is created.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // The holder has just been built, so this creates its one detail adapter. The adapter
            // gets no callback, so taps on nested task rows report nothing.
            if(adapter==null){
                adapter = new Home_DaiPeiYongJin_DetailAdapter(mContext,null);
                recyclerview.setAdapter(adapter);
            }
            tv_begintime = itemView.findViewById(R.id.tv_begintime);
            csb_submit = itemView.findViewById(R.id.csb_submit);
        }
    }
    /**
     * 一键设置
     */
    private void updatePendingCommission (final int productId,final Object numList,final Home_DaiPeiYongJin_DetailAdapter adapter) {
        // productId and the list of SetYongJin_Request built by the nested adapter go to
        // Api_Home_Manager. A failure response carries a list of SetYongjinFailureData.
        Api_Home_Manager.updatePendingCommission(mContext, productId, numList, new OkHttpCallBack<BaseResponce<List<SetYongjinFailureData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<SetYongjinFailureData>> responce) {
                CommToast.showToast(mContext, "设置成功");
                if (callBack != null) {
                    // null is passed here, while row taps pass the row's data, so the listener can
                    // tell a finished submit from a tap.
                    callBack.onResult(null);
                }
            }

            @Override
            public void onFailure(BaseResponce<List<SetYongjinFailureData>> responce) {
                // The loading indicator is dismissed and the server's msg is shown before the
                // failure data is applied.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
                // Any exception raised while reading or applying the failure data is swallowed,
                // leaving the toast as the only feedback.
                try{
                    adapter.setFailureDataList(responce.getData());
                }catch(Exception e){}

            }
        });
    }
    /**
     * 标记已读
     */
    private void updateSaleRead(final int productId,final Object numList) {
        // Only productId is sent on this path.
        Api_Home_Manager.updateSaleRead(mContext, productId,new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
                CommToast.showToast(mContext, "设置成功");
                if (callBack != null) {
                    // As with a commission submit, success reports null to the callback.
                    callBack.onResult(null);
                }
            }

            @Override
            public void onFailure(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);

            }
        });
    }
}
