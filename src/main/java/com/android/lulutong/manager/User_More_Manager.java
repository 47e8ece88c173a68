/*
 * Builds the per-user "more" menu for one product and runs the chosen action. showMoreDialog lists
 * the items and dispatches on the label the user taps: the two detail items open screens, and the
 * state item goes through changeState. changeState asks for confirmation, then calls
 * Api_Home_Manager. On success it flips the shared userInfo's makeListType so the next menu offers
 * the opposite action.
 */
package com.android.lulutong.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.baselibrary.dialog.Comm_DialogFragment;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.lulutong.bean.SimpleUserInfo;
import com.android.lulutong.event.Event_SimpleUser_StateChange;
import com.android.lulutong.ui.activity.UserDetailActivity;
import com.android.lulutong.ui.activity.YongJinDetail_UserActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" menu of a sub-level's row for one product: stop or allow its order-taking (做单), its
 * 佣金记录 and its 用户详情.
 */
public class User_More_Manager {
    Context context;
    FragmentManager fragmentManager;
    /**
     * The same object the caller holds; changeState writes its makeListType, so the caller's row
     * sees the new state.
     */
    SimpleUserInfo userInfo;
    int productId;

    /**
     * fragmentManager is used only for the confirm dialog in changeState, and context for the
     * menu, screens and toasts.
     */
    public User_More_Manager(Context context, FragmentManager fragmentManager, SimpleUserInfo userInfo, int productId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.userInfo = userInfo;
        this.productId = productId;
    }

    /**
     * type 1 (the leader itself may not take orders for the product, or it is off sale) leaves
     * out stopping and allowing. The state item names the change: makeListType 0 (上线) offers
     * 禁止做单, any other value 允许做单.
     */
    public void showMoreDialog(int type) {
        List<String> names = new ArrayList<>();
        // Any type other than 0 leaves out the state item, not just 1.
        if (type == 0) {
            names.add(userInfo.makeListType == 0 ? "禁止做单" : "允许做单");
        }
        names.add("佣金记录");
        names.add("用户详情");
        new AlertDialog.Builder(context)
                .setTitle(userInfo.realName)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Taps are matched by label text, so these strings must match the ones
                        // added above; the state label is whichever string falls through to the
                        // else branch.
                        String name = names.get(which);
                        if (name.equals("佣金记录")) {
                            Intent intent = new Intent(context, YongJinDetail_UserActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("userId", userInfo.userId);
                            context.startActivity(intent);
                        } else if (name.equals("用户详情")) {
                            Intent intent = new Intent(context, UserDetailActivity.class);
                            // The whole SimpleUserInfo is sent as an extra, so it must be
                            // Parcelable or Serializable.
                            intent.putExtra("userInfo", userInfo);
                            context.startActivity(intent);
                        } else {
                            changeState(name);
                        }
                    }
                })
                .show();
    }

    /**
     * After the confirm, sends deny or allow; on success the lists that show this user reload
     * through Event_SimpleUser_StateChange.
     */
    private void changeState(String name) {
        // Read when the confirm dialog opens, so the request and the later flip both follow the
        // state the user saw.
        boolean deny = userInfo.makeListType == 0;
        Comm_DialogFragment.showCommDialog(fragmentManager, "确定" + name + "：" + userInfo.realName + "？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttpCallBack<BaseResponce<Object>> callBack = new OkHttpCallBack<BaseResponce<Object>>() {
                    @Override
                    public void onSuccess(BaseResponce<Object> responce) {
                        CommToast.showToast(context, "设置成功");
                        // deny true means makeListType becomes 1, false means it becomes 0,
                        // matching the state the server was just told.
                        userInfo.makeListType = deny ? 1 : 0;
                        EventBus.getDefault().post(new Event_SimpleUser_StateChange());
                    }

                    @Override
                    public void onFailure(BaseResponce<Object> responce) {
                        // After a network error this shows NET_ERROR, because OkHttpManager sets
                        // msg on the failures it creates itself.
                        CommToast.showToast(context, responce.msg);
                    }
                };
                if (deny) {
                    Api_Home_Manager.makelist_deny(context, productId, userInfo.userId, callBack);
                } else {
                    Api_Home_Manager.makelist_allow(context, productId, userInfo.userId, callBack);
                }
            }
        }, null);
    }
}
