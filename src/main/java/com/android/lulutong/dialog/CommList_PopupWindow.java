/*
 * A drop-down popup that lists CommObjectInfo items under an anchor view. The constructor inflates
 * pop_commlist, sets the window's size and behaviour, and wires a Pop_CommListAdapter to the
 * callback. After that, setData fills the adapter and showPopupWindow displays the popup. adapter
 * and tv_add_account_name are public so callers can reach them directly.
 */
package com.android.lulutong.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.adapter.Pop_CommListAdapter;
import com.android.lulutong.bean.CommObjectInfo;

import java.util.List;

public class CommList_PopupWindow extends PopupWindow {

    private View conentView;
    public Pop_CommListAdapter adapter;
    RecyclerView recyclerview;
    public TextView tv_add_account_name;
    public CommList_PopupWindow(Context context, CommCallBack callBack, int width, int height) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_commlist, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(height);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);

        recyclerview = conentView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Pop_CommListAdapter(context, callBack);
        recyclerview.setAdapter(adapter);
        tv_add_account_name = conentView.findViewById(R.id.tv_add_account_name);
    }

    /**
     * The list and the type string go to the adapter unchanged; the adapter decides how type
     * affects the rows.
     */
    public void setData(List<CommObjectInfo> list, String type) {
        adapter.setData(list, type);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {

        // The x offset centres the popup under the anchor. For an anchor 600 px wide and a popup
        // 400 px wide, (600 - 400) / 2 = 100 px. A popup wider than its anchor gets a negative
        // offset and shifts left. The popup sits 10 px below the anchor.
        this.showAsDropDown(parent, (parent.getWidth() - getWidth()) / 2, 10);
    }

}
