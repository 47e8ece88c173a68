package com.android.lulutong.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.android.lulutong.ui.activity.HomeData_DownLoadFormActivity;
import com.android.lulutong.ui.activity.Home_MySubLvActivity;
import com.android.lulutong.ui.activity.TaskDetail_FaFangJiangLi_One_Activity;
import com.android.lulutong.ui.activity.TaskDetail_StateManagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" menu of a product card. Each item opens a screen for the product: 做单管理 of its
 * online or of its offline sub-levels, 设置下级佣金 (选择下级, then one sub-level's commission), 发放奖励
 * and 下载表格.
 */
public class Task_More_Manager {

    /**
     * moreType 1 (the user may not take orders for the product, or it is off sale) leaves out
     * 做单管理 and 设置下级佣金. Only a leader (memberType above 1) gets those and 发放奖励; 下载表格 is always there
     * and takes the card's time range.
     */
    public static void showMoreDialog(Context context, FragmentManager fragmentManager, int productId, String productName, String startTime, String endTime, int moreType) {
        List<String> names = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        boolean isLeader = UserManager.getUserInfo(context).memberType > 1;
        if (isLeader && moreType == 0) {
            names.add("做单管理（上线用户）");
            intents.add(new Intent(context, TaskDetail_StateManagerActivity.class).putExtra("productId", productId).putExtra("onSale", 0));
            names.add("做单管理（下线用户）");
            intents.add(new Intent(context, TaskDetail_StateManagerActivity.class).putExtra("productId", productId).putExtra("onSale", 1));
            names.add("设置下级佣金");
            intents.add(new Intent(context, Home_MySubLvActivity.class).putExtra("productId", productId));
        }
        if (isLeader) {
            names.add("发放奖励");
            intents.add(new Intent(context, TaskDetail_FaFangJiangLi_One_Activity.class).putExtra("productId", productId));
        }
        names.add("下载表格");
        intents.add(new Intent(context, HomeData_DownLoadFormActivity.class).putExtra("productId", productId)
                .putExtra("productName", productName).putExtra("startTime", startTime).putExtra("endTime", endTime));

        new AlertDialog.Builder(context)
                .setTitle(productName)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(intents.get(which));
                    }
                })
                .show();
    }
}
