/*
 * Shows a list of province names in a RecyclerView with the current one marked, and reports the
 * tapped name through the inherited callBack before dismissing. showDialog passes "provinces" (a
 * List<String>) and "current" to setData before show(). initData then gives both to
 * ProvincesList_Adapter and limits the list height. The close area only dismisses.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.adapter.ProvincesList_Adapter;

import java.util.List;
import java.util.Map;

public class ProvincesList_DialogFragment extends BaseDialogFragment {
    List<String> provinces;
    String current;
    ProvincesList_Adapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @Override
    protected View getImmersionTitleBar() {
        // Hands ll_head to the base class as this dialog's title bar view.
        return ll_head;
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // itemClick is a field initialiser, so it already exists when initView runs and the
        // adapter receives a non-null listener.
        adapter = new ProvincesList_Adapter(mContext, itemClick);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // provinces must be non-null here; setData leaves it null for a null map or a map without
        // "provinces".
        adapter.setData(provinces);
        adapter.setSelect(current);

        // Above eight items the list gets a fixed height of eight times 40dp, e.g. 12 provinces
        // show 320dp of rows and the rest scroll. Eight or fewer keep the layout's own height.
        if (provinces.size() > 8) {
            recyclerview.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Util.dip2px(mContext, 40) * 8));
        }
    }

    @Override
    public void setData(Map<String, Object> dataMap) {
        if (dataMap != null) {
            provinces = (List<String>) dataMap.get("provinces");
            current = (String) dataMap.get("current");
        }
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> dataMap) {
        ProvincesList_DialogFragment dialog = new ProvincesList_DialogFragment();
        dialog.setData(dataMap);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @OnClick(R.id.rl_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                dismissWithAnim();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_provinces_list;
    }

    @Override
    protected int getShowDirection() {
        return 1;
    }

    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            // With no callBack set, a tap does nothing and the dialog stays open. The item value
            // is cast to String, so the adapter must pass the province name as a String.
            if (callBack != null) {
                callBack.onResult((String) o);
                dismissWithAnim();
            }
        }
    };
}
