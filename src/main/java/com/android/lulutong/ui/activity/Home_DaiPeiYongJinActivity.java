/*
 * Loads the products with pending commission changes into a list inside a pull-to-refresh layout
 * and a multi-state view. initView wires the retry button, the adapter and the refresh listener,
 * and initData makes the first request. Every reload goes through getData, which replaces the
 * adapter's whole list and then picks the EMPTY, CONTENT or ERROR state. When the adapter calls
 * back with null after an action on a card, the whole list is fetched again.
 */
package com.android.lulutong.ui.activity;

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
import com.android.lulutong.adapter.Home_DaiPeiYongJinAdapter;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.Home_DaiPeiYongJinData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 待置佣金 / 佣金变化: one card per product whose commission changed. A promoter (memberType 1)
 * acknowledges it with 知道了; the others pass the new prices on to their sub-levels with 使用.
 * Either takes the product off the list.
 */
public class Home_DaiPeiYongJinActivity extends BaseActivity {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    /**
     * Holds the whole list shown. Each successful getData replaces its data rather than appending
     * to it.
     */
    Home_DaiPeiYongJinAdapter adapter;

    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            // The adapter reports null once 使用 or 知道了 succeeded: reload without that product.
            // A card tap reports its data and changes nothing.
            if (o == null) {
                getData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlylist;
    }

    @Override
    protected void initView() {
        // memberType 1 picks the 佣金变化 title and any other value picks 待置佣金. getUserInfo has to
        // return a profile here, or reading memberType throws.
        comm_title.setTitle(UserManager.getUserInfo(mContext).memberType == 1 ? "佣金变化" : "待置佣金");
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings back the loading state before the reload, so the error view doesn't stay
                // up while the request runs.
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Home_DaiPeiYongJinAdapter(mContext, callBack);
        recyclerview.setAdapter(adapter);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Load-more is off because one request returns the full list with no paging.
        smartrefreshlayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Api_Home_Manager.getPendingCommissionData(mContext, new OkHttpCallBack<BaseResponce<List<Home_DaiPeiYongJinData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<Home_DaiPeiYongJinData>> result) {
                // finishRefresh runs on both outcomes. The pull spinner stops whether the request
                // came from a pull, the retry button, the first load or the adapter's callback.
                smartrefreshlayout.finishRefresh();
                adapter.setData(result.getData());
                // The state is read from the adapter's count after setData. For example, a reply
                // with 0 products shows EMPTY and a reply with 3 products shows CONTENT.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<List<Home_DaiPeiYongJinData>> result) {
                smartrefreshlayout.finishRefresh();
                // On failure the adapter keeps its previous data, but the error view covers it.
                // Its retry button runs getData again.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, result.msg);
            }
        });
    }
}
