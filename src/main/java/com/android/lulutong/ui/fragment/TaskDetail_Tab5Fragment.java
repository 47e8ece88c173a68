/*
 * Lists SimpleUserInfo entries for a product in a pull-to-refresh list, filtered by the text typed
 * into et_name. Refresh, load-more, search input, retry, every onResume and each
 * Event_SimpleUser_StateChange event all lead to getData. getData sends productId, page, limit and
 * the current query through makeListType and shows the reply. As in the task tabs, page stays 1
 * and load-more widens limit, so each reply carries every row so far.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.Home_TaskDetail_Tab5ListAdapter;
import com.android.lulutong.bean.SimpleUserInfo;
import com.android.lulutong.event.Event_SimpleUser_StateChange;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.BaseListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetail_Tab5Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView   recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.et_name)
    Comm_EditView      et_name;

    /**
     * Must be set before initView runs, because the adapter gets a copy of it there. Later changes
     * reach requests but not the adapter.
     */
    public int productId;

    Home_TaskDetail_Tab5ListAdapter adapter;


    int     page            = 1;
    int     limit           = 20;

    boolean isRefresh = true;
    /**
     * Search text sent with each request. It is null until the first input callback.
     */
    String query;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taskdetail_tab5;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected boolean isRegistEventbus() {
        // Opts in to the event registration that onEventMainThread relies on.
        return true;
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
        adapter = new Home_TaskDetail_Tab5ListAdapter(mContext,null);
        recyclerview.setAdapter(adapter);
        adapter.setProductId(productId);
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

        // Any input callback goes through refreshData, so a new search always starts again from
        // the first 20 rows.
        et_name.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object obj) {
                query = et_name.getText();
                refreshData();
            }
        });



    }
    private void refreshData() {
        isRefresh = true;
        limit = 20;
        getData();
    }


    private void loadMoreData() {
        isRefresh = false;
        // Two load-mores after a refresh ask for page 1 with limit 60.
        limit += 20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void getData() {
        Api_Home_Manager.makeListType(mContext, page, limit, productId, query, new OkHttpCallBack<BaseResponce<BaseListData<SimpleUserInfo>>>() {

            @Override
            public void onSuccess(BaseResponce<BaseListData<SimpleUserInfo>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The reply's list is handed over whole, since it already covers rows 1 to limit.
                adapter.setData(responce.getData().list);

                if(adapter.getItemCount() == 0)
                {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                }else
                {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<SimpleUserInfo>> responce) {
                // Both indicators stop whichever action started the call. The error view's retry
                // calls getData directly, so it keeps the current limit and query.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext,responce.msg);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event_SimpleUser_StateChange event) {
        refreshData();
    }
}
