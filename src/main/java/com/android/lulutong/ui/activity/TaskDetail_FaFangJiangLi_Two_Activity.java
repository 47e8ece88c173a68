/*
 * Runs step two of the reward payout. It rebuilds the user list that step one sent as JSON, shows
 * it in an adapter and submits the adapter's request objects through cashout_award. On success it
 * returns a true "result" extra with result code 0 and closes, and step one then closes itself as
 * well. On failure it stays open and shows the response message.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.TaskDetail_FaFangJiangli_UserListAdapter;
import com.android.lulutong.bean.Data_UserSettlementInfo;
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.request.FaFangJiangLi_Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/*
 发放奖励-2 ：填写金额
* */

public class TaskDetail_FaFangJiangLi_Two_Activity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Defaults to true, so the 上一步 button appears unless the launcher passes "hasPre" as false;
     * step one passes no such extra.
     */
    boolean hasPre = true;


    TaskDetail_FaFangJiangli_UserListAdapter adapter;
    List<Data_UserSettlementInfo> list;
    int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskdetail_fafangjiangli_two;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        productId = getIntent().getIntExtra("productId", 0);

        hasPre = getIntent().getBooleanExtra("hasPre", true);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // Data_UserSettlementInfo objects instead of plain maps.
        String list_json = getIntent().getStringExtra("userList");

        list = new Gson().fromJson(list_json, new TypeToken<List<Data_UserSettlementInfo>>() {
        }.getType());

        comm_title.setTitle("发放奖励");
        comm_title.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        if (hasPre) {
            // 上一步 just finishes without setting a result, so step one stays open and reloads its
            // list in onResume.
            comm_title.setRightText1("上一步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TaskDetail_FaFangJiangli_UserListAdapter(mContext, null);
        // The adapter gets productId before its rows are set.
        adapter.setProductId(productId);
        recyclerview.setAdapter(adapter);

        adapter.setData(list);
    }

    private void next() {

        // An empty list from the adapter stops here with a prompt, and no request is sent.
        List<FaFangJiangLi_Request> data = adapter.getUserList();

        if (data.size() == 0) {
            CommToast.showToast(mContext, "请设置奖励值");
            return;
        }

         Api_Home_Manager.cashout_award(mContext, productId,data, new OkHttpCallBack<BaseResponce<ProductInfo>>() {
            @Override
            public void onSuccess(BaseResponce<ProductInfo> responce) {

                Intent intent = new Intent();
                intent.putExtra("result", true);
                // Result code 0 is passed; step one ignores the code and reads only the "result"
                // extra.
                setResult(0, intent);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<ProductInfo> responce) {
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
}
