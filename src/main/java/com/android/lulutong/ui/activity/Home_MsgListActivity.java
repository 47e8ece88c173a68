/*
 * Shows the user's messages in a refreshable list with a multi-state view. Pull-to-refresh resets
 * the block size to 20 and load-more grows it by 20. Both end in getData, which asks for page 1
 * and replaces the adapter's whole list. Tapping a message reaches msg_click through the adapter's
 * callback. msg_click reports the tap to the server and, on success, sets isRead on that message
 * object.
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
import com.android.lulutong.adapter.Home_MsgListAdapter;
import com.android.lulutong.bean.Home_MsgInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.BaseListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 消息通知: the user's push messages. Tapping one marks it read, so the bell's red dot on the
 * home tab goes once nothing is left unread.
 */
public class Home_MsgListActivity extends BaseActivity {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    Home_MsgListAdapter adapter;

    /**
     * This class never changes it, so every request asks for page 1. More messages come from a
     * larger limit instead.
     */
    int page = 1;
    /**
     * Size of the single block requested. For example, after two load-mores it is 60, and a
     * refresh sets it back to 20.
     */
    int limit = 20;
    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            // The callback value is cast to Home_MsgInfo, so the adapter must pass the tapped
            // message. Any other type makes the cast throw.
            msg_click((Home_MsgInfo) o);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlylist;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("消息通知");
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Home_MsgListAdapter(mContext, callBack);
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
        // Shrinks the block back to the first 20 messages; page is already 1.
        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // As on the notice list: page stays 1 and the block grows by 20.
        limit += 20;
        getData();
    }

    @Override
    protected void initData() {
        // The first load goes through refreshData, so it asks for 20 messages.
        refreshData();
    }

    private void getData() {
        Api_Home_Manager.msg_list(mContext, page, limit, new OkHttpCallBack<BaseResponce<BaseListData<Home_MsgInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<Home_MsgInfo>> data) {
                // Both finishers run because the request may have come from a pull, a load-more, a
                // retry or the first load.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // Replaces the shown list with the reply's list. Since page is 1, the reply holds
                // up to limit messages; for example, with limit 40 up to 40 rows are shown.
                adapter.setData(data.getData().list);
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<Home_MsgInfo>> data) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The existing rows stay in the adapter but are hidden behind the error view,
                // whose retry button calls getData.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, data.msg);
            }
        });
    }

    /**
     * 消息点击：标记已读
     */
    private void msg_click(final Home_MsgInfo info) {
        Api_Home_Manager.msg_click(mContext, info.id, new OkHttpCallBack<BaseResponce<Object>>() {
            @Override
            public void onSuccess(BaseResponce<Object> responce) {
                // Only the flag on the passed object changes. Nothing here notifies the adapter or
                // reloads the list.
                info.isRead = 1;
            }

            @Override
            public void onFailure(BaseResponce<Object> responce) {
                // On failure isRead is left as it was, and the server's message is shown as a
                // toast.
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
}
