/*
 * A two-step region picker built on BaseDialogFragment with two list fragments in separate
 * containers. The province list is filled in onStart when the tree was passed in, or by the load's
 * success path when it was not. A province tap stores that province, fills the city list from its
 * children and switches to the city tab. A city tap sends both picks to callBack and closes the
 * dialog. The two tab titles flip back and forth between the lists without dropping the province
 * already picked.
 */
package com.android.lulutong.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.lulutong.R;
import com.android.lulutong.bean.CityInfo;
import com.android.lulutong.bean.SortModel;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.ui.fragment.AddressDialog_TabFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Region picker from the bottom: a province, then one of its cities, each from an A-Z list
 * (AddressDialog_TabFragment). Picking the city calls back a map with "cityInfo1" (the province)
 * and "cityInfo2" (the city) and closes. The tree comes from params "list", or is loaded with
 * API_Manager.provinceAndCity_list when params are null.
 */
public class SetAddress_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.fl_province)
    FrameLayout fl_province;
    @BindView(R.id.fl_city)
    FrameLayout fl_city;

    /**
     * null until passed in params or loaded.
     */
    List<CityInfo> cityInfoList;
    /**
     * The picked province.
     */
    CityInfo cityInfo1;
    AddressDialog_TabFragment provinceFragment;
    AddressDialog_TabFragment cityFragment;

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> params) {
        SetAddress_DialogFragment dialog = new SetAddress_DialogFragment();
        dialog.setData(params);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @Override
    public void setData(Map<String, Object> params) {
        if (params != null) {
            // Unchecked cast of whatever the caller put under "list"; a missing key leaves this
            // null, which makes initData start the load.
            cityInfoList = (List<CityInfo>) params.get("list");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_address;
    }

    @Override
    protected int getShowDirection() {
        return 2;
    }

    @Override
    protected void initView() {
        provinceFragment = new AddressDialog_TabFragment();
        provinceFragment.setCallBack(provinceClick);
        cityFragment = new AddressDialog_TabFragment();
        cityFragment.setCallBack(cityClick);
        // One transaction adds both lists; commit is asynchronous, so their views may not exist
        // when this returns.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_province, provinceFragment)
                .add(R.id.fl_city, cityFragment)
                .commit();
        showTab(true);
    }

    @Override
    protected void initData() {
        if (cityInfoList == null) {
            provinceAndCity_list();
        }
    }

    /**
     * The lists can take data only once their views exist, which is when the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // A tree that is still loading is shown by the load's success path instead.
        if (cityInfoList != null) {
            showProvinces();
        }
    }

    private void showProvinces() {
        // Runs the pending add so the province fragment is attached before it gets data.
        getChildFragmentManager().executePendingTransactions();
        provinceFragment.setData(cityInfoList);
    }

    private void provinceAndCity_list() {
        API_Manager.provinceAndCity_list(mContext, new OkHttpCallBack<BaseResponce<List<CityInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<CityInfo>> responce) {
                cityInfoList = responce.getData();
                // The reply can arrive after the dialog is gone; the tree is then kept but not
                // shown.
                if (isAdded()) {
                    showProvinces();
                }
            }

            @Override
            public void onFailure(BaseResponce<List<CityInfo>> responce) {
                // On failure only the server message is shown, and the province list stays empty.
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Shows the province list (true) or the city list, and marks its tab in the main colour.
     */
    private void showTab(boolean province) {
        fl_province.setVisibility(province ? View.VISIBLE : View.GONE);
        fl_city.setVisibility(province ? View.GONE : View.VISIBLE);
        tv_province.setTextColor(province ? getResources().getColor(R.color.mainColor) : Color.parseColor("#333333"));
        tv_city.setTextColor(province ? Color.parseColor("#333333") : getResources().getColor(R.color.mainColor));
    }

    CommCallBack provinceClick = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            // The picked row's info is the province, and its children replace the cities of any
            // earlier pick.
            cityInfo1 = ((SortModel) o).info;
            tv_province.setText(cityInfo1.name);
            // The city title is reset because no city is picked yet for the new province.
            tv_city.setText("请选择");
            tv_city.setVisibility(View.VISIBLE);
            cityFragment.setData(cityInfo1.children);
            showTab(false);
        }
    };

    CommCallBack cityClick = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            // Built fresh per pick; the callback runs before the dismiss starts.
            Map<String, CityInfo> map = new HashMap<>();
            map.put("cityInfo1", cityInfo1);
            map.put("cityInfo2", ((SortModel) o).info);
            if (callBack != null) {
                callBack.onResult(map);
            }
            dismissWithAnim();
        }
    };

    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_close})
    public void onViewClicked(View view) {
        // The tab titles only change which list is visible; the picks so far are kept.
        switch (view.getId()) {
            case R.id.tv_province:
                showTab(true);
                break;
            case R.id.tv_city:
                showTab(false);
                break;
            case R.id.tv_close:
                dismissWithAnim();
                break;
        }
    }
}
