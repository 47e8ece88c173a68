/*
 * Runs step one of the reward payout: a header list shows one product record, and a user list
 * below it is filled from a single settlement request for the productId taken from the launching
 * intent. Pull-to-refresh, load-more, the name filter box and every onResume all go through
 * getData. getData replaces both adapters' contents and switches the state view between empty,
 * content and error. The header's 下一步 button sends the adapter's user list as JSON to the step-two
 * screen with request code 0. When that screen returns a true "result" extra, this one finishes
 * too.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.android.lulutong.adapter.HomeData_ProductListAdapter;
import com.android.lulutong.adapter.TaskDetail_StateManager_UserListAdapter;
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.manager.Api_Data_Manager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;

/*
* 发放奖励-1：筛选人员
* */

public class TaskDetail_FaFangJiangLi_One_Activity extends BaseActivity {

    /**
     * Each field is filled by the matching _ViewBinding class; the ids come from
     * activity_taskdetail_statemanager, the same layout the state manager screen uses.
     */
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.recyclerview_head)
    RecyclerView recyclerview_head;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.et_name)
    Comm_EditView et_name;
    /**
     * adapter_head only ever holds the single ProductInfo of the latest response, while adapter
     * holds that response's user settlement rows.
     */
    HomeData_ProductListAdapter adapter_head;
    TaskDetail_StateManager_UserListAdapter adapter;

    /**
     * page is never changed in this class, so every request asks for page 1; more rows are fetched
     * by growing limit instead (20, 40, 60, ...).
     */
    int page = 1;
    int limit = 20;
    /**
     * Read from the "productId" extra, defaulting to 0 when absent; it is also handed to the user
     * list adapter and forwarded to step two.
     */
    int productId; // 产品Id

    /**
     * userId keeps its default 0 in this class, and filterStr stays null until the name box
     * reports input; both are sent with every request.
     */
    int userId;
    String userName;
    String filterStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskdetail_statemanager;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        productId = getIntent().getIntExtra("productId", 0);

        comm_title.setTitle("发放奖励");
        // The right header button runs next(), which hands the adapter's current user list on to
        // step two.
        comm_title.setRightText("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data and receives productId before the first fetch fills it.
        adapter = new TaskDetail_StateManager_UserListAdapter(mContext, null);
        adapter.setProductId(productId);
        recyclerview.setAdapter(adapter);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // 上拉加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        recyclerview_head.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_head = new HomeData_ProductListAdapter(mContext, null);
        recyclerview_head.setAdapter(adapter_head);

        // Each input callback copies the box's current text into filterStr and restarts from the
        // first 20 rows.
        et_name.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object value) {
                filterStr = et_name.getText();
                refreshData();
            }
        });
    }


    /**
     * Resets the window to 20 rows before fetching, so a refresh after several load-mores shrinks
     * the list back to its first 20 rows.
     */
    public void refreshData() {

        limit = 20;
        getData();
    }

    /**
     * Load-more widens the window instead of advancing the page: after two load-mores the request
     * asks for page 1 with limit 60, and the response replaces the whole list.
     */
    private void loadMoreData() {
        limit = limit + 20;
        getData();

    }

    @Override
    public void onResume() {
        // The list reloads whenever the screen returns to the foreground, including when step two
        // closes without submitting.
        super.onResume();

        refreshData();
    }

    private void getData() {

        // Passes the current productId, page, limit, userId and filterStr; the empty-string, zero
        // and true arguments never vary here.
        Api_Data_Manager.getSettlementDataByProduct(mContext, productId, page, limit, "", "", 0, 0, true, userId,filterStr, new OkHttpCallBack<BaseResponce<ProductInfo>>() {
            @Override
            public void onSuccess(BaseResponce<ProductInfo> responce) {
                ProductInfo productInfo = responce.getData();

                // Arrays.asList wraps the one product so the header adapter can show it as a
                // single-row list.
                adapter_head.setData(Arrays.asList(productInfo));
                adapter.setData(productInfo.userSettlementList.list);

                // Both finish calls run whichever gesture started the request, since getData does
                // not track which one it was.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                //判断是否有数据
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }


            @Override
            public void onFailure(BaseResponce<ProductInfo> responce) {
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                // 显示错误提示界面
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);

                // The message carried by the failed response is shown as a toast.
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }


    /**
     * The selection travels as a JSON string under "userList" so step two can rebuild it with
     * Gson; request code 0 is what onActivityResult checks.
     */
    private void next() {
        Intent intent = new Intent(mContext, TaskDetail_FaFangJiangLi_Two_Activity.class);
        intent.putExtra("userList", new Gson().toJson(adapter.getUserList()));
        intent.putExtra("productId", productId);
        startActivityForResult(intent, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not examined; only a true "result" extra, which step two sets after a
        // successful submit, closes this screen. Leaving step two through its 上一步 button gives
        // null data, so this screen stays open.
        if (requestCode == 0) { // 请求码
            if (data != null) {
                boolean state = data.getBooleanExtra("result", false);
                if (state)
                    finish();
            }
        }
    }
}
