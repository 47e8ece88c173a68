/*
 * Shows a list of four sort keys and reports the chosen key and direction as soon as one is
 * tapped. State lives in one PaiXu_Info: sortType is the key's value and type is the direction.
 * check() toggles the direction and passes both to the adapter for highlighting. After each tap
 * the callback gets the updated object, and the dialog closes itself 100 ms later.
 */
package com.android.lulutong.dialog;

import android.os.Handler;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.tool.Log;
import com.android.lulutong.R;
import com.android.lulutong.adapter.HomeData_PaiXuAdapter;
import com.android.lulutong.bean.CommObjectInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeData_PaiXu_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Matches the first list entry, 做单时间 with value 0, in direction 0.
     */
    public static PaiXu_Info getDefaultPaiXuInfo() {
        PaiXu_Info defaultInfo = new PaiXu_Info();
        defaultInfo.sortType = 0;
        defaultInfo.type = 0;
        defaultInfo.name = new CommObjectInfo("做单时间", 0);
        return defaultInfo;
    }

    /**
     * Stores the caller's object itself, so taps in this dialog change the caller's instance.
     */
    public void setPaiXu_info(PaiXu_Info paiXu_info) {
        this.paiXu_info = paiXu_info;
    }

    public static class PaiXu_Info implements Serializable{
        public int sortType = 0;
        /**
         * A fresh instance starts at -1, so the first tap on key 0 raises type to 0 rather than
         * toggling it to 1.
         */
        public int type = -1;
        public CommObjectInfo name;
    }

    @Override
    protected LinearLayout getImmersionTitleBar() {
        return ll_head;
    }

    /**
     * Used to delay dismissal after a tap.
     */
    Handler handler = new Handler();
    PaiXu_Info paiXu_info = new PaiXu_Info();
    HomeData_PaiXuAdapter adapter;

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeData_PaiXuAdapter(mContext, itemClick);
        recyclerview.setAdapter(adapter);

        List<CommObjectInfo> list = new ArrayList<>();
        // Each item's value is its sortType, which check() reads back as an int.
        list.add(new CommObjectInfo("做单时间", 0));
        list.add(new CommObjectInfo("做单数量", 1));
        list.add(new CommObjectInfo("合格数量", 2));
        list.add(new CommObjectInfo("结算佣金", 3));
        adapter.setData(list);

        // Highlights the incoming choice before any tap.
        adapter.setSelect(paiXu_info.sortType, paiXu_info.type);
    }

    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object data) {
            CommObjectInfo info = (CommObjectInfo) data;
            paiXu_info.name = info;

            // The cast needs value to be an Integer, which holds for the items built in initView.
            int index = (int) info.value;
            check(index);

            // check() has already run, so the callback sees the updated key and direction.
            if (callBack != null) {
                callBack.onResult(paiXu_info);
            }
        }
    };

    // Same sort key toggles the order between 0 and 1; a new key starts at 0
    private void check(int index) {
        // With sortType 1 and type 0, tapping key 1 gives type 1, and tapping it again wraps 2
        // back to 0. Tapping key 3 instead gives sortType 3 with type 0.
        if (index == paiXu_info.sortType) {
            paiXu_info.type++;
            if (paiXu_info.type == 2) {
                paiXu_info.type = 0;
            }
        } else {
            paiXu_info.type = 0;
        }

        paiXu_info.sortType = index;

        Log.i("index:" + paiXu_info.sortType + "  type:" + paiXu_info.type);
        adapter.setSelect(paiXu_info.sortType, paiXu_info.type);

        // Closing is posted 100 ms later, after itemClick has already fired the callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWithAnim();
            }
        }, 100);
    }

    @Override
    protected void initData() {

    }

    /**
     * As in the filter dialog, the map is ignored, and state comes through setPaiXu_info.
     */
    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> map) {
        HomeData_PaiXu_DialogFragment dialogFragment = new HomeData_PaiXu_DialogFragment();
        dialogFragment.setData(map);
        dialogFragment.show(fragmentManager, "");
        return dialogFragment;
    }

    @Override
    public void setData(Map<String, Object> map) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_homedata_paixu;
    }

    @Override
    protected int getShowDirection() {
        return 1;
    }
}
