/*
 * Home screen fragment that fills a banner, a sideways row of entry buttons, a task list, a
 * scrolling top-notice bar, a new-message dot and a pending-commission flag from six separate
 * network requests, all started again on every onResume. Each request's callback updates only its
 * own part of the screen, so the requests have no order among them. Pull-to-refresh and the list's
 * retry button reload only the task list. The callbacks write into the two adapters created in
 * initView, so those adapters must exist before any response arrives. Taps on the entry row and
 * the task list come back through two CommCallBack fields handed to those adapters.
 */
package com.android.lulutong.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.view.MarqueeTextView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.Home_EntranceListAdapter;
import com.android.lulutong.adapter.Home_TaskListAdapter;
import com.android.lulutong.adapter.MyBannerImageAdapter;
import com.android.lulutong.bean.BannerInfo;
import com.android.lulutong.bean.Home_EntranceInfo;
import com.android.lulutong.bean.Home_NoticeInfo;
import com.android.lulutong.bean.TaskInfo;
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.dialog.MyInvideCode_DialogFragment;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.Home_DaiPeiYongJinData;
import com.android.lulutong.responce.Msg_HasNewData;
import com.android.lulutong.ui.activity.Home_DaiPeiYongJinActivity;
import com.android.lulutong.ui.activity.Home_MsgListActivity;
import com.android.lulutong.ui.activity.Home_NoticeListActivity;
import com.android.lulutong.ui.activity.TaskDetailActivity;
import com.android.lulutong.ui.activity.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import java.util.Map;

/**
 * The view fields below are package-private because the generated binder assigns them directly,
 * and they stay null after unbind.
 */
public class Home_Fragment_Main extends BaseFragment {


    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.multiplestatusView1)
    MultiStateView multiplestatusView1;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.recyclerview_entrance)
    RecyclerView recyclerview_entrance;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;



    /**
     * Adapter for the horizontal entry row; besides its items it also receives the
     * pending-commission flag set in getPendingCommissionData.
     */
    Home_EntranceListAdapter adapter;
    /**
     * Adapter for the vertical task list; its item count after each load decides between the EMPTY
     * and CONTENT states.
     */
    Home_TaskListAdapter taskListAdapter;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.mtv_top_notice)
    MarqueeTextView mtv_top_notice;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_newmsg)
    View view_newmsg;


    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_home_main;
    }

    @Override
    protected void initView() {
        // Tells ImmersionBar to treat ll_head as the title bar so the header is laid out below the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(ll_head);


        // A second chain on the same fragment sets dark status-bar text and navigation icons, and
        // init applies the settings.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)     //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();



        /*----------首页-入口---------*/
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the entry buttons scroll sideways in a single row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview_entrance.setLayoutManager(manager);
        // onEnterClick is a field initializer, so it is already set when initView runs and the
        // adapter never gets a null callback.
        adapter = new Home_EntranceListAdapter(mContext,onEnterClick);
        recyclerview_entrance.setAdapter(adapter);

        /*----------首页-任务-列表---------*/
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        taskListAdapter = new Home_TaskListAdapter(mContext,taskClick);
        recyclerview.setAdapter(taskListAdapter);



        //当手指滑动下拉时
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the task list reloads on pull; the banner, entries, notice and flags are
                // refreshed only by onResume.
                home_product_list();
            }
        });
        //不启用加载更多
        smartrefreshlayout.setEnableLoadMore(false);


        //列表数据加载-加载中
        multiplestatusView1.setViewState(MultiStateView.ViewState.LOADING);
        // Retry first shows LOADING again; the request callback then moves the view to CONTENT,
        // EMPTY or ERROR.
        multiplestatusView1.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView1.setViewState(MultiStateView.ViewState.LOADING);
                home_product_list();
            }
        });




    }



    /**
     * Left empty because all loading happens in onResume, which reloads every section each time
     * the fragment comes back.
     */
    @Override
    protected void initData() {

    }




    @Override
    public void onResume() {
        super.onResume();
        // Skips all requests when there is no context, since every API call and adapter needs
        // mContext.
        if (mContext!=null){
            getBannerList();
            home_enter();
            home_product_list();
            notice_top();
            msg_hasNew();
            getPendingCommissionData();//待置佣金
        }

    }

    @OnClick(R.id.rl_msg)
    public void onViewClicked(View view) {
        // Only rl_msg is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_msg:
                StartActivity(Home_MsgListActivity.class);
                break;
        }
    }






    //入口
    CommCallBack onEnterClick=new CommCallBack() {
        @Override
        public void onResult(Object result) {
            // Chooses the action by the entry's display name; two labels open the same activity,
            // and a name matching none of the five labels does nothing.
            Home_EntranceInfo info = (Home_EntranceInfo) result;
            switch (info.name){
                case "佣金变化":
                    StartActivity(Home_DaiPeiYongJinActivity.class);
                    break;

                case "待置佣金":
                    StartActivity(Home_DaiPeiYongJinActivity.class);
                    break;
                case "邀请码":

                    // Shows the invite-code dialog on the child fragment manager, so it is tied to
                    // this fragment rather than the activity.
                    MyInvideCode_DialogFragment.showDialog(getChildFragmentManager(),null);
                    break;
                case "平台公告":
                    StartActivity(Home_NoticeListActivity.class);
                    break;
                case "平台客服":
                    WebViewActivity.startActivity(mContext,"联系客服",URLConstants.URL_Kefu);
                    break;

            }
        }
    };
    //任务
    CommCallBack taskClick=new CommCallBack() {
        @Override
        public void onResult(Object result) {
            // The task adapter reports a Map whose "info" key holds the tapped TaskInfo; only its
            // productId is passed on, under the extra key "productId".
            Map<String,Object>map= (Map<String, Object>) result;
            TaskInfo info= (TaskInfo) map.get("info");
            Intent intent=new Intent(mContext,TaskDetailActivity.class);
            intent.putExtra("productId",info.productId);
            startActivity(intent);

        }
    };


    /*---------------------------------------首页-相关接口--------------------------------------------*/
    //banner广告-图
    private void getBannerList() {
        API_Manager.getBannerList(mContext, 0, new OkHttpCallBack<BaseResponce<List<BannerInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<BannerInfo>> result) {
                // A new adapter, lifecycle observer and indicator are set on every resume,
                // replacing whatever the banner showed before.
                banner.setAdapter(new MyBannerImageAdapter(mContext, result.getData() ,null))
                        .addBannerLifecycleObserver((LifecycleOwner) mContext)
                        .setIndicator(new CircleIndicator(mContext));
                // Hides the banner when the response has no items, so an empty list leaves no
                // blank space at the top.
                if (banner.getAdapter().getItemCount()==0){
                    banner.setVisibility(View.GONE);
                }else{
                    banner.setVisibility(View.VISIBLE);
                }
            }
            // An empty failure handler leaves the banner as the last successful load left it; the
            // other empty onFailure bodies below work the same way.
            @Override
            public void onFailure(BaseResponce<List<BannerInfo>> result) {

            }
        });
    }
    /*
     * 首页入口展示接口
     */
    private void home_enter(){
        Api_Home_Manager.home_enter(mContext, new OkHttpCallBack<BaseResponce<List<Home_EntranceInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<Home_EntranceInfo>> result) {
                // Replaces the entry row's items with the server list on each resume.
                adapter.setData(result.getData());
            }

            @Override
            public void onFailure(BaseResponce<List<Home_EntranceInfo>> result) {

            }
        });
    }


    /*
     * 首页动态产品展示接口
     */
    private void home_product_list(){
        Api_Home_Manager.home_product_list(mContext, new OkHttpCallBack<BaseResponce<List<TaskInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<TaskInfo>> result) {

                taskListAdapter.setData(result.getData());
                // Both spinners are stopped because this path serves both pull-to-refresh and
                // retry, and either may be showing.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // Decided from the adapter's count after setData, not from the raw response.
                if (taskListAdapter.getItemCount()==0){
                    multiplestatusView1.setViewState(MultiStateView.ViewState.EMPTY);

                }else{
                    multiplestatusView1.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<List<TaskInfo>> result) {
                // ERROR shows the retry control whose listener was set in initView.
                multiplestatusView1.setViewState(MultiStateView.ViewState.ERROR);
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
            }
        });
    }


    /*
     * 获取置顶的公告
     */
    private void notice_top(){
        Api_Home_Manager.notice_top(mContext, new OkHttpCallBack<BaseResponce<List<Home_NoticeInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<Home_NoticeInfo>> result) {
                List<Home_NoticeInfo> infos=result.getData();
                // A null or empty notice list hides the whole notice bar instead of showing an
                // empty marquee.
                if (infos!=null&&infos.size()>0){
                    String content="";
                    for(Home_NoticeInfo info:result.getData()){
                        // Each notice's HTML is turned into plain text and followed by a run of
                        // spaces, so consecutive notices are visibly separated as they scroll.
                        content += Html.fromHtml(info.content)+"             ";
                    }

                    //计算内容的宽度来显示一屏的内容
                    Paint paint =new Paint();
                    paint.setTextSize(mtv_top_notice.getTextSize());

                    float width1= paint.measureText(content);
                    while (width1 <= mtv_top_notice.getWidth()+50) {
                        content = content +" ";
                        width1= paint.measureText(content);
                    }

                    mtv_top_notice.setText(content);
                    ll_notice.setVisibility(View.VISIBLE);
                }else{
                    ll_notice.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(BaseResponce<List<Home_NoticeInfo>> result) {

            }
        });
    }


    /*
     * 判断是否有新消息
     */
    private void msg_hasNew(){
        Api_Home_Manager.msg_hasNew(mContext, new OkHttpCallBack<BaseResponce<Msg_HasNewData>>() {
            @Override
            public void onSuccess(BaseResponce<Msg_HasNewData> result) {
                // A hasNewPush of 0 hides the red dot; any other value shows it.
                if (result.getData().hasNewPush==0){
                    view_newmsg.setVisibility(View.GONE);
                }else{
                    view_newmsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(BaseResponce<Msg_HasNewData> result) {

            }
        });
    }


    /**
     * 待置佣金
     * getPendingCommissionData
     */
    private void getPendingCommissionData(){
        Api_Home_Manager.getPendingCommissionData(mContext, new OkHttpCallBack<BaseResponce<List<Home_DaiPeiYongJinData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<Home_DaiPeiYongJinData>> result) {

                // Any non-empty pending-commission list turns the flag on in the entry adapter; a
                // null or empty list turns it off.
                if (result.getData()!=null&&result.getData().size()>0){
                    adapter.setYongJin_HasNew(true);
                }else{
                    adapter.setYongJin_HasNew(false);
                }

            }

            @Override
            public void onFailure(BaseResponce<List<Home_DaiPeiYongJinData>> result) {

            }
        });
    }


}
