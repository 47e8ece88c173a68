/*
 * Shows the records returned by cashout_record as one list, which refresh and load-more both
 * refetch from page 1 with a growing limit. refreshData resets the limit to 20 and loadMoreData
 * adds 20, and both go through getData. getData's response replaces the adapter's whole list and
 * picks the empty, content or error state. The first load comes from onResume, which refreshes
 * every time the screen becomes visible, while initData does nothing.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.TiXian_RecordListAdapter;
import com.android.lulutong.bean.TiXianListInfo;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.BaseListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TiXian_RecordListActivity extends BaseActivity {
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    TiXian_RecordListAdapter adapter;

    /**
     * page is never changed, so every request asks for the first page and limit alone grows the
     * list. For example, after two load-mores the limit is 60 and the first 60 records are
     * fetched.
     */
    int page = 1, limit = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlylist;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("提现记录");

        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data; only getData fills the list.
        adapter = new TiXian_RecordListAdapter(mContext, null);
        recyclerview.setAdapter(adapter);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    /**
     * Drops back to the first 20 records, shrinking a list that load-more had grown.
     */
    private void refreshData() {
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        limit += 20;
        getData();
    }

    /**
     * Runs on first show and on every return to this screen, so the list picks up records added in
     * the meantime.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void getData() {
        API_Manager.cashout_record(mContext, limit, page, new OkHttpCallBack<BaseResponce<BaseListData<TiXianListInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<TiXianListInfo>> result) {
                // Both finish calls run because the same request serves pull-to-refresh and
                // load-more.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                BaseListData<TiXianListInfo> listData = result.getData();
                // setData replaces the list with the larger result rather than appending to it, so
                // records already shown are fetched again.
                adapter.setData(listData.list);
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<TiXianListInfo>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                // A failed load-more also switches the whole screen to the error state.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    @Override
    protected void initData() {
    }

}
