/*
 * Lets the user change their province and city. initData loads the province and city tree and
 * preselects the entries matching the names stored in UserManager. Tapping tv_city instead opens
 * SetAddress_DialogFragment, which returns a new pair. Submitting sends both codes through
 * region_edit, then reloads and saves the user, sets result 200 and finishes. One loading
 * indicator spans both requests: it is shown in region_edit and dismissed only by getUserInfo on
 * success, or by either request's failure.
 */
package com.android.lulutong.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.bean.CityInfo;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.dialog.SetAddress_DialogFragment;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;

import java.util.List;
import java.util.Map;

public class Mine_EditAddress_Activity extends BaseActivity {
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tv_city)
    TextView tv_city;
    /**
     * Province choice; cityInfo2 is a city under it, either taken from cityInfo1.children during
     * preselection or returned together with it by the dialog.
     */
    CityInfo cityInfo1;
    CityInfo cityInfo2;
    @BindView(R.id.csb_submit)
    Comm_SubmitBtnView csb_submit;
    boolean isShowNext=false;
    List<CityInfo> cityInfoList;
    int userId;

    @Override
    protected void initView() {
        comm_title.setTitle("编辑所在地址");
        // At this point tv_city is empty and nothing is chosen, so submit starts disabled.
        checkInput();
    }
    /**
     * Disables first so every early return leaves submit off; it is enabled only while tv_city
     * shows text and both a province and a city are chosen.
     */
    private void checkInput(){
        csb_submit.setEnabled(false);
        if (TextUtils.isEmpty(tv_city.getText()) || cityInfo1 == null || cityInfo2 == null){
            return;
        }
        csb_submit.setEnabled(true);
    }
    @Override
    protected void initData() {
        provinceAndCity_list();
    }
    @OnClick({R.id.csb_submit,R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The callback result is cast to a Map and read under the keys "cityInfo1" and
                // "cityInfo2". The two names are joined with no separator, so province "A" and
                // city "B" display as "AB".
                SetAddress_DialogFragment.showDialog(getSupportFragmentManager(),null).setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object result) {
                        Map<String,CityInfo> map=(Map<String,CityInfo>)result;
                        cityInfo1=map.get("cityInfo1");
                        cityInfo2=map.get("cityInfo2");
                        tv_city.setText(cityInfo1.name+cityInfo2.name);
                        checkInput();
                    }
                });
                break;
            case R.id.csb_submit:
                // Both codes are read without null checks, so this relies on checkInput enabling
                // submit only once both entries are set.
                region_edit(cityInfo1,cityInfo2);
                break;
        }
    }
    private void region_edit(CityInfo cityInfo1,CityInfo cityInfo2){
        // This loading indicator is left showing on success so it also covers the follow-up
        // getUserInfo request.
        CommLoading.showLoading(mContext);
        API_Manager.region_edit(mContext, cityInfo1.code,cityInfo2.code, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
                CommToast.showToast(mContext,"设置成功");
                // The region change is saved on the server; fetching the user again makes the
                // local copy carry the new province and city names.
                getUserInfo();
            }

            @Override
            public void onFailure(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext,responce.msg);
            }
        });
    }
    private void getUserInfo(){
        API_Manager.getUserInfo(mContext, new OkHttpCallBack<BaseResponce<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponce<UserInfo> responce) {
                // Saving the fresh user means the next time this screen opens, its preselection
                // matches the new region.
                UserManager.saveUserInfo(mContext,responce.getData());
                CommLoading.dismissLoading();
                // Result 200 is set before finish so that it reaches the activity that started
                // this screen.
                setResult(200);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<UserInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext,responce.msg);
            }
        });
    }
    protected void provinceAndCity_list() {
        API_Manager.provinceAndCity_list(mContext, new OkHttpCallBack<BaseResponce<List<CityInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<CityInfo>> responce) {
                cityInfoList = responce.getData();
                UserInfo userInfo=UserManager.getUserInfo(mContext);
                // With no stored user, nothing is preselected and submit stays disabled until the
                // dialog is used.
                if (userInfo!=null){
                    String provinceName=userInfo.provinceName;
                    String cityName=userInfo.cityName;
                    // Matching is by substring in the list's name, so a stored "X" matches an
                    // entry "X Province". The outer loop does not stop at a match, so a later
                    // matching province replaces cityInfo1.
                    for (CityInfo cityInfo:cityInfoList) {
                        if (cityInfo.name.contains(provinceName)){
                            cityInfo1=cityInfo;
                            for (CityInfo city:cityInfo1.children){
                                if (city.name.contains(cityName)){
                                    cityInfo2=city;
                                    break;
                                }
                            }
                        }
                    }
                    // Text comes from the stored names, not the matched entries, so it appears
                    // even when nothing in the list matched; submit then stays off until the
                    // dialog is used.
                    tv_city.setText(provinceName+cityName);
                    checkInput();
                }
            }

            // On failure the list stays unset and nothing is preselected; the dialog remains the
            // only way to choose.
            @Override
            public void onFailure(BaseResponce<List<CityInfo>> responce) {

            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_edit_address;
    }
}
