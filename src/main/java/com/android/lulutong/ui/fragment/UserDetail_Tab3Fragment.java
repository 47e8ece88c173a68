/*
 * Lists how many sub-level users joined, by month. Every load goes through getData: on each
 * onResume, on retry, on pull-to-refresh and on load-more. getData asks userDetail_userList for
 * the first limit rows of page 1. Load-more never advances page; it raises limit, and the adapter
 * replaces its whole list with the larger result. The state view moves from LOADING to EMPTY,
 * CONTENT or ERROR according to the response.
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
import com.android.lulutong.adapter.UserDetail_SubLv_ListAdapter;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.UserDetail_MySubLvData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The user's new sub-levels (下级): how many joined by month, with the days of each month; the current month starts open.
 */
public class UserDetail_Tab3Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Created empty in initView; each successful getData replaces its whole list.
     */
    UserDetail_SubLv_ListAdapter adapter;

    /**
     * page stays 1, and load-more grows limit by 20.
     */
    int page = 1;
    /**
     * Reset to 20 on refresh; for example, after two load-mores it is 60, and the request asks for
     * 60 rows of page 1.
     */
    int limit = 20;

    /**
     * Set by the host before the fragment is shown.
     */
    public int userId;

    @Override
    protected int getLayoutId() {
        // Reuses the tab1 layout, which has the three ids bound here.
        return R.layout.fragment_userdetail_tab1;
    }

    @Override
    protected void initView() {
        // Starts in LOADING, so nothing shows until the first response; onResume requests it.
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error state shows LOADING again and restarts from 20 rows.
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                refreshData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new UserDetail_SubLv_ListAdapter(mContext, null);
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
    }

    /**
     * Left empty because onResume does the loading, which also refetches each time the fragment
     * comes back into view.
     */
    @Override
    protected void initData() {

    }

    private void refreshData() {
        // Refresh drops any limit grown by load-more, back to the first 20 rows.
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // Asks for 20 more rows than the last request rather than for the next page, for example
        // 20 then 40.
        limit += 20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the list and resets
        // limit.
        refreshData();
    }

    private void getData() {
        Api_Home_Manager.userDetail_userList(mContext, page, limit, userId, new OkHttpCallBack<BaseResponce<BaseListData<UserDetail_MySubLvData>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<UserDetail_MySubLvData>> responce) {
                // Both finish calls run because getData serves both gestures and the callback
                // cannot tell which one started it.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // isCurrentMouth matches the item's month against the current month; that row
                // starts expanded, and the others keep their default.
                for (UserDetail_MySubLvData item : responce.getData().list) {
                    if (DateUtil.isCurrentMouth(item.month)) {
                        item.isOpen = true;
                    }
                }
                adapter.setData(responce.getData().list);
                // The count after setData decides the state: no rows shows EMPTY, otherwise
                // CONTENT.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<UserDetail_MySubLvData>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The adapter is left as it was, but ERROR covers it until the retry listener
                // reloads; the server's message is shown as a toast.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
}
