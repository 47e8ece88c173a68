/*
 * A dialog that shows CommObjectInfo items in a three-column grid. showDialog stores the list from
 * params before show. initData later builds the grid and hands the list to a CommGirdListAdapter,
 * which is built with the inherited callBack.
 */
package com.android.lulutong.dialog;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.view.GridSpacingItemDecoration;
import com.android.lulutong.R;
import com.android.lulutong.adapter.CommGirdListAdapter;
import com.android.lulutong.bean.CommObjectInfo;

import java.util.List;
import java.util.Map;

public class CommGridList_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initView() {

    }
    CommGirdListAdapter adapter;
    @Override
    protected void initData() {
        // The spacing decoration below is also given 3 columns; keep both numbers the same when
        // changing the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(layoutManager);
        // 24 dp is converted to pixels so the spacing scales with screen density; at density 2.0
        // it comes to about 48 px.
        int spacingPx = Util.dip2px(mContext, 24);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, spacingPx, true));
        adapter = new CommGirdListAdapter(mContext, callBack);
        recyclerview.setAdapter(adapter);
        // The adapter is attached before its data arrives. The list is null if params was null or
        // had no "list" entry.
        adapter.setData(list);
    }
    List<CommObjectInfo> list;

    @Override
    public void setData(Map<String, Object> params) {
        if (params != null) {
            // This is an unchecked cast. The value must be a List, and any element that is not a
            // CommObjectInfo only fails later, when the adapter reads it.
            list = (List<CommObjectInfo>) params.get("list");
        }
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> params) {
        CommGridList_DialogFragment model = new CommGridList_DialogFragment();
        model.setData(params);
        model.show(fragmentManager, "");
        return model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_gridlist;
    }


}
