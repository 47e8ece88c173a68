/*
 * Lists the users of one product for order management and lets the header button switch the
 * product online or offline for the selected users. The launching intent supplies productId and
 * the current onSale value. onSale picks the button text and is sent with every list request.
 * Refresh, load-more, the name filter and onResume all go through getData, which replaces the
 * header product and user rows and sets the state view. updateStatus asks for confirmation, sends
 * the flipped onSale value with the selected user ids, and reloads the list on success.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.dialog.Comm_DialogFragment;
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
import com.android.lulutong.manager.Api_Home_Manager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

/*
* 做单管理
* */

public class TaskDetail_StateManagerActivity extends BaseActivity {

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
    HomeData_ProductListAdapter adapter_head;
    /**
     * adapter is the same user list adapter class step one uses; here its getUserIdList supplies
     * the selection for updateStatus.
     */
    TaskDetail_StateManager_UserListAdapter adapter;

    int page = 1;
    /**
     * page stays 1; loading more grows limit by 20 each time, and each response replaces the whole
     * list.
     */
    int limit = 20;
    int productId; // 产品Id
    /**
     * The value read from the intent is sent with each list request, while updateStatus sends its
     * opposite.
     */
    int onSale = 0; //0：上线，1：下线

    /**
     * Both are set in initView from onSale; rightText is reused in the confirmation dialog's text.
     */
    String title="";
    String rightText="";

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
        // Missing extras default to 0, so a launch without "onSale" behaves as the online case.
        onSale = getIntent().getIntExtra("onSale", 0);


        // Both branches set the same title; only the button label differs, e.g. onSale 1 gives 上线.
        if(onSale == 0){
            title="做单管理";
            rightText = "下线";
        }else{
            title="做单管理";
            rightText = "上线";
        }

        comm_title.setTitle(title);
        // The label and the action it triggers are fixed at startup from the intent; a successful
        // update reloads the list but leaves onSale unchanged.
        comm_title.setRightText(rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateStatus();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and gets productId before the first fetch.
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


        // Each input callback copies the box's text into filterStr and restarts from the first 20
        // rows.
        et_name.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object value) {
                filterStr = et_name.getText();
                refreshData();
            }
        });
    }


    /**
     * Resets the window to 20 rows, so after three load-mores (limit 80) a refresh asks for 20
     * again.
     */
    public void refreshData() {

        limit = 20;
        getData();
    }

    private void loadMoreData() {
        // Widening instead of paging: the first load-more asks for page 1 with limit 40.
        limit = limit + 20;
        getData();

    }

    @Override
    public void onResume() {
        // The list reloads every time the screen comes to the foreground.
        super.onResume();

        refreshData();
    }

    private void getData() {

        // Takes the same arguments as step one's request plus onSale; the empty-string, zero and
        // true arguments never vary here, and filterStr is null until the name box reports input.
        Api_Data_Manager.getSettlementDataByProduct_onSale(mContext, productId, page, limit, "", "", 0, 0, true, userId, filterStr, onSale, new OkHttpCallBack<BaseResponce<ProductInfo>>() {
            @Override
            public void onSuccess(BaseResponce<ProductInfo> responce) {

                ProductInfo productInfo = responce.getData();

                // Arrays.asList shows the single product as a one-row header list.
                adapter_head.setData(Arrays.asList(productInfo));
                adapter.setData(productInfo.userSettlementList.list);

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
                // Both refresh and load-more are finished on failure too, so neither spinner keeps
                // running.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                // 显示错误提示界面
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);

                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Needs at least one selected user, then confirmation, before any request is sent.
     */
    private void updateStatus() {

        // The ids are read once when the button is tapped; the dialog's callback uses this
        // snapshot, not the adapter's state at confirm time.
        List<Integer> userIdList = adapter.getUserIdList();

        if (userIdList.size() == 0) {
            CommToast.showToast(mContext, "请选择用户");
            return;
        }

        // The prompt embeds rightText, e.g. with onSale 0 it asks to confirm 下线.
        Comm_DialogFragment.showCommDialog(mContext, "请问确定产品"+rightText +"吗？","确定","取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // onSale==0?1:0 sends the opposite state: a screen opened with onSale 0 sends 1.
                // On success refreshData reloads from the first 20 rows.
                Api_Home_Manager.updateStatus(mContext, onSale==0?1:0, productId, userIdList, new OkHttpCallBack<BaseResponce<ProductInfo>>() {
                    @Override
                    public void onSuccess(BaseResponce<ProductInfo> responce) {
                        refreshData();
                    }

                    @Override
                    public void onFailure(BaseResponce<ProductInfo> responce) {
                        CommToast.showToast(mContext, responce.msg);
                    }
                });

            }},null);
    }
}
