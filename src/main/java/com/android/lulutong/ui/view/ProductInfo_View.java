/*
 * A product summary row in which setData fills the image, name, task level, tag and text and
 * remembers the product id and name. Tapping the more icon requests product info by id through
 * Api_Home_Manager.userProduct_info. On success, it hands the stored id, name, the time range from
 * setTimeDate and a mode flag derived from the response to Task_More_Manager.showMoreDialog. On
 * failure, it toasts the response message. The request reads these fields only when tapped, so
 * setData and setTimeDate must run first; otherwise the dialog gets id 0, a null name and empty
 * times.
 */
package com.android.lulutong.ui.view;

import android.content.Context;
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
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.Task_More_Manager;
import com.android.lulutong.responce.CheckSelfIsJinZhiZuoDanData;

public class ProductInfo_View extends LinearLayout {
    Context context;
    TextView tv_name,tv_tasklv,tv_tag,tv_text;
    ImageView iv_img,iv_more;
    /**
     * Kept from setData only for the more-icon request and dialog. It is not shown on screen.
     */
    int productId;
    String productName;
    /**
     * These default to empty strings, so the dialog receives non-null times even if setTimeDate is
     * never called.
     */
    String startTime = "",endTime = "";
    public ProductInfo_View(Context context) {
        super(context);
        this.context=context;
        initView(null);
    }

    public ProductInfo_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(attrs);
    }

    public ProductInfo_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        inflate(context, R.layout.view_productinfo_view, this);

        tv_name=findViewById(R.id.tv_name);
        iv_img=findViewById(R.id.iv_img);
        tv_tasklv=findViewById(R.id.tv_tasklv);
        tv_tag=findViewById(R.id.tv_tag);
        iv_more=findViewById(R.id.iv_more);
        tv_text=findViewById(R.id.tv_text);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProductInfo();
            }
        });
    }

    public void setData(String imgUrl,String productName,String tasklv,String tag,int productId,String text){
        this.productId = productId;
        this.productName = productName;
        GlideUtil.displayImage(context,imgUrl,iv_img,-1);
        tv_name.setText(productName);
        // The level gets a fixed suffix and the tag a "T+" prefix, so a tag of "1" is shown as
        // "T+1".
        tv_tasklv.setText(tasklv+"级任务");
        tv_tag.setText("T+"+tag);
        tv_text.setText(text);
    }

    /**
     * This only stores the range; nothing is displayed. The values are read when the more icon is
     * tapped.
     */
    public void setTimeDate(String startTime,String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    private void getProductInfo() {
        Api_Home_Manager.userProduct_info(context,
                productId,
                new OkHttpCallBack<BaseResponce<CheckSelfIsJinZhiZuoDanData>>() {
                    @Override
                    public void onSuccess(BaseResponce<CheckSelfIsJinZhiZuoDanData> response) {
                        // The loading indicator is dismissed on both the success and failure paths
                        // before anything else is shown.
                        CommLoading.dismissLoading();
                        CheckSelfIsJinZhiZuoDanData data = response.getData();
                        int moreType = 0;
                        // moreType stays 0 only when both makeListType and product.onSale are 0;
                        // either being nonzero selects 1. Both data and data.product must be
                        // non-null here.
                        if (data.makeListType != 0 || data.product.onSale != 0) {
                            moreType = 1;
                        }
                        // The view must have been created with an AppCompatActivity context,
                        // because any other context type makes this cast throw ClassCastException.
                        FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();
                        Task_More_Manager.showMoreDialog(context,
                                fm,
                                productId,
                                productName,
                                startTime,
                                endTime,
                                moreType);
                    }

                    @Override
                    public void onFailure(BaseResponce<CheckSelfIsJinZhiZuoDanData> response) {
                        CommLoading.dismissLoading();
                        // The failure message comes straight from the response's msg field.
                        CommToast.showToast(context,response.msg);
                    }
                });

    }
}
