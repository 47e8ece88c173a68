/*
 * Lists the user's payout accounts of one kind, chosen by the "type" extra: 0 gets one title and
 * any other value the second. The list is shown in a RecyclerView with pull-to-refresh and
 * load-more. Both gestures and every onResume go through getData, which requests limit items of
 * page 1 and replaces the adapter's whole list. The MultiStateView switches between loading,
 * empty, content and error. Tapping a row or the add entry opens Mine_BindZhiFuBaoActivity with
 * the same type; a tapped row also passes its account.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.Mine_PayAccountListAdapter;
import com.android.lulutong.bean.PayAccountInfo;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.BaseListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class Mine_ZhiFuBaoListActivity extends BaseActivity {
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    Mine_PayAccountListAdapter adapter;
    /**
     * page stays 1 in this code. The amount fetched is controlled by limit, which starts at 20.
     */
    int page = 1;
    int limit = 20;
    boolean isRefresh = true;
    /**
     * type is read from the intent in initView and passed on to the list request and to the bind
     * screen.
     */
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_payaccount_list;
    }


    @Override
    protected void initView() {
        // Without the extra, type is 0.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            comm_title.setTitle("支付宝");
        } else {
            comm_title.setTitle("银行卡");
        }
        // The screen starts in the loading state. Retry goes back to loading and fetches again
        // with the current limit.
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Mine_PayAccountListAdapter(mContext, callBack);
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
    protected View getImmersionTitleBar() {
        return ll_head;
    }

    private void refreshData() {
        isRefresh = true;
        // Refresh shrinks the list back to one batch. For example, after two load-mores limit is
        // 60, and a refresh resets it to 20.
        limit = 20;
        getData();
    }

    // Loads more by enlarging the first page instead of advancing the page number
    private void loadMoreData() {
        isRefresh = false;
        // Example: with limit 20, one load-more requests 40 items of page 1. The reply replaces
        // the list with items 1–40 rather than appending 21–40.
        limit += 20;
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is the first load, since initData is empty. It also reloads after returning from
        // the bind screen. Because the load goes through refreshData, limit drops back to 20 each
        // time.
        refreshData();
    }

    /**
     * The adapter calls this when a row is tapped.
     */
    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            // result must be the tapped PayAccountInfo, or the cast throws.
            PayAccountInfo payAccountInfo = (PayAccountInfo) result;
            Intent intent = new Intent(mContext, Mine_BindZhiFuBaoActivity.class);
            intent.putExtra("payAccountInfo", payAccountInfo);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    };

    private void getData() {
        API_Manager.pay_account_list(mContext, limit, page, type, new OkHttpCallBack<BaseResponce<BaseListData<PayAccountInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<PayAccountInfo>> responce) {
                // One callback serves refresh, load-more and the resume load, so both spinners are
                // stopped whichever one started.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // This assumes the reply carries data with a list. The adapter receives it as is.
                List<PayAccountInfo> list = responce.getData().list;
                adapter.setData(list);
                // Emptiness is judged from the adapter after setData, so a null or empty reply
                // shows the empty state.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<PayAccountInfo>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The error state replaces the view even when a previously loaded list is on
                // screen.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.ll_add_account)
    public void onViewClicked(View view) {
        // Both the header entry and a row lead to the same bind screen. Only a row passes
        // payAccountInfo.
        switch (view.getId()) {
            case R.id.ll_add_account:
                Intent intent = new Intent(mContext, Mine_BindZhiFuBaoActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }
}
