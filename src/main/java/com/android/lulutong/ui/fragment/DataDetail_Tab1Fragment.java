/*
 * Shows one product's settlement summary above a paged list of its per-user settlement rows,
 * filtered by time range, sort, a user id and a typed name. The host sets productId, userId and
 * userName through setData and assigns fillterInfo and paiXuInfo; getData sends all of them to
 * Api_Data_Manager.getSettlementDataByProduct, then fills the head adapter with the product and
 * the list adapter with its userSettlementList. Refreshes come from pull-to-refresh, typed search,
 * onResume and an EventBus user state event, and load-more widens limit. Tapping a row opens
 * HomeData_DetailActivity for that row's user.
 */
package com.android.lulutong.ui.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.HomeData_DateDetail_UserListAdapter;
import com.android.lulutong.adapter.HomeData_ProductListAdapter;
import com.android.lulutong.bean.Data_UserSettlementInfo;
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.dialog.HomeData_Fillter_DialogFragment;
import com.android.lulutong.dialog.HomeData_PaiXu_DialogFragment;
import com.android.lulutong.event.Event_SimpleUser_StateChange;
import com.android.lulutong.manager.Api_Data_Manager;
import com.android.lulutong.ui.activity.HomeData_DetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataDetail_Tab1Fragment extends BaseFragment {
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
    HomeData_DateDetail_UserListAdapter adapter;

    int page = 1;
    int limit = 20;


    /**
     * getData reads startTime, endTime and isAll from this and sortType and type from paiXuInfo,
     * so both must be set before any refresh runs.
     */
    public HomeData_Fillter_DialogFragment.FillterInfo fillterInfo;

    public HomeData_PaiXu_DialogFragment.PaiXu_Info paiXuInfo;

    int productId;
    int userId;

    String filterStr;

    String userName;

    /**
     * Call this before the view is built, because initView hands productId to the list adapter
     * only once.
     */
    public void setData(int productId, int userId, String userName) {
        this.productId = productId;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_detail_tab1;

    }

    /**
     * A tapped sub-level opens HomeData_DetailActivity: this product, time and sort, narrowed to
     * the row's userName.
     */
    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object response) {
            Data_UserSettlementInfo info = (Data_UserSettlementInfo) response;
            Intent intent = new Intent(mContext, HomeData_DetailActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("fillterInfo", fillterInfo);
            intent.putExtra("paiXuInfo", paiXuInfo);
            // The detail screen gets this fragment's userId but the tapped row's userName.
            intent.putExtra("userId", userId);
            intent.putExtra("userName", info.userName);
            startActivity(intent);
        }
    };

    @Override
    protected void initView() {

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeData_DateDetail_UserListAdapter(mContext, itemClick);
        adapter.setProductId(productId);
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

        et_name.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object response) {
                // Each input callback stores the current text as filterStr and fetches again with
                // limit reset to 20, so the search term also goes out with every later request.
                filterStr = et_name.getText();
                refreshData();
            }
        });
    }


    public void refreshData() {

        // Resetting to 20 undoes any load-more; page stays 1, so paging works only by enlarging
        // limit.
        limit = 20;
        getData();

    }

    private void loadMoreData() {
        limit += 20;
        getData();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume fetches only once fillterInfo is set, which keeps getData from reading a null
        // filter on first display.
        if (fillterInfo != null) {
            refreshData();
        }
    }

    private void getData() {
        Api_Data_Manager.getSettlementDataByProduct(mContext, productId, page, limit, fillterInfo.startTime, fillterInfo.endTime, paiXuInfo.sortType, paiXuInfo.type, fillterInfo.isAll, userId, filterStr, new OkHttpCallBack<BaseResponce<ProductInfo>>() {
            @Override
            public void onSuccess(BaseResponce<ProductInfo> responce) {

                ProductInfo productInfo = responce.getData();
                // The head row shows the requested time range next to the product returned in the
                // response.
                adapter_head.setTimeDate(fillterInfo.startTime,fillterInfo.endTime);

                // Arrays.asList wraps the single ProductInfo so the list adapter shows it as a
                // one-row list.
                adapter_head.setData(Arrays.asList(productInfo));

                // The user rows come from the nested userSettlementList, and the EMPTY state below
                // depends only on them, not on the head.
                adapter.setData(productInfo.userSettlementList.list);

                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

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
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                // A failure keeps the last head and rows, and shows ERROR with the server's msg.
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    @Override
    protected boolean isRegistEventbus() {
        // onEventMainThread receives events only if the fragment is registered, which this return
        // value requests.
        return true;
    }

    /**
     * Any Event_SimpleUser_StateChange triggers a refresh on the main thread, reloading from limit
     * 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event_SimpleUser_StateChange event)//放在MainThread里面表示在主线程更新
    {
      refreshData();
    }
}
