/*
 * Lists the commission records of one product from Api_Home_Manager.getCommissionRecordByPage;
 * pull-to-refresh, load-more and retry all call the same getData. Loading starts in onResume
 * rather than initData. Each response ends both refresh animations and sets the empty, content or
 * error state. Users with memberType 1 or lower see rows without the arrow and cannot open a
 * record. Other users open TaskDetail_YongJin_DetailActivity for the tapped record's time range.
 */
package com.android.lulutong.ui.fragment;

import android.content.Intent;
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
import com.android.lulutong.adapter.TaskDetail_YongJin_Adapter;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.TaskDetail_YongJinData;
import com.android.lulutong.ui.activity.TaskDetail_YongJin_DetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TaskDetail_Tab2Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    TaskDetail_YongJin_Adapter adapter;
    /**
     * page stays 1, and more rows come only from raising limit, so each request asks for page 1
     * with the current limit.
     */
    int page = 1;
    int limit = 20;
    /**
     * Must be set before onResume, because it is sent with every request.
     */
    public int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taskdetail_tab2;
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
        adapter = new TaskDetail_YongJin_Adapter(mContext, callBack);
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
        // For a null user setShowArr is not called at all, and only memberType 1 or lower turns
        // the arrow off; this matches the rule in callBack.
        if(userInfo != null && userInfo.memberType <= 1){
            adapter.setShowArr(false);
        }
    }

    private void refreshData() {
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // Example: after three load-more gestures limit is 80, and the request is page 1 with
        // limit 80; the next resume or pull-to-refresh sets it back to 20.
        limit += 20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData is empty, so this is where the first load happens, and the list is fetched
        // again on every resume.
        refreshData();
    }

    private void getData() {
        Api_Home_Manager.getCommissionRecordByPage(mContext, page, limit, productId, new OkHttpCallBack<BaseResponce<BaseListData<TaskDetail_YongJinData>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<TaskDetail_YongJinData>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                adapter.setData(responce.getData().list);
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<TaskDetail_YongJinData>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The adapter is not touched on failure, so rows from an earlier success stay
                // behind the ERROR state while the server message is shown.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object obj) {
            UserInfo userInfo = UserManager.getUserInfo(mContext);
            // Applies the same rule as the arrow in initView, but reads the user again at tap
            // time: a missing user, or memberType above 1, may open the detail screen.
            if(userInfo == null || userInfo.memberType > 1){
                TaskDetail_YongJinData yongJinData = (TaskDetail_YongJinData) obj;
                Intent intent = new Intent(mContext, TaskDetail_YongJin_DetailActivity.class);
                // The extras come from the tapped record, not from this fragment's productId
                // field.
                intent.putExtra("startTime", yongJinData.startTime);
                intent.putExtra("endTime", yongJinData.endTime);
                intent.putExtra("productId", yongJinData.productId);
                startActivity(intent);
            }
        }
    };
}
