/*
 * Lists the tasks of one product, each as a row with this period's price, optionally last period's
 * price with arrows, a NumberAdd_View editor and a tip line. The editor's callback writes each
 * change back into the row's TaskInfo.price. getNumList then reads those prices to build the
 * submit request, so the shared TaskInfo objects are what link editing to sending.
 * setFailureDataList stores the server's rejected tasks and redraws, which shows a limit tip under
 * each matching row. For memberType 1 the editor area is hidden.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.request.SetYongJin_Request;
import com.android.lulutong.responce.Home_DaiPeiYongJinData;
import com.android.lulutong.responce.SetYongjinFailureData;
import com.android.lulutong.ui.view.NumberAdd_View;

import java.util.ArrayList;
import java.util.List;

public class Home_DaiPeiYongJin_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    CommCallBack callBack;

    public Home_DaiPeiYongJin_DetailAdapter(Context mContext, CommCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    List<Home_DaiPeiYongJinData.TaskInfo> list;

    public void setData(List<Home_DaiPeiYongJinData.TaskInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Stays set until replaced. While it is null, no row shows a tip.
     */
    List<SetYongjinFailureData> failureDataList;

    public void setFailureDataList(List<SetYongjinFailureData> failureDataList){
        this.failureDataList = failureDataList;
        notifyDataSetChanged();
    }

    /**
     * Needs setData to have been called with a non-null list, since it iterates list directly. It
     * builds one request per task in list order, each with number set to the task's current price
     * and status 0. For example, two tasks priced 1.5 and 2 give two requests carrying 1.5 and
     * 2.0.
     */
    public List<SetYongJin_Request> getNumList(){
        List<SetYongJin_Request> setYongJin_Requests = new ArrayList<>();
        for(Home_DaiPeiYongJinData.TaskInfo taskInfo:list){
            SetYongJin_Request request = new SetYongJin_Request();
            request.number = taskInfo.price;
            request.productTaskId = taskInfo.productTaskId;
            request.status = 0;
            setYongJin_Requests.add(request);
        }
        return setYongJin_Requests;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_daipeiyongjin_detail, null, false);
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContentViewHolder myHolder = (ContentViewHolder) holder;
        final Home_DaiPeiYongJinData.TaskInfo info = list.get(position);
        // Position is zero-based, so the first row is labelled task 1, followed by a full-width
        // colon.
        myHolder.tv_tasknum.setText("任务"+(position+1)+"：");
        // prePrice is turned into a string before Util.numDecimalFormat formats it to two
        // decimals.
        myHolder.tv_shangqi.setText("上期 ￥"+Util.numDecimalFormat(""+info.prePrice,2));

        // Visibilities are reset on every bind because holders are reused. Otherwise a row could
        // keep arrows left over from a previous task.
        myHolder.tv_shangqi.setVisibility(View.INVISIBLE);
        myHolder.tv_youjiantou.setVisibility(View.INVISIBLE);
        myHolder.tv_shangjiantou.setVisibility(View.GONE);
        // A prePrice of 0 counts as having no previous period, so only the current price is shown,
        // without the period prefix. With prePrice 2, the previous price and right arrow appear
        // and the current price gets its prefix. The up arrow then shows only for a strictly
        // higher price: 3 shows it, 2 does not.
        if(info.prePrice==0){
            myHolder.tv_benqi.setText("￥"+Util.numDecimalFormat(""+info.price,2));
        }else{
            myHolder.tv_shangqi.setVisibility(View.VISIBLE);
            myHolder.tv_youjiantou.setVisibility(View.VISIBLE);
            myHolder.tv_benqi.setText("本期 ￥"+Util.numDecimalFormat(""+info.price,2));
            if(info.price>info.prePrice){
                myHolder.tv_shangjiantou.setVisibility(View.VISIBLE);
            }else{
                myHolder.tv_shangjiantou.setVisibility(View.GONE);
            }
        }
        myHolder.number_view.setCallBack(new CommCallBack() {
            @Override
            public void onResult(Object data) {
                // The editor's value is cast to Double and written into the shared TaskInfo, which
                // getNumList reads on submit.
                info.price = (Double) data;
            }
        });
        // memberType 2 starts the editor at 0. The callback is set first, so setNum writes the
        // shown value into info.price and getNumList sends what the row shows.
        if(UserManager.getUserInfo(mContext).memberType==2){
            myHolder.number_view.setNum(0d);
        }else{
            myHolder.number_view.setNum(info.price);
        }

        // The tip is hidden first so a recycled row does not keep an old warning.
        myHolder.tv_tips.setVisibility(View.GONE);
        if(failureDataList!=null){
            for(SetYongjinFailureData failureData:failureDataList){
                // info.productTaskId is text parsed to int, so it must be numeric or parseInt
                // throws. If several failure entries match, the last one's number is the one
                // shown.
                if(failureData.productTaskId ==Integer.parseInt(info.productTaskId)){
                    myHolder.tv_tips.setVisibility(View.VISIBLE);
                    myHolder.tv_tips.setText("! 配置下级佣金需小于 ￥"+failureData.number);
                }
            }
        }


        // Rebound on each bind. The parent adapter passes a null callback, so these taps do
        // nothing there.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(info);
                }
            }
        });

        // memberType 1 only marks products as read, so its rows hide the editing area.
        if(UserManager.getUserInfo(mContext).memberType==1){
            myHolder.ll_yongjin_set_num.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shangqi,tv_tips,tv_tasknum;
        TextView tv_benqi;
        ImageView tv_youjiantou,tv_shangjiantou;
        NumberAdd_View number_view;
        LinearLayout ll_yongjin_set_num;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_shangqi = itemView.findViewById(R.id.tv_shangqi);
            tv_benqi = itemView.findViewById(R.id.tv_benqi);
            number_view = itemView.findViewById(R.id.number_view);
            tv_youjiantou = itemView.findViewById(R.id.tv_youjiantou);
            tv_shangjiantou = itemView.findViewById(R.id.tv_shangjiantou);
            tv_tasknum = itemView.findViewById(R.id.tv_tasknum);
            ll_yongjin_set_num = itemView.findViewById(R.id.ll_yongjin_set_num);
            tv_tips = itemView.findViewById(R.id.tv_tips);
        }
    }
}
