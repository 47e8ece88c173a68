/*
 * Lists platform notices with pull-to-refresh and load-more, and opens a tapped notice either as a
 * web page or as a text detail. Fetching mirrors the sub-level list: getData always asks for page
 * 1, load-more adds 20 to limit, and the response replaces the adapter's data, while refresh and
 * onResume reset limit to 20. The state view switches between loading, empty, content and error,
 * and its retry button fetches again at the current limit.
 */
package com.android.lulutong.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.Home_NoticeListAdapter;
import com.android.lulutong.bean.Home_NoticeInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.BaseListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Home_NoticeListActivity extends BaseActivity {


    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    Home_NoticeListAdapter adapter;

    /**
     * Never advanced; more notices come from raising limit.
     */
    int page = 1;
    int limit = 20;
    boolean isRefresh = true;
    /**
     * A non-empty url wins over content, so a notice with both opens only the web page, and one
     * with neither does nothing on tap.
     */
    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            Home_NoticeInfo info = (Home_NoticeInfo) o;
            if (!TextUtils.isEmpty(info.url)) {
                WebViewActivity.startActivity(mContext, "", info.url);
            } else if (!TextUtils.isEmpty(info.content)) {
                Home_BannerTextDetailActivity.startActivity(mContext, info.title, info.content);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlylist;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("平台公告");
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                // Retries at whatever limit was last set.
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Home_NoticeListAdapter(mContext, callBack);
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

    private void refreshData() {
        isRefresh = true;
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        isRefresh = false;
        // E.g. 20 becomes 40: the next response holds up to the first 40 notices and replaces the
        // 20 shown.
        limit += 20;
        getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads at 20 rows whenever the screen returns to the front.
        refreshData();
    }

    private void getData() {
        // Passes page before limit, the reverse of the argument order in the sub-level list's
        // call.
        Api_Home_Manager.notice_list(mContext, page, limit, new OkHttpCallBack<BaseResponce<BaseListData<Home_NoticeInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<Home_NoticeInfo>> data) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                adapter.setData(data.getData().list);
                // Counted after setData, so an empty response switches to the empty view even if
                // rows were shown before.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<Home_NoticeInfo>> data) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                // The toast text comes from the response's msg field.
                CommToast.showToast(mContext, data.msg);
            }
        });
    }
}
