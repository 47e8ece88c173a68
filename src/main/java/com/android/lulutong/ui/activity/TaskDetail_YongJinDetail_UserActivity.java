/*
 * Lets the user set one sub-level user's commission for each task of a product. initView reads
 * productId, userId and userName from the intent and sets up the adapter. initData fetches the
 * current commissions for that product and user into taskList and the adapter. Submit builds a
 * request from the adapter's values and sends it. Success closes with RESULT_OK, and failure lists
 * each rejected task with its limit in tv_tips.
 */
package com.android.lulutong.ui.activity;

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
import com.android.lulutong.R;
import com.android.lulutong.adapter.TaskDetail_SetYongJin_UserAdapter;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.request.Set_User_YongJinRequest;
import com.android.lulutong.responce.SetYongjinFailureData;
import com.android.lulutong.responce.TaskDetail_YongJinData;

import java.util.List;

/**
 * Sets one sub-level's commission for each task of a product (extras productId, userName,
 * userId). The tasks the server rejects are listed under the rows with the highest allowed price.
 */
public class TaskDetail_YongJinDetail_UserActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    TaskDetail_SetYongJin_UserAdapter adapter;
    /**
     * Kept from the fetch so showFailure can turn a rejected productTaskId back into a row
     * position. It is null until the fetch succeeds.
     */
    List<TaskDetail_YongJinData.YongJin_SubTaskInfo> taskList;

    int productId;
    int userId;
    String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskdetail_yongjindetail_user;
    }

    @Override
    protected void initView() {
        // A missing id defaults to 0.
        productId = getIntent().getIntExtra("productId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        userName = getIntent().getStringExtra("userName");
        comm_title.setTitle("设置佣金");
        // For example, userName abc with userId 12 shows 下级：abc  ID:12.
        tv_user.setText("下级：" + userName + "  ID:" + userId);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // No callback is given to the adapter; it only holds and edits the rows.
        adapter = new TaskDetail_SetYongJin_UserAdapter(mContext, null);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Api_Home_Manager.getCommission(mContext, productId, userId, new OkHttpCallBack<BaseResponce<TaskDetail_YongJinData>>() {
            @Override
            public void onSuccess(BaseResponce<TaskDetail_YongJinData> responce) {
                // The same list goes to the adapter and to taskList, so row positions and
                // showFailure's indexes line up.
                taskList = responce.getData().taskList;
                adapter.setData(taskList);
            }

            @Override
            public void onFailure(BaseResponce<TaskDetail_YongJinData> responce) {
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    private void updateCommission() {
        Set_User_YongJinRequest form = new Set_User_YongJinRequest();
        form.productId = productId;
        // The per-task values are taken from the adapter at submit time.
        form.taskList = adapter.getNumList();
        CommLoading.showLoading(this);
        Api_Home_Manager.updateCommission(mContext, userId, form, new OkHttpCallBack<BaseResponce<List<SetYongjinFailureData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<SetYongjinFailureData>> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "设置成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<List<SetYongjinFailureData>> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
                // The failure data may be null. showFailure then builds no tips and hides tv_tips.
                showFailure(responce.getData());
            }
        });
    }

    // 标出被拒绝的任务，与批量设置佣金的提示相同
    private void showFailure(List<SetYongjinFailureData> data) {
        StringBuilder tips = new StringBuilder();
        // With no failure list or no loaded tasks the builder stays empty, and the tips view is
        // hidden below.
        if (data != null && taskList != null) {
            for (SetYongjinFailureData failureData : data) {
                for (int i = 0; i < taskList.size(); i++) {
                    // The row's id is a string and is parsed for each comparison with the
                    // failure's numeric id.
                    if (failureData.productTaskId == Integer.parseInt(taskList.get(i).productTaskId)) {
                        // Rows are numbered from 1 by position. For example, a rejection of the
                        // third task with number 5 adds 任务3：! 配置下级佣金需小于 ￥5.
                        tips.append("任务").append(i + 1).append("：! 配置下级佣金需小于 ￥").append(failureData.number).append("\n");
                    }
                }
            }
        }
        // trim drops the trailing newline after the last entry.
        tv_tips.setText(tips.toString().trim());
        // Shown only when at least one rejected task matched a loaded row; otherwise hidden.
        tv_tips.setVisibility(tips.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.csb_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_submit:
                updateCommission();
                break;
        }
    }
}
