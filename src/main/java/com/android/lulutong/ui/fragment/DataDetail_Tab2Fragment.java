/*
 * Shows one product's settlement figures broken down by month. A header list holds that product's
 * single summary row, and the main list holds its month rows; both are filled from one
 * getSettlementDataByDate response. Pull-to-refresh, load-more and onResume all end in getData.
 * getData always asks for page 1 and varies only limit, so each load replaces the whole list
 * rather than appending to it. productId needs to be set before the fragment resumes, because
 * every request sends its current value.
 */
package com.android.lulutong.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.util.DateUtil;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.DataDetail_Date_MouthListAdapter;
import com.android.lulutong.adapter.HomeData_ProductListAdapter;
import com.android.lulutong.bean.Data_UserSettlementInfo;
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.manager.Api_Data_Manager;
import com.android.lulutong.responce.Data_MonthData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

public class DataDetail_Tab2Fragment extends BaseFragment {

    @BindView(R.id.recyclerview_head)
    RecyclerView recyclerview_head;



    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;

    /**
     * Month rows; item clicks are delivered to itemClick.
     */
    DataDetail_Date_MouthListAdapter adapter;
    /**
     * Header list that only ever holds the product summary; built with a null callback.
     */
    HomeData_ProductListAdapter adapter_head;

    /**
     * Never changed, so every request asks for the first page.
     */
    int page=1;
    /**
     * Row count requested: 20 after a refresh, then 40, 60 and so on, one step per load-more.
     */
    int limit=20;

    /**
     * Sent with every request, so it has to be assigned before onResume triggers the first load.
     */
    public int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_detail_tab2;
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DataDetail_Date_MouthListAdapter(mContext,itemClick);
        recyclerview.setAdapter(adapter);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });

        recyclerview_head.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_head = new HomeData_ProductListAdapter(mContext,null);
        recyclerview_head.setAdapter(adapter_head);

    }

    @Override
    protected void initData() {

    }

    /**
     * Shrinks the list back to the first 20 rows; public, so it can also be called from outside
     * the fragment.
     */
    public void refreshData(){
        limit=20;
        getData();
    }

    /**
     * Because page stays 1, this re-requests everything with 20 more rows instead of fetching only
     * the next block.
     */
    private void loadMoreData(){
        limit+=20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // No request is sent until the fragment has a context to pass to the API call and the
        // toast.
        if (mContext!=null){
            refreshData();
        }
    }
    boolean isFirst=true;
    private void getData(){
        Api_Data_Manager.getSettlementDataByDate(mContext,page, limit,productId,new OkHttpCallBack<BaseResponce<ProductInfo>>() {
            @Override
            public void onSuccess(BaseResponce<ProductInfo> responce) {
                ProductInfo data = responce.getData();
                List<Data_MonthData> list = data.monthSettlementDataPageVo.list;
                //设置默认打开当前月份 或者是上个月
                boolean hasCurrentMonth = false;
                // This loop only sets isOpen to true and never clears a flag.
                for (Data_MonthData dataMonthData : list) {
                    if (DateUtil.isCurrentMouth(dataMonthData.month)){
                        dataMonthData.isOpen=true;
                        hasCurrentMonth=true;
                    }
                }
                // Last month is opened only when no row matched the current month, e.g. a list
                // whose newest row is last month.
                if (hasCurrentMonth==false){
                    for (Data_MonthData dataMonthData : list) {
                        if (DateUtil.isLastMouth(dataMonthData.month)){
                            dataMonthData.isOpen=true;
                        }
                    }
                }
                // The header adapter takes a list, so the single ProductInfo is wrapped in a
                // one-element list.
                adapter_head.setData(Arrays.asList(data));
                adapter.setData(data.monthSettlementDataPageVo.list);
                // Both indicators are finished because this same callback answers refresh and
                // load-more requests.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The state follows the adapter's count after setData, so an empty month list
                // shows EMPTY.
                if (adapter.getItemCount()==0){
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                }else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<ProductInfo> responce) {
                // The error path also stops both indicators, then shows ERROR along with the
                // server's message.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext,responce.msg);
            }
        });
    }



    /**
     * Handed to the month adapter in initView; receives the clicked row as a
     * Data_UserSettlementInfo.
     */
    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object obj) {
            Data_UserSettlementInfo info = (Data_UserSettlementInfo) obj;
        }

    };
}
