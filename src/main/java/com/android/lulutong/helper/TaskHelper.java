/*
 * One static helper that asks the server for a product's status and lets the reply decide whether
 * the caller's next step runs. The caller receives the whole CheckSelfIsJinZhiZuoDanData, not just
 * the flag.
 */
package com.android.lulutong.helper;

import android.content.Context;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.CheckSelfIsJinZhiZuoDanData;

/**
 * Checks on a product before acting on it.
 */
public class TaskHelper {

    /**
     * Calls back only when the product is on sale (onSale 0); otherwise it says why in a toast.
     */
    public static void checkIsOnSale(Context context, int productId, CommCallBack callBack) {
        Api_Home_Manager.userProduct_info(context, productId, new OkHttpCallBack<BaseResponce<CheckSelfIsJinZhiZuoDanData>>() {
            @Override
            public void onSuccess(BaseResponce<CheckSelfIsJinZhiZuoDanData> responce) {
                CheckSelfIsJinZhiZuoDanData data = responce.getData();
                // Null data or a null product counts as offline: onSale 1, or a reply without a
                // product, both lead to the 该产品已下线 toast.
                if (data != null && data.product != null && data.product.onSale == 0) {
                    callBack.onResult(data);
                } else {
                    CommToast.showToast(context, "该产品已下线");
                }
            }

            @Override
            public void onFailure(BaseResponce<CheckSelfIsJinZhiZuoDanData> responce) {
                // When the request fails, the server's msg is shown and callBack is never called.
                CommToast.showToast(context, responce.msg);
            }
        });
    }
}
