/*
 * A composite row for choosing the withdrawal account of one kind, shown as the Alipay kind when
 * type is 0 and as the bank card kind otherwise. Two inputs arrive separately: the summary from
 * setBaseAccountData and the bound account list fetched by account_list. bindAccountInfo redraws
 * the row only once both are present. Tapping the row opens a popup list whose selection comes
 * back through itemClick and is redrawn through bindAccountInfo. The add link and the popup's add
 * row both open the binding screen, and rl_select hands the tap to an outside callback.
 */
package com.android.lulutong.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.dialog.TiXianAccount_PopupWindow;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.TiXian_AccountData;
import com.android.lulutong.responce.TiXian_PageData;
import com.android.lulutong.ui.activity.Mine_BindZhiFuBaoActivity;

import java.util.List;
import java.util.Map;

public class TiXian_AccountView extends LinearLayout  implements View.OnClickListener {

    public TextView tv_account;
    LinearLayout ll_content;
    RelativeLayout rl_select;
    ImageView iv_img;
    ImageView iv_select;
    public TextView tv_shangbi;

    public TextView tv_accounttype;
    public TextView tv_add_account;

    /**
     * Decides the icon and label in setType and the request filter in account_list, so set it
     * before calling account_list.
     */
    public int type = 0;  // 0 zhifubao  1 yinghangka

    boolean isSelect = false;
    /**
     * Set once a number matching baseAccountInfo.accountNum has been found, so later redraws never
     * replace a choice the user made in the popup.
     */
    boolean hasFistInitAccount = false;
    TiXian_PageData.AccountInfo baseAccountInfo;
    List<TiXian_AccountData> accountDataList;

    public TiXian_AccountData current_AccountData;
    public TiXian_AccountData.TiXian_NumInfo current_NumInfo;
    CommCallBack callBack_select;
    TiXianAccount_PopupWindow popupWindow;

    Context context;

    public TiXian_AccountView(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public TiXian_AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public TiXian_AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    /**
     * Changes only the icon and the type label. The account text is redrawn only by the next
     * bindAccountInfo, and the list must be fetched again for the new type.
     */
    public void setType(int type){
        this.type = type;
        if(type==0){
            iv_img.setImageResource(R.drawable.ico_tixian_zhifubao);
            tv_accounttype.setText("支付宝");
        }else{
            iv_img.setImageResource(R.drawable.ico_tixian_yinghangka);
            tv_accounttype.setText("银行卡");
        }
    }

    public void setCallBack_select(CommCallBack callBack_select) {
        this.callBack_select = callBack_select;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        if(select==true){
            iv_select.setImageResource(R.drawable.ico_tixian_select);
        }else{
            iv_select.setImageResource(R.drawable.ico_tixian_unselect);
        }
    }

    /**
     * Runs from every constructor, so the child views and listeners exist before any setter is
     * called. The bindAccountInfo call here does nothing because neither input has arrived yet.
     */
    private void initView(AttributeSet attrs){
        View.inflate(context, R.layout.view_tixian_accountview, this);

        tv_accounttype = findViewById(R.id.tv_accounttype);
        tv_add_account = findViewById(R.id.tv_add_account);
        iv_img = findViewById(R.id.iv_img);
        tv_account = findViewById(R.id.tv_account);
        ll_content = findViewById(R.id.ll_content);
        rl_select = findViewById(R.id.rl_select);
        iv_select = findViewById(R.id.iv_select);
        tv_shangbi = findViewById(R.id.tv_shangbi);

        tv_add_account.setOnClickListener(this);
        ll_content.setOnClickListener(this);
        rl_select.setOnClickListener(this);

        bindAccountInfo();

    }

    public void setBaseAccountData(TiXian_PageData.AccountInfo accountInfo) {
        baseAccountInfo = accountInfo;
        bindAccountInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_account:
                Intent intent = new Intent(getContext(), Mine_BindZhiFuBaoActivity.class);
                intent.putExtra("type",type);
                getContext().startActivity(intent);
                break;
            case R.id.ll_content:
                // The popup is built once and reused. Each opening reloads it with the latest list
                // and the current number, so the highlight follows selections made before.
                if (popupWindow == null) {
                    // The cast requires the view to sit directly inside an Activity context.
                    popupWindow = new TiXianAccount_PopupWindow((Activity) getContext(), itemClick);
                }
                popupWindow.adapter.setData(accountDataList);
                popupWindow.adapter.setCurrentAccount(current_NumInfo);
                popupWindow.showPopupWindow(TiXian_AccountView.this);
                popupWindow.tv_add_account_name.setText(type==0?"绑定支付宝":"绑定银行卡");
                // The listener is attached again on each opening, so it always reads the current
                // type.
                popupWindow.ll_add_account.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), Mine_BindZhiFuBaoActivity.class);
                        intent.putExtra("type",type);
                        getContext().startActivity(intent);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.rl_select:
                if(callBack_select!=null){
                    // Passes null, so the callback learns only that the select area was tapped and
                    // carries no account data.
                    callBack_select.onResult(null);
                }
                break;
        }
    }


    /**
     * Expects a Map with the keys accountData and numInfo from the popup adapter. It stores both
     * as the current choice, closes the popup and redraws.
     */
    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object object) {
            Map<String,Object> map = (Map<String, Object>) object;
            current_AccountData = (TiXian_AccountData) map.get("accountData");
            current_NumInfo = (TiXian_AccountData.TiXian_NumInfo) map.get("numInfo");
            popupWindow.dismiss();
            bindAccountInfo();
        }
    };

    /**
     * The list is always requested as page 1 with up to 50 entries, so accounts beyond the first
     * 50 are not listed.
     */
    int limit = 50;
    int page = 1;

    public void account_list(){
        API_Manager.account_list(getContext(), limit, page, type, new OkHttpCallBack<BaseResponce<BaseListData<TiXian_AccountData>>>() {
            @Override
            public void onSuccess(BaseResponce<BaseListData<TiXian_AccountData>> responce) {
                accountDataList = responce.getData().list;
                bindAccountInfo();
            }

            @Override
            public void onFailure(BaseResponce<BaseListData<TiXian_AccountData>> responce) {
            }
        });
    }

    private void bindAccountInfo(){
        if(baseAccountInfo!=null &&  accountDataList!=null){
            // When accountCount is positive and equal to effectiveAccountCount (for example 3 and
            // 3), the red notice replaces the account text. The add link and select area keep
            // their earlier visibility.
            if(baseAccountInfo!=null && baseAccountInfo.accountCount>0 && baseAccountInfo.accountCount-baseAccountInfo.effectiveAccountCount==0){
                tv_account.setText("当前实名账户均达到本月限额");
                tv_account.setTextColor(Color.parseColor("#FF3E47"));
            }else {
                tv_account.setTextColor(Color.parseColor("#292929"));

                // The first-time match walks every account entry and each of its numbers,
                // comparing them with baseAccountInfo.accountNum.
                if(hasFistInitAccount==false && baseAccountInfo!=null && baseAccountInfo.accountNum!=null
                        && !TextUtils.isEmpty(baseAccountInfo.accountNum) && accountDataList!=null){
                    for(TiXian_AccountData data:accountDataList){
                        for(TiXian_AccountData.TiXian_NumInfo numInfo:data.accountList){
                            if(numInfo.accountNum.equals(baseAccountInfo.accountNum)){
                                current_AccountData = data;
                                current_NumInfo = numInfo;
                                hasFistInitAccount = true;
                                break;
                            }
                        }
                    }
                }
                tv_add_account.setVisibility(View.GONE);
                rl_select.setVisibility(View.GONE);

                // current_AccountData is set together with current_NumInfo in every path, so it is
                // non-null here.
                if(current_NumInfo!=null){
                    if(type==0){
                        tv_account.setText(current_AccountData.accountName+"："+current_NumInfo.accountNum);
                    }else{
                        // Bank cards put the number on a second line, formatted by
                        // Util.getCardText, while type 0 shows the raw number after the name.
                        tv_account.setText(current_AccountData.accountName+"：\n"+ Util.getCardText(current_NumInfo.accountNum));
                    }
                    tv_shangbi.setText("上笔：¥"+current_NumInfo.lastScore);
                    rl_select.setVisibility(VISIBLE);
                }else{
                    // With nothing chosen, an empty or missing list asks the user to bind an
                    // account and shows the add link. A non-empty list only asks them to pick one.
                    if(accountDataList==null || accountDataList.size()==0){
                        tv_add_account.setVisibility(View.VISIBLE);
                        tv_account.setText("请绑定账户");
                    }else{
                        tv_add_account.setVisibility(View.GONE);
                        tv_account.setText("请选择账户");
                    }
                }
            }
        }
    }

}
