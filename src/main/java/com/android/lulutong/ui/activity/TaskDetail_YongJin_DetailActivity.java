/*
 * Shows the lower-level commission records for one product under a single commission record.
 * onResume fetches the product's commission records, picks one by the intent's startTime (or takes
 * the first when none is given), and shows it as the header. It then loads that record's
 * lower-level rows into the list. Pull-to-refresh, load-more, the name search and a user
 * state-change event all re-run getData with the shared name and limit fields. The set-commission
 * button opens the multi-set screen only after the product passes the on-sale check.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.TaskDetail_YongJinDetail_HeadAdapter;
import com.android.lulutong.adapter.TaskDetail_YongJinDetail_UserItemAdapter;
import com.android.lulutong.event.Event_SimpleUser_StateChange;
import com.android.lulutong.helper.TaskHelper;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.TaskDetail_YongJinData;
import com.android.lulutong.responce.TaskDetail_YongJinDetail_ListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二级佣金详情页
 */
public class TaskDetail_YongJin_DetailActivity extends BaseActivity {
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.csb_set_yongjin)
    Comm_SubmitBtnView csb_set_yongjin;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyclerview_head)
    RecyclerView recyclerview_head;
    @BindView(R.id.et_name)
    Comm_EditView et_name;

    /**
     * Record picked in getCommissionRecordByPage; getData returns at once while it is null, and
     * the retry listener uses it to choose which request to repeat.
     */
    TaskDetail_YongJinData yongJinData;
    TaskDetail_YongJinDetail_UserItemAdapter adapter;
    TaskDetail_YongJinDetail_HeadAdapter adapter_head;
    /**
     * Never changed in the shown code, so every request asks for page 1.
     */
    int page = 1;
    /**
     * Paging works by growing this size instead: 20 on refresh, plus 20 per load-more. For
     * example, two load-mores send page 1 with limit 60, and the response replaces the whole list.
     */
    int limit = 20;
    boolean isRefresh = true;
    String id,startTime,endTime;
    String name;
    int productId;
    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yongjin_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // startTime selects which commission record to show; when it is empty, the first record
        // returned is used. productId falls back to 0 if the extra is missing.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        productId = getIntent().getIntExtra("productId", 0);
        comm_title.setTitle("下级佣金记录");
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-runs the record fetch while no record is set, else only the lower-level
                // request.
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                if (yongJinData == null) {
                    getCommissionRecordByPage();
                } else {
                    getData();
                }
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters start with null data; rows arrive later through setData.
        adapter = new TaskDetail_YongJinDetail_UserItemAdapter(mContext, null);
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
        adapter_head = new TaskDetail_YongJinDetail_HeadAdapter(mContext, null);
        recyclerview_head.setAdapter(adapter_head);
        adapter_head.setShowArr(false);

        // The submitted text stays in name for every later request, including load-more, until the
        // next search replaces it; refreshData shrinks the limit back to 20.
        et_name.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object obj) {
                name=et_name.getText();
                refreshData();
            }
        });
    }

    /**
     * A non-empty endTime marks a closed record. The set button is then hidden and the row adapter
     * is put in history mode; otherwise both are reversed. The header list always holds just this
     * one record.
     */
    private void showHead() {
        if (yongJinData!=null){
            if (!TextUtils.isEmpty(yongJinData.endTime)){
                csb_set_yongjin.setVisibility(View.GONE);
                adapter.setIsHistory(true);
            }else {
                csb_set_yongjin.setVisibility(View.VISIBLE);
                adapter.setIsHistory(false);
            }
            adapter_head.setData(Arrays.asList(yongJinData));
        }
    }

    /**
     * Restarts at the first 20 rows.
     */
    private void refreshData() {
        isRefresh = true;
        limit = 20;
        getData();
    }

    /**
     * Widens the window by 20 and reloads from page 1.
     */
    private void loadMoreData() {
        isRefresh = false;
        limit += 20;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning from the set-commission screen
        // reloads both the record and its rows.
        getCommissionRecordByPage();
    }

    // 获取某个商品的佣金记录列表
    private void getCommissionRecordByPage() {
        Api_Home_Manager.getCommissionRecordByPage(mContext, 1, 20, productId, new OkHttpCallBack<BaseResponce<BaseListData<TaskDetail_YongJinData>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<TaskDetail_YongJinData>> responce) {
                // With no startTime, the newest page's first item is taken.
                if (TextUtils.isEmpty(startTime) && responce.getData().list!=null && responce.getData().list.size()>0){
                    yongJinData = responce.getData().list.get(0);
                }else if (responce.getData().list!=null) {
                    for (TaskDetail_YongJinData item : responce.getData().list) {
                        if (item.startTime.equals(startTime)) {
                            yongJinData = item;
                        }
                    }
                }
                // The header and history flag are updated before refreshData starts the row
                // request for the chosen record.
                showHead();
                refreshData();
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<TaskDetail_YongJinData>> responce) {
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    // 获取下级佣金记录
    private void getData() {
        if (yongJinData==null)
            return;
        // The time range comes from the selected record, not from the intent extras; name may be
        // null when no search has been made.
        Api_Home_Manager.getNewLowerLevelCommissionByPage(mContext, yongJinData.startTime, yongJinData.endTime, page, limit, productId, name, new OkHttpCallBack<BaseResponce<BaseListData<TaskDetail_YongJinDetail_ListData>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<TaskDetail_YongJinDetail_ListData>> responce) {
                // Both are finished because this callback serves refresh and load-more alike and
                // cannot tell which gesture started it.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                adapter.setData(responce.getData().list);
                // Counts the adapter after setData, so an empty or null list shows the empty
                // state.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<TaskDetail_YongJinDetail_ListData>> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The error view's retry listener re-issues this call, or the record fetch if no
                // record was picked.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }


    @OnClick({R.id.csb_set_yongjin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_set_yongjin:
                // The set-commission screen opens only if checkIsOnSale invokes the callback for
                // this productId.
                TaskHelper.checkIsOnSale(mContext, productId, new CommCallBack() {
                    @Override
                    public void onResult(Object obj) {
                        Intent intent = new Intent(mContext, MultipleSetYongJinActivity.class);
                        intent.putExtra("productId", productId);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Delivered on the main thread, so the list reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event_SimpleUser_StateChange event) {
        refreshData();
    }
}
