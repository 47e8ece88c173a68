/*
 * Shows one of three monthly asset lists, chosen by the public index field. Index 0 shows asset
 * records, 1 shows cash-out records, and 2 shows offline records with their own adapter and
 * callback. Every request goes through getData, which first records which months are expanded. The
 * matching callback reopens those months in the new list before handing it to the adapter.
 * Pull-to-refresh, load-more and every resume rerun getData with a different row limit, and a
 * multi-state view shows loading, empty, error with retry, or content.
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
import com.android.lulutong.adapter.Mine_MyAssetListAdapter;
import com.android.lulutong.adapter.Mine_MyAssetList_OffLineAdapter;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.HomeMine_MyAssetData;
import com.android.lulutong.responce.HomeMine_MyAsset_OfflineData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Mine_MyAssetList_Fragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * page is never changed. Paging works by raising limit and refetching from page 1, so each
     * response carries the whole list loaded so far.
     */
    int page = 1;
    int limit = 20;
    /**
     * Must be set before the view is created, because initView reads it to pick the adapter. The
     * adapter of the other kind stays null.
     */
    public int index = 0;
    boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onlylist;
    }

    @Override
    protected void initData() {

    }

    Mine_MyAssetListAdapter adapter;
    Mine_MyAssetList_OffLineAdapter offLineAdapter;

    @Override
    protected void initView() {
        // Loading stays on screen until the first callback replaces it. Retry from the error state
        // keeps the current limit.
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });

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

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Index 2 gets the offline adapter. 0, 1 and any other value get the asset adapter,
        // although getData sends no request for other values.
        if (index == 2) {
            offLineAdapter = new Mine_MyAssetList_OffLineAdapter(mContext, null);
            recyclerview.setAdapter(offLineAdapter);
        } else {
            adapter = new Mine_MyAssetListAdapter(mContext, null);
            recyclerview.setAdapter(adapter);
        }

    }

    /**
     * Months that were expanded when the latest request started. saveHistory rebuilds it on every
     * getData.
     */
    List<String> openList = new ArrayList<>();

    // Remember which months are expanded so that a reload keeps them open
    private void saveHistory() {
        // Cleared first, so a month that was collapsed since the last load is not reopened.
        openList.clear();
        if (index == 2) {
            if (offLineAdapter.list != null) {
                for (HomeMine_MyAsset_OfflineData data : offLineAdapter.list) {
                    if (data.isOpen) {
                        openList.add(data.month);
                    }
                }
            }
        } else {
            if (adapter.list != null) {
                for (HomeMine_MyAssetData data : adapter.list) {
                    if (data.isOpen) {
                        openList.add(data.month);
                    }
                }
            }
        }
    }

    /**
     * Returns to the first 20 rows. For example, after two load-mores (limit 60) a refresh
     * requests 20 rows again.
     */
    private void refreshData() {
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // Grows the request by 20 rows while page stays 1. After two load-mores the request asks
        // for 60 rows from page 1.
        limit = limit + 20;
        getData();
    }

    @Override
    public void onResume() {
        // Runs on every return to the page, so coming back from another screen resets the list to
        // 20 rows.
        super.onResume();
        refreshData();
    }

    private void getData() {
        // Saved before the request, so the callback can match the new months against what was open
        // on screen.
        saveHistory();
        if (index == 0) {
            API_Manager.assets_list(mContext, limit, page, okHttpCallBack);
        } else if (index == 1) {
            API_Manager.cashOut_list(mContext, limit, page, okHttpCallBack);
        } else if (index == 2) {
            API_Manager.offline_list(mContext, limit, page, callBack_offline);
        }
    }

    OkHttpCallBack okHttpCallBack = new OkHttpCallBack<BaseResponce<BaseListData<HomeMine_MyAssetData>>>() {
        @Override
        public void onSuccess(BaseResponce<BaseListData<HomeMine_MyAssetData>> data) {
            // Both are finished because either gesture may have started this request.
            smartrefreshlayout.finishRefresh();
            smartrefreshlayout.finishLoadMore();
            for (HomeMine_MyAssetData info : data.getData().list) {
                // If any month was open, exactly those months reopen. Otherwise the current month
                // is opened, which is what the first load shows. For example, with March and May
                // open, a reload opens March and May only.
                if (openList.size() > 0) {
                    if (openList.contains(info.month)) {
                        info.isOpen = true;
                    }
                } else {
                    if (DateUtil.isCurrentMouth(info.month)) {
                        info.isOpen = true;
                    }
                }
            }
            adapter.setData(data.getData().list);
            // The count is checked after setData, so an empty response shows the empty state.
            if (adapter.getItemCount() == 0) {
                multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        }

        @Override
        public void onFailure(BaseResponce<BaseListData<HomeMine_MyAssetData>> data) {
            smartrefreshlayout.finishRefresh();
            smartrefreshlayout.finishLoadMore();
            // Shows the error view and the message from the response. The error view's retry calls
            // getData directly with the current limit.
            multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
            CommToast.showToast(mContext, data.msg);
        }
    };
    /**
     * Same steps as okHttpCallBack, applied to offline rows and offLineAdapter.
     */
    OkHttpCallBack callBack_offline= new OkHttpCallBack<BaseResponce<BaseListData<HomeMine_MyAsset_OfflineData>>>() {
        @Override
        public void onSuccess(BaseResponce<BaseListData<HomeMine_MyAsset_OfflineData>> data) {
            smartrefreshlayout.finishRefresh();
            smartrefreshlayout.finishLoadMore();
            for (HomeMine_MyAsset_OfflineData info : data.getData().list) {
                if (openList.size() > 0) {
                    if (openList.contains(info.month)) {
                        info.isOpen = true;
                    }
                } else {
                    if (DateUtil.isCurrentMouth(info.month)) {
                        info.isOpen = true;
                    }
                }
            }
            offLineAdapter.setData(data.getData().list);
            // The empty state likewise depends on the offline adapter's count after setData.
            if (offLineAdapter.getItemCount() == 0) {
                multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        }

        @Override
        public void onFailure(BaseResponce<BaseListData<HomeMine_MyAsset_OfflineData>> data) {
            smartrefreshlayout.finishRefresh();
            smartrefreshlayout.finishLoadMore();
            multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
            CommToast.showToast(mContext, data.msg);
        }
    };

}
