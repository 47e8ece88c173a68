/*
 * Edits the commissions of all tasks of one product in a single batch; the product comes from the
 * "productId" extra. initData loads the product's tasks and up time into
 * Multiple_SetYongJin_DetailAdapter and clears any failure marks. Submit sends the adapter's
 * edited values to updateCommissionBatch. On success it closes this screen and opens
 * TaskDetail_YongJin_DetailActivity for the same product. On failure it hands the server's list of
 * rejected rows to the adapter.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.Multiple_SetYongJin_DetailAdapter;
import com.android.lulutong.bean.ProductDetail_ProductInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.SetYongjinFailureData;

import java.util.List;

public class MultipleSetYongJinActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.tv_begintime)
    TextView tv_begintime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    Multiple_SetYongJin_DetailAdapter adapter;

    /**
     * Set once in initView from the intent. It defaults to 0 when the extra is missing.
     */
    int productId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_setyongjin;
    }


    @Override
    protected void initView() {
        productId = getIntent().getIntExtra("productId", 0);
        comm_title.setTitle("批量设置佣金");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets no callback. Edits stay inside it until getNumList is read on submit.
        adapter = new Multiple_SetYongJin_DetailAdapter(mContext, null);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getProductFlowData();
    }

    private void getProductFlowData() {
        Api_Home_Manager.getProductTaskCommission(mContext, productId, new OkHttpCallBack<BaseResponce<ProductDetail_ProductInfo>>() {
            @Override
            public void onSuccess(BaseResponce<ProductDetail_ProductInfo> responce) {
                ProductDetail_ProductInfo data=responce.getData();
                // Failure marks are cleared before the new rows are set, so marks from an earlier
                // submit are not shown against freshly loaded data.
                adapter.setFailureDataList(null);
                adapter.setData(data.taskList);
                // The product's upTime is shown in tv_begintime.
                tv_begintime.setText(data.upTime);
            }

            @Override
            public void onFailure(BaseResponce<ProductDetail_ProductInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });

    }

    /**
     * The parameter hides the field of the same name. The caller passes the field, so both hold
     * the same id. taskList is passed through untouched.
     */
    private void updateCommissionBatch(int productId, Object taskList) {
        CommLoading.showLoading(this);
        Api_Home_Manager.updateCommissionBatch(mContext, productId, taskList, new OkHttpCallBack<BaseResponce<List<SetYongjinFailureData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<SetYongjinFailureData>> responce) {
                CommToast.showToast(mContext,"设置成功");
                CommLoading.dismissLoading();
                // Finishing first takes this screen out of the back stack, so Back from the detail
                // screen does not return to the batch editor.
                finish();
                Intent intent=new Intent(mContext, TaskDetail_YongJin_DetailActivity.class);
                intent.putExtra("productId",productId);
                startActivity(intent);
            }

            @Override
            public void onFailure(BaseResponce<List<SetYongjinFailureData>> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext,responce.msg);
                // Highlight the rows the server rejected, if it sent them back
                try{
                    // Any exception while reading or applying the failure list is ignored, so the
                    // toast still shows and the rows stay as they were.
                    List<SetYongjinFailureData> data=responce.getData();
                    adapter.setFailureDataList(data);
                }catch (Exception e){
                }
            }
        });
    }


    @OnClick(R.id.csb_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_submit:
                // The adapter's current edits are collected at tap time and sent for the field's
                // product.
                updateCommissionBatch(productId,adapter.getNumList());
        }
    }
}
