/*
 * Shows, for one product and one user, a single-item header with the product summary and a list of
 * detail rows below it. The product and user ids come from the intent. The summary is fetched once
 * in initData and also sets the page title. The list is loaded by getData on every resume, on pull
 * to refresh, on load more and on retry, and the multi-state view switches between loading, empty,
 * content and error from each result.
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
import com.android.baselibrary.util.DateUtil;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.HomeData_ProductListAdapter;
import com.android.lulutong.adapter.UserDetail_ProductDetail_ListAdapter;
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.UserDetail_ProductDetailData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;

public class UserDetail_ProductDetailActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview_head)
    RecyclerView recyclerview_head;
    UserDetail_ProductDetail_ListAdapter adapter;
    HomeData_ProductListAdapter adapter_head;
    /**
     * page is never changed; paging works by growing limit in steps of 20 while always asking for
     * page 1.
     */
    int page = 1, limit = 20;
    boolean isFirst = true;
    int productId, userId;
    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object object) {
        }
    };

    @Override
    protected void initView() {
        // Both ids fall back to 0 when the extra is missing, and the 0 is passed to the requests
        // as is.
        productId = getIntent().getIntExtra("productId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads with the current limit and does not reset it to 20.
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new UserDetail_ProductDetail_ListAdapter(mContext, callBack);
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

        recyclerview_head.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_head = new HomeData_ProductListAdapter(mContext, null);
        recyclerview_head.setAdapter(adapter_head);
    }


    @Override
    protected void initData() {
        productDetails_summary();
    }

    private void refreshData() {
        // Refresh shrinks the window back to the first 20 rows.
        limit = 20;
        getData();
    }


    private void loadMoreData() {
        // Load more widens the window: after two load-mores limit is 60, and page 1 with 60 rows
        // is requested, so the whole list so far comes back in one response.
        limit += 20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings the list up to date after returning from another
        // screen; it also resets limit to 20.
        refreshData();
    }

    private void getData() {
        Api_Home_Manager.productDetails_list(mContext, page, limit, productId, userId, new OkHttpCallBack<BaseResponce<BaseListData<UserDetail_ProductDetailData>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<UserDetail_ProductDetailData>> responce) {
                // Both finish calls run because the response does not tell whether a refresh or a
                // load-more started it.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                for (UserDetail_ProductDetailData item : responce.getData().list) {
                    // Rows whose month is the current month are flagged open before they reach the
                    // adapter.
                    if (DateUtil.isCurrentMouth(item.month)) {
                        item.isOpen = true;
                    }
                }
                isFirst = false;
                adapter.setData(responce.getData().list);
                // The empty or content state is chosen from the adapter's count after the new list
                // is set, not from the response size.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<UserDetail_ProductDetailData>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // On failure the error view replaces the list, and the server message is shown as
                // a toast.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }


    //产品详情概要
    private void productDetails_summary() {
        Api_Home_Manager.productDetails_summary(mContext, productId, userId, new OkHttpCallBack<BaseResponce<ProductInfo>>() {
            @Override
            public void onSuccess(BaseResponce<ProductInfo> responce) {
                ProductInfo productInfo = responce.getData();
                // The header reuses a list adapter, so the single summary object is wrapped in a
                // one-element list.
                adapter_head.setData(Arrays.asList(productInfo));
                comm_title.setTitle(productInfo.productName);
            }

            @Override
            public void onFailure(BaseResponce<ProductInfo> responce) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userdetail_productdetail;
    }
}
