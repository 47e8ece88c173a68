/*
 * Province picker that returns one name to its caller. It loads the province list from the server,
 * shows only the names, and marks the name passed in as "current". Tapping an item sends that name
 * back under "provinces" with result code 100 and closes the screen. Pull-to-refresh and load-more
 * are both turned off, so the retry on the error state is the only reload.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.ProvincesList_Adapter;
import com.android.lulutong.bean.ProvinceInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZuoDanMa_SelectCityActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlylist;
    }

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    String current;

    @Override
    protected void initView() {
        // getStringExtra gives null when the caller sent no "current" extra.
        current = getIntent().getStringExtra("current");


        comm_title.setTitle("选择省份");

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProvincesList_Adapter(mContext, itemClick);
        recyclerview.setAdapter(adapter);

        // The selection is set before any data arrives; the list itself comes later from
        // detail_province_list.
        adapter.setSelect(current);

        // The whole list comes from one unpaged call, so both gestures are switched off.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableRefresh(false);

        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                detail_province_list();
            }
        });
    }

    ProvincesList_Adapter adapter;
    /**
     * Given to the adapter as its click callback; the argument is cast to String, and result code
     * 100 is what ZuoDanMa_KuaiShou_AddActivity checks for.
     */
    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object obj) {
            String province = (String) obj;
            Intent intent = new Intent();
            intent.putExtra("provinces", province);
            setResult(100, intent);
            finish();
        }
    };

    @Override
    protected void initData() {
        // Loads once at start; nothing here reloads on resume.
        detail_province_list();
    }

    private void detail_province_list() {
        Api_Home_Manager.detail_province_list(mContext, new OkHttpCallBack<BaseResponce<List<ProvinceInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<ProvinceInfo>> result) {
                List<ProvinceInfo> provinceInfos = result.getData();

                // Only each ProvinceInfo's name is kept, so the adapter and the returned result
                // deal in plain strings.
                List<String> names = new ArrayList<>();
                for(ProvinceInfo item: provinceInfos){
                    names.add(item.name);
                }

                adapter.setData(names);

                // A successful but empty response shows the empty state instead of a blank list.
                if(adapter.getItemCount() == 0){
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                }else{
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }

            }

            @Override
            public void onFailure(BaseResponce<List<ProvinceInfo>> failure) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, failure.msg);
                // The error state's retry listener from initView calls this method again.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }


}
