/*
 * A user header showing avatar, name, ID and an online or offline state, filled from a
 * SimpleUserInfo passed in or built from separate fields. Tapping the avatar opens the user detail
 * screen. Tapping the more icon first requests product info for productId, then opens the
 * more-actions dialog in mode 0 or 1. Call setProductId before the more icon is tapped, or the
 * request uses productId 0.
 */
package com.android.lulutong.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.util.GlideUtil;
import com.android.lulutong.R;
import com.android.lulutong.bean.SimpleUserInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.User_More_Manager;
import com.android.lulutong.responce.CheckSelfIsJinZhiZuoDanData;
import com.android.lulutong.ui.activity.UserDetailActivity;

public class UserInfo_View extends LinearLayout {
    TextView tv_name;
    ImageView iv_img;
    ImageView iv_more;
    TextView tv_text;
    TextView tv_state;
    LinearLayout ll_state;

    /**
     * Stays 0 until setProductId is called, and getProductInfo sends it as it is.
     */
    int productId;

    SimpleUserInfo userInfo;
    Context context;
    public UserInfo_View(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public UserInfo_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public UserInfo_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        View.inflate(context, R.layout.view_user_info_view, this);

        tv_name = findViewById(R.id.tv_name);
        iv_img = findViewById(R.id.iv_img);
        iv_more = findViewById(R.id.iv_more);
        tv_text = findViewById(R.id.tv_text);
        tv_state = findViewById(R.id.tv_state);
        ll_state = findViewById(R.id.ll_state);

        iv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               getProductInfo();
            }
        });

        iv_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until setData has been called, because userInfo is null until
                // then.
                if(userInfo!=null){
                    Intent intent = new Intent(getContext(), UserDetailActivity.class);
                    // The whole SimpleUserInfo goes along as the userInfo extra, so
                    // UserDetailActivity reads it back under that key.
                    intent.putExtra("userInfo",userInfo);
                    getContext().startActivity(intent);
                }
            }
        });

    }

    /**
     * Both callbacks dismiss the loading indicator before acting. A failure shows the server's msg
     * as a toast and opens no dialog.
     */
    private void getProductInfo(){
        Api_Home_Manager.userProduct_info(context, productId, new OkHttpCallBack<BaseResponce<CheckSelfIsJinZhiZuoDanData>>() {
            @Override
            public void onSuccess(BaseResponce<CheckSelfIsJinZhiZuoDanData> responce) {
                CommLoading.dismissLoading();
                CheckSelfIsJinZhiZuoDanData data = responce.getData();
                int type = 0;
                // Mode 1 is chosen when either makeListType or product.onSale is non-zero. For
                // example, 0 and 1 give 1, and 0 and 0 give mode 0.
                if(data.makeListType!=0 || data.product.onSale!=0){
                    type = 1;
                }
                if(userInfo!=null){
                    // The cast requires the view's context to be an AppCompatActivity, so the
                    // dialog can be shown through its support fragment manager.
                    FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                    User_More_Manager more_manager = new User_More_Manager(context,fragmentManager,userInfo,productId);
                    more_manager.showMoreDialog(type);
                }
            }

            @Override
            public void onFailure(BaseResponce<CheckSelfIsJinZhiZuoDanData> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(context,responce.msg);
            }
        });
    }


    /**
     * Builds a fresh SimpleUserInfo from the four fields, replacing any earlier object, then draws
     * it.
     */
    public void setData(int userId,String headImageUrl,String realName,int makeListType){
        userInfo = new SimpleUserInfo();
        userInfo.userId = userId;
        userInfo.headImageUrl = headImageUrl;
        userInfo.realName = realName;
        userInfo.makeListType = makeListType;
        bindInfo();
    }

    public void setData(SimpleUserInfo userInfo){
        this.userInfo = userInfo;
        bindInfo();
    }

    public void setProductId(int productId){
        this.productId = productId;
    }

    /**
     * Does nothing while userInfo is null. The avatar falls back to ico_default_head through
     * GlideUtil.
     */
    private void bindInfo(){
        if(userInfo!=null){
            GlideUtil.displayImage(context,userInfo.headImageUrl, iv_img,R.drawable.ico_default_head);
            tv_name.setText(userInfo.realName);
            tv_text.setText("ID:"+userInfo.userId);
            // A makeListType of 0 is drawn as online in green, and any other value as offline in
            // red.
            if(userInfo.makeListType==0){
                tv_state.setText("上线");
                tv_state.setTextColor(Color.parseColor("#32BD6D"));
            }else{
                tv_state.setText("下线");
                tv_state.setTextColor(Color.parseColor("#FF3E47"));
            }
        }
    }

    /**
     * Visibility changes only. GONE also removes the icon's space from the layout.
     */
    public void showMoreIco(boolean show){
        if(show==true){
            iv_more.setVisibility(VISIBLE);
        }else{
            iv_more.setVisibility(GONE);
        }
    }

    public void showState(boolean show){
        if(show==true){
            ll_state.setVisibility(VISIBLE);
        }else{
            ll_state.setVisibility(GONE);
        }
    }

}
