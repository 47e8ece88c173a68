/*
 * Shows a product's points settlement as monthly reward groups plus a separate subtask list, and
 * fills both from one getSettlementIntegralDetail reply. Pull-to-refresh, load-more, the retry
 * button and every onResume all lead to getData. getData first records which months are expanded,
 * then fetches and replaces both lists. Paging widens limit while page stays 1, so each reply
 * holds every row so far. openList carries the user's expanded groups across reloads.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.util.DateUtil;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.TaskDetail_JiFen_Adapter;
import com.android.lulutong.adapter.TaskDetail_JiFen_SubTaskListAdapter;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.TaskDetail_JiFenData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaskDetail_Tab3Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView   recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout         smartrefreshlayout;
    @BindView(R.id.recyclerview_subtask)
    RecyclerView               recyclerview_subtask;

    /**
     * Product whose settlement is fetched. It is public so the hosting screen can set it, and
     * getData reads it on each call.
     */
    public int                            productId;
    TaskDetail_JiFen_Adapter              adapter;
    TaskDetail_JiFen_SubTaskListAdapter   jiFenSubTaskListAdapter;

    /**
     * Nothing in this class changes page. Loading more raises limit instead, so every request
     * starts from the first row.
     */
    int            page     = 1;
    int            limit    = 20;
    /**
     * Dates of the month groups that were expanded before the latest reload, rebuilt by
     * saveHistory on each getData call.
     */
    List<String>   openList = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taskdetail_tab3;
    }

    @Override
    protected void initData() {

    }

    /**
     * Clears openList, then copies in the date of each expanded month in the adapter's current
     * list. With no list yet, openList stays empty and the current-month default applies.
     */
    private void saveHistory() {
        openList.clear();
        if(adapter.list != null)
        {
            for (TaskDetail_JiFenData.MonthRewardDate month:
                    adapter.list) {
                if(month.isOpen)
                    openList.add(month.date);
            }
        }
    }

    @Override
    protected void initView() {

        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with a null list, which saveHistory tolerates until the first reply arrives.
        adapter = new TaskDetail_JiFen_Adapter(mContext,null);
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



        recyclerview_subtask.setLayoutManager(new LinearLayoutManager(mContext));
        jiFenSubTaskListAdapter = new TaskDetail_JiFen_SubTaskListAdapter(mContext,null);
        recyclerview_subtask.setAdapter(jiFenSubTaskListAdapter);
    }

    private void refreshData() {
        limit = 20;
        getData();
    }


    private void loadMoreData() {
        // Widens the window by 20 rows. After a refresh and two load-mores, limit is 60 and the
        // reply covers rows 1 to 60.
        limit += 20;
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void getData() {
        // Must run before the request, because the reply replaces the adapter list and with it the
        // isOpen flags being read here.
        saveHistory();
        Api_Home_Manager.getSettlementIntegralDetail(mContext, page, limit, productId, new OkHttpCallBack<BaseResponce<TaskDetail_JiFenData>>() {

            @Override
            public void onSuccess(BaseResponce<TaskDetail_JiFenData> responce) {
                // Both are finished because the reply may answer either a refresh or a load-more.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                jiFenSubTaskListAdapter.setData(responce.getData().taskList);

                for (TaskDetail_JiFenData.MonthRewardDate date:
                     responce.getData().taskMonthRewardList.list) {
                    // Restores expanded months. If months A and B arrive and only A was open
                    // before, only A opens. If nothing was open, only the month DateUtil reports
                    // as current opens.
                    if(openList.size() > 0)
                    {
                        if(openList.contains(date.date))
                            date.isOpen = true;
                    }else
                    {
                        if(DateUtil.isCurrentMouth(date.date))
                            date.isOpen = true;
                    }
                }
                // Set after the flags are applied, so rows show the restored expansion.
                adapter.setData(responce.getData().taskMonthRewardList.list);

                // The empty view depends on the month list alone, not on the subtask list.
                if(adapter.getItemCount() == 0)
                {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                }else
                {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }

            }

            @Override
            public void onFailure(BaseResponce<TaskDetail_JiFenData> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext,responce.msg);
            }
        });
    }
}
