/*
 * Shows a pull-to-refresh list of users tied to one product, filtered by a name typed into the
 * search box, and opens a user's commission detail on tap. Every fetch goes through getData, which
 * always asks for page 1 and grows limit by 20 per load-more, so the whole list is fetched again
 * and replaces the old one instead of being appended. The refresh gesture, the search box callback
 * and onResume all reset limit to 20 first, while the retry button keeps the current limit. Coming
 * back from the detail screen closes this one.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.Home_MySubLvListAdapter;
import com.android.lulutong.bean.MySubLvInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.BaseListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Home_MySubLvActivity extends BaseActivity {


    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.et_name)
    Comm_EditView et_name;

    Home_MySubLvListAdapter adapter;

    int order;
    /**
     * Stays at 1: more rows come from widening limit, not from moving to the next page.
     */
    int page = 1;
    /**
     * Rows requested per fetch; e.g. after two load-mores it is 60, so one response carries up to
     * the first 60 rows.
     */
    int limit = 20;
    /**
     * The adapter calls this with the tapped row, and the cast requires a MySubLvInfo; request
     * code 100 is what onActivityResult matches to close this screen.
     */
    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            MySubLvInfo info = (MySubLvInfo) o;
            Intent intent = new Intent(mContext, TaskDetail_YongJinDetail_UserActivity.class);//佣金明细
            intent.putExtra("productId", productId);
            intent.putExtra("userName", info.realName);
            intent.putExtra("userId", info.userId);
            startActivityForResult(intent, 100);
        }
    };
    /**
     * Read from the launching intent in initView, 0 if absent; it scopes the list query and is
     * forwarded to the detail screen.
     */
    int productId;
    public int type = 0;
    /**
     * Null until the search box reports input; every later fetch, refresh or load-more, sends
     * whatever it holds.
     */
    String queryName;
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_mysublv;
    }

    @Override
    protected void initView() {
        productId = getIntent().getIntExtra("productId", 0);
        // The stored user's id is read once here and reused by every fetch.
        userId = UserManager.getUserInfo(mContext).userId;
        comm_title.setTitle("选择下级");

        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry keeps the current limit, so a failed load-more is retried at the same
                // size.
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Home_MySubLvListAdapter(mContext, callBack);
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

        et_name.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object o) {
                // A new query restarts from the first 20 rows through refreshData.
                queryName = et_name.getText();
                refreshData();
            }
        });
    }

    private void refreshData() {
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // Widens the window instead of paging forward; the response replaces the adapter's whole
        // list.
        limit += 20;
        getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, so the list reloads at 20 rows after
        // returning from another screen.
        refreshData();
    }

    private void getData() {
        Api_Home_Manager.product_userlist(mContext, limit, page, order, type, userId, queryName, productId, new OkHttpCallBack<BaseResponce<BaseListData<MySubLvInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<MySubLvInfo>> data) {
                // Both indicators are stopped because either gesture may have started this
                // request.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // Replaces rather than appends, which the grow-limit paging depends on.
                adapter.setData(data.getData().list);
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<MySubLvInfo>> data) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, data.msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the commission detail closes this screen, whatever the result code.
        if (requestCode == 100) {
            finish();
        }
    }
}
