/*
 * Shows the flow data of one product, loaded by productId through
 * Api_Home_Manager.getProductFlowData: a list from flowList.data, an optional video with a cover,
 * and optional title and remark text rendered from HTML. initData starts the request, and the
 * retry button repeats it. The response fills the adapter and makes each optional view visible
 * only when its text is non-empty. onPause and onResume pause and restart the video along with the
 * fragment.
 */
package com.android.lulutong.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.TaskDetail_FlowListAdapter;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.TaskDetail_FlowData;
import com.android.lulutong.util.Util;

public class TaskDetail_Tab1Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_flowtitle)
    TextView tv_flowtitle;
    @BindView(R.id.jz_video)
    JzvdStd jz_video;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    TaskDetail_FlowListAdapter adapter;
    TaskDetail_FlowData flowData;
    /**
     * Must be set before the fragment loads, since it is the only value sent with the request
     * besides the context.
     */
    public int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taskdetail_tab1;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TaskDetail_FlowListAdapter(mContext, null);
        adapter.callBack_video = callBack_video;
        recyclerview.setAdapter(adapter);

        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                getData();
            }
        });
    }

    private void getData() {
        Api_Home_Manager.getProductFlowData(mContext, productId, new OkHttpCallBack<BaseResponce<TaskDetail_FlowData>>() {
            @Override
            public void onSuccess(BaseResponce<TaskDetail_FlowData> responce) {
                flowData = responce.getData();
                // The adapter is filled before the state check at the end of this method reads its
                // count.
                adapter.setData(flowData.flowList.data, flowData.flowList.imageType);
                // The player keeps its layout visibility unless videoUrl is non-empty; it is then
                // set up with an empty title, and the cover is loaded into its poster view.
                if(!TextUtils.isEmpty(flowData.flowList.videoUrl)){
                    jz_video.setVisibility(View.VISIBLE);
                    jz_video.setUp(flowData.flowList.videoUrl, "");
                    GlideUtil.displayImage(mContext, flowData.flowList.videoCoverUrl, jz_video.posterImageView, -1);
                }
                if (!TextUtils.isEmpty(flowData.flowList.title)) {
                    // The title passes through Util.removeTag_p and then Html.fromHtml, so its
                    // markup is rendered rather than shown as raw text.
                    tv_flowtitle.setText(Html.fromHtml(Util.removeTag_p(flowData.flowList.title)));
                    tv_flowtitle.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(flowData.flowList.remark)) {
                    tv_tips.setText(Html.fromHtml(Util.removeTag_p(flowData.flowList.remark)));
                    tv_tips.setVisibility(View.VISIBLE);
                }

                // Only the adapter count chooses the state, so a response that has a video or
                // title but an empty list still shows the EMPTY view.
                if (adapter.getItemCount() == 0) {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<TaskDetail_FlowData> responce) {
                // Also closes any CommLoading dialog; the ERROR state offers the retry listener
                // set in initView.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    /**
     * Gives the adapter a video handler that takes no action on the events it receives.
     */
    CommCallBack callBack_video = new CommCallBack() {
        @Override
        public void onResult(Object obj) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Clicks the player's start button when it is paused on resume; onPause does the same
        // while it plays. The null check covers calls after unbind.
        if(jz_video != null && jz_video.state == Jzvd.STATE_PAUSE){
            jz_video.startButton.performClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("onPause");
        // Only a playing video is toggled, yet onResume restarts any video in STATE_PAUSE,
        // including one the user paused before leaving.
        if(jz_video != null && jz_video.state == Jzvd.STATE_PLAYING){
            jz_video.startButton.performClick();
        }
    }
}
