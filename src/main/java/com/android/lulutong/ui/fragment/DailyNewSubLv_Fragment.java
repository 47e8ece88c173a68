/*
 * Lists daily sub-user entries in a RecyclerView with pull-to-refresh and load-more, and switches
 * MultiStateView between loading, empty, content and error. Every fetch goes through getData,
 * which sends the current limit, page, order, type and memberType to
 * API_Manager.daily_sub_user_list and hands the returned list to the adapter. refreshData resets
 * limit and loadMoreData enlarges it, and onResume calls refreshData, so each return to the screen
 * fetches again. type and memberType are public so the owner can set them before the fragment
 * resumes.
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
import com.android.lulutong.adapter.DailyNewLvListAdapter;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.DailySubLvInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DailyNewSubLv_Fragment extends BaseFragment {


    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;


    /**
     * page is never changed here; paging works by growing limit, so every request is for page 1
     * with a larger limit.
     */
    int page = 1;
    int limit = 20;

    public int type = 0;
    int order;

    DailyNewLvListAdapter adapter;

    public int memberType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onlylist;
    }

    @Override
    protected void initView() {
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests again with the limit that was in use when the failure happened,
                // without resetting it.
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DailyNewLvListAdapter(mContext, null);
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

    @Override
    protected void initData() {
    }

    private void refreshData() {
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // Example: limit is 20 after a refresh, 40 after one load-more and 60 after two;
        // refreshData drops it back to 20.
        limit += 20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void getData() {

        API_Manager.daily_sub_user_list(mContext, limit, page, order, type, memberType, new OkHttpCallBack<BaseResponce<BaseListData<DailySubLvInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<DailySubLvInfo>> responce) {

                // Both finish calls run on every response, because getData does not track whether
                // a refresh or a load-more started it.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                List<DailySubLvInfo> list = responce.getData().list;

                for (DailySubLvInfo info : list) {
                    // Entries dated in the current month are marked open before the adapter sees
                    // them; the others keep their isOpen value.
                    if (DateUtil.isCurrentMouth(info.time)) {
                        info.isOpen = true;
                    }
                }

                adapter.setData(list);


                // The state is chosen from the adapter's count after setData, so an empty response
                // shows the EMPTY view.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<DailySubLvInfo>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                // A failure shows ERROR and the server's msg, and leaves the rows shown before in
                // the adapter.
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
}
