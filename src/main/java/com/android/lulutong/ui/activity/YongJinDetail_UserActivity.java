/*
 * Shows one user's commission records for one product, with a header view of the user's info above
 * a pull-to-refresh list. The product and user ids come from the launching intent. Every load runs
 * through getData: resume, pull-down, pull-up, the error retry and a user-state event. getData
 * asks for page 1 with the current limit and replaces the whole list. Load-more grows the limit
 * rather than the page, so each call fetches again everything already shown.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.UserYongjinDetail_ListDetailAdapter;
import com.android.lulutong.event.Event_SimpleUser_StateChange;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.YongJinDetail_UserData;
import com.android.lulutong.ui.view.UserInfo_View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YongJinDetail_UserActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yongjindetail_user;
    }

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.userinfo_view)
    UserInfo_View userinfo_view;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;


    /**
     * Read from the intent extras "productId" and "userId"; each is 0 when its extra is absent.
     */
    int productId;
    int userId;
    /**
     * page is never changed here, so every request starts at page 1; limit is the number of
     * records requested and grows by 20 on each load-more.
     */
    int page = 1;
    int limit = 20;
    @Override
    protected void initView() {
        comm_title.setTitle("佣金记录");

        // Starts in the loading state; getData's callbacks switch it to content, empty or error.
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; each successful getData replaces its contents through
        // setData.
        adapter = new UserYongjinDetail_ListDetailAdapter(mContext, null);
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
        productId = getIntent().getIntExtra("productId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        userinfo_view.setProductId(productId);
    }

    /**
     * Puts the size back to 20, so a pull-down after several load-mores asks for a shorter list
     * again.
     */
    private void refreshData(){
        limit = 20;
        getData();
    }

    /**
     * Example: after a refresh limit is 20; two pulls up make it 40 then 60, and each request
     * reads page 1 with that size, so the list is replaced by a longer one instead of appended to.
     */
    private void loadMoreData(){
        limit += 20;
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, so changes made elsewhere appear,
        // but this also resets the limit and drops any load-more progress.
        refreshData();
    }

    UserYongjinDetail_ListDetailAdapter adapter;
    private void getData() {
        Api_Home_Manager.getCommissionPage(mContext, page, limit, userId,productId,
                new OkHttpCallBack<BaseResponce<YongJinDetail_UserData>>() {
            @Override
            public void onSuccess(BaseResponce<YongJinDetail_UserData> result) {
                YongJinDetail_UserData data = result.getData();
                Log.i("data.userId:" +data.userId);
                // The header is filled from the same response as the list: the user's id, icon,
                // name and make-list type.
                userinfo_view.setData(data.userId, data.userIcon,
                        data.userName, data.makeListType);

                // Both finish calls run whichever gesture started the request, so the refresh
                // header or the load-more footer stops in either case.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                adapter.setData(data.userCommissionUnifiedPage.list);

                // Emptiness is judged on the adapter after setData, so an empty response on any
                // load shows the empty state.
                if(adapter.getItemCount() == 0){
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                }else{
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<YongJinDetail_UserData> failure) {
                // Shows the server's message and the error state, whose retry listener from
                // initView reloads with the current limit.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, failure.msg);

                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }


    /**
     * Each user-state change event received on the main thread triggers a reload, which resets the
     * limit to 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event_SimpleUser_StateChange event) {
        refreshData();
    }
}
