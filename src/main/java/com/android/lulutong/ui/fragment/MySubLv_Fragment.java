/*
 * Shows a pull-to-refresh list of sub-users from API_Manager.sub_user_list, narrowed by type, by
 * an optional viewed sub-user and by a search text. initView builds the adapter and points
 * refresh, load-more and retry at the same getData call. onResume and setQueryName reload from a
 * limit of 20. Each response ends both refresh animations and sets the empty, content or error
 * state, and a success also reports the total count through callBack. Row taps go through
 * itemClick to onUserClick.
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
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.MySubLvListAdapter;
import com.android.lulutong.bean.MySubLvInfo;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.BaseListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MySubLv_Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    MySubLvListAdapter adapter;
    /**
     * page never changes here, so paging works by raising limit: every request asks for page 1
     * with a larger size.
     */
    int page = 1;
    int limit = 20;
    public int type = 0;
    String queryName;
    public CommCallBack onUserClick;
    /**
     * When set, its userId goes into the request and its memberType decides the row arrow; when
     * null, the request sends userId 0 and the logged-in user's memberType is used.
     */
    public MySubLvInfo subUserInfo;
    /**
     * Gets totalCount as its result after each successful load; if null, nothing is reported.
     */
    public CommCallBack callBack;
    String queryUserId;
    int order;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_sublv;
    }

    @Override
    protected void initData() {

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
        adapter = new MySubLvListAdapter(mContext, itemClick);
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

        UserInfo userInfo = UserManager.getUserInfo(mContext);
        // && binds tighter than ||, so the arrow shows when the viewed sub-user has memberType 3,
        // or when none is set and the logged-in user has memberType 3; a viewed sub-user of any
        // other type hides it even for a type-3 user.
        if ((subUserInfo != null && subUserInfo.memberType == 3)
                || subUserInfo == null && userInfo != null && userInfo.memberType == 3) {
            adapter.setShowArr(true);
        }
    }

    /**
     * The one search text is stored in both queryName and queryUserId, so it is sent in both
     * request parameters.
     */
    public void setQueryName(String queryName) {
        this.queryName = queryName;
        this.queryUserId = queryName;
        refreshData();
    }

    private void refreshData() {
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // Example: from 20, two load-more gestures give 40 and then 60, and the second request
        // asks for page 1 with limit 60 rather than for a new page.
        limit += 20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets limit to 20, so the next request is back to the first 20 rows,
        // whatever load-more had reached.
        refreshData();
    }

    private void getData() {
        int userId = 0;
        if (subUserInfo != null) {
            userId = subUserInfo.userId;
        }
        API_Manager.sub_user_list(mContext, limit, page, order, type, userId, queryName, queryUserId, new OkHttpCallBack<BaseResponce<BaseListData<MySubLvInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<MySubLvInfo>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                adapter.setData(responce.getData().list);
                // The state comes from the adapter's count after setData, so an empty returned
                // list shows the EMPTY view.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
                if (callBack != null) {
                    callBack.onResult(responce.getData().totalCount);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<MySubLvInfo>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The adapter is not touched on failure, so rows from an earlier success stay
                // behind the ERROR state.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Given to the adapter in initView; obj is cast to MySubLvInfo, so the adapter must pass that
     * type back.
     */
    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object obj) {
            MySubLvInfo clickedUser = (MySubLvInfo) obj;
            // members of type 1 are not opened
            if (clickedUser.memberType != 1 && onUserClick != null) {
                onUserClick.onResult(clickedUser);
            }
        }
    };
}
