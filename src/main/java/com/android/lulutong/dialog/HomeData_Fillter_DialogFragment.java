/*
 * Lets the user pick a date range for the home data view and hands the result back on confirm. The
 * range comes from one of two grids of preset items, from custom start and end date pickers, or
 * from an all-data option. Every choice writes into one FillterInfo object: a preset click fills
 * its times through getDate, a picker fills one end, and the all-data row clears both. After each
 * change, select() resets every control to its unselected look and highlights only the one that
 * index points to. The confirm button passes that same object to callBack, while cancel only
 * dismisses.
 */
package com.android.lulutong.dialog;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.util.DateUtil;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.view.GridSpacingItemDecoration;
import com.android.lulutong.R;
import com.android.lulutong.adapter.HomeData_FillterAdapter;
import com.android.lulutong.bean.CommObjectInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Plugs into BaseDialogFragment through the overridden hooks for the layout id, title bar view and
 * initView, and keeps all of its selection state in currentFillterInfo.
 */
public class HomeData_Fillter_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.recyclerview_date)
    RecyclerView recyclerview_date;

    @BindView(R.id.recyclerview_zuijin)
    RecyclerView recyclerview_zuijin;

    @BindView(R.id.tv_begintime)
    TextView tv_begintime;

    @BindView(R.id.tv_endtime)
    TextView tv_endtime;

    @BindView(R.id.ll_all_data)
    LinearLayout ll_all_data;

    @BindView(R.id.iv_all_data)
    ImageView iv_all_data;

    /**
     * Stores the caller's object itself rather than a copy, so every later change in this dialog,
     * including one made before cancel, lands in the caller's instance. Because initView ends with
     * select(), a value set before the view is built is what the dialog first highlights.
     */
    public void setCurrentFillterInfo(FillterInfo currentFillterInfo) {
        this.currentFillterInfo = currentFillterInfo;
    }

    /**
     * Holds the chosen filter; startTime and endTime hold strings made by DateUtil.DateToStr and
     * are empty for the all-data choice.
     */
    public static class FillterInfo implements Serializable{
        public int index;//0:日期    1：最近    2：自定义时间    3：全部数据

        public String startTime;
        public String endTime;

        /**
         * Written only by select(), which makes it true exactly when index is 3.
         */
        public boolean isAll;

        /**
         * The tapped preset item, which select() passes to the matching adapter for highlighting;
         * the all-data row and getDefaultFillter each put a new item here instead.
         */
        public CommObjectInfo name;
    };

    /**
     * Starts with index 0 and no name or times until setCurrentFillterInfo replaces it.
     */
    FillterInfo currentFillterInfo = new FillterInfo();

    @Override
    protected LinearLayout getImmersionTitleBar() {
        return ll_head;
    }

    /**
     * Builds the yesterday preset, with start and end both set to the day before today; on the
     * 10th, for example, both hold the 9th.
     */
    public static FillterInfo getDefaultFillter() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE,-1);
        FillterInfo info = new FillterInfo();
        info.startTime = DateUtil.DateToStr(calendar.getTime());
        info.endTime = DateUtil.DateToStr(calendar.getTime());
        info.name = new CommObjectInfo("昨日",null);
        info.index = 0;
        return info;
    }

    @Override
    protected void initView() {
        // Both grids use three columns with 15dp of spacing, converted to pixels for the device.
        recyclerview_date.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerview_date.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mContext, 15), false));
        adapter_date = new HomeData_FillterAdapter(mContext, itemClick_date);
        recyclerview_date.setAdapter(adapter_date);

        recyclerview_zuijin.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerview_zuijin.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mContext, 15), false));
        adapter_zuijin = new HomeData_FillterAdapter(mContext, itemClick_zuijin);
        recyclerview_zuijin.setAdapter(adapter_zuijin);

        // getDate looks these entries up by key, so an entry whose key matches no case there
        // changes index and name but keeps the previous times.
        List<CommObjectInfo> dateList = new ArrayList<>();
        dateList.add(new CommObjectInfo("昨日", ""));
        dateList.add(new CommObjectInfo("本周", ""));
        dateList.add(new CommObjectInfo("本月", ""));
        adapter_date.setData(dateList);

        List<CommObjectInfo> zuijinList = new ArrayList<>();
        zuijinList.add(new CommObjectInfo("近2天", ""));
        zuijinList.add(new CommObjectInfo("近7天", ""));
        zuijinList.add(new CommObjectInfo("近15天", ""));
        zuijinList.add(new CommObjectInfo("近30天", ""));
        zuijinList.add(new CommObjectInfo("近半年", ""));
        adapter_zuijin.setData(zuijinList);

        // Shows the state that was set before display.
        select();
    }

    /**
     * Redraws the whole filter UI from currentFillterInfo. The reset comes first, so that moving
     * from a preset to custom times removes the preset highlight. Only the branch for the current
     * index then restores a highlight.
     */
    private void select() {
        adapter_date.clearSelect();
        adapter_zuijin.clearSelect();
        tv_begintime.setText("开始时间");
        tv_begintime.setTextColor(Color.parseColor("#aeaeae"));
        tv_begintime.setBackgroundResource(R.drawable.shape_round5dp_stroke_aeaeae_1px);
        tv_endtime.setText("结束时间");
        tv_endtime.setTextColor(Color.parseColor("#aeaeae"));
        tv_endtime.setBackgroundResource(R.drawable.shape_round5dp_stroke_aeaeae_1px);
        currentFillterInfo.isAll = false;
        iv_all_data.setImageResource(R.drawable.ico_tixian_unselect);

        if (currentFillterInfo.index == 0) {
            adapter_date.setSeletct(currentFillterInfo.name);
        } else if (currentFillterInfo.index == 1) {
            adapter_zuijin.setSeletct(currentFillterInfo.name);
        } else if (currentFillterInfo.index == 2) {
            // In custom mode each end is highlighted only when it has a value, so a range with
            // only a start still shows the end button in its placeholder style.
            if (!TextUtils.isEmpty(currentFillterInfo.startTime)) {
                tv_begintime.setText(currentFillterInfo.startTime);
                tv_begintime.setTextColor(Color.parseColor("#ffffff"));
                tv_begintime.setBackgroundResource(R.drawable.shape_round5dp_maincolor);
            }

            if (!TextUtils.isEmpty(currentFillterInfo.endTime)) {
                tv_endtime.setText(currentFillterInfo.endTime);
                tv_endtime.setTextColor(Color.parseColor("#ffffff"));
                tv_endtime.setBackgroundResource(R.drawable.shape_round5dp_maincolor);
            }
        } else if (currentFillterInfo.index == 3) {
            // isAll is derived here, which keeps it in step with index.
            currentFillterInfo.isAll = true;
            iv_all_data.setImageResource(R.drawable.ico_tixian_select);
        }
    }

    //获取日期
    private void getDate(String name) {
        // Sets startTime and endTime for a preset by its key, counting from the current moment. A
        // key with no matching case leaves both untouched, and a null key makes the String switch
        // throw NullPointerException.
        Calendar calendar = Calendar.getInstance();
        switch (name) {
            case "昨日":
                calendar.add(Calendar.DATE, -1);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                break;

            case "本周":
                int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;    //因为按中国礼拜一作为第一天所以这里减1
                // Calendar numbers Sunday as 1, so Sunday gives 0 here and is moved to 7, making
                // it the last day of a Monday-first week.
                if (weekDay == 0) {
                    weekDay = 7;
                }
                Log.i("weekDay:" + weekDay);

                // Steps back to Monday, then forward six days to Sunday. On a Wednesday weekDay is
                // 3, so the start is two days back. On a Sunday weekDay is 7, so the start is six
                // days back and the end is today.
                calendar.add(Calendar.DATE, -weekDay + 1);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                calendar.add(Calendar.DATE, 6);
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());

                break;

            case "本月":
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Moves to the 1st of the month, then one month on and one day back to reach the
                // month's last day. On 15 February this gives 1 February, then 1 March, then 28 or
                // 29 February.
                calendar.add(Calendar.DATE, -day + 1);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DATE, -1);
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                break;

            case "近2天":
                // Rolling ranges end today and count today as one of their days, so the start is N
                // minus 1 days back; two days means yesterday and today.
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                calendar.add(Calendar.DATE, -1);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                break;

            case "近7天":
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                calendar.add(Calendar.DATE, -6);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                break;

            case "近15天":
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                calendar.add(Calendar.DATE, -14);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                break;

            case "近30天":
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                calendar.add(Calendar.DATE, -29);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                break;

            case "近半年":
                currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                // The half-year range is a fixed 180 days including today, not six calendar
                // months.
                calendar.add(Calendar.DATE, -179);
                currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                break;
        }

        Log.i("beginTime:" + currentFillterInfo.startTime + "  endTime:" + currentFillterInfo.endTime);
    }

    HomeData_FillterAdapter adapter_date;
    /**
     * Preset from the first grid: the times are computed before index and name change, and then
     * select() redraws.
     */
    CommCallBack itemClick_date = new CommCallBack() {
        @Override
        public void onResult(Object data) {
            CommObjectInfo info = (CommObjectInfo) data;
            getDate(info.key);
            currentFillterInfo.index = 0;
            currentFillterInfo.name = info;
            select();
        }
    };

    HomeData_FillterAdapter adapter_zuijin;
    /**
     * Same flow for the second grid, recorded as index 1 so that select() highlights within
     * adapter_zuijin.
     */
    CommCallBack itemClick_zuijin = new CommCallBack() {
        @Override
        public void onResult(Object data) {
            CommObjectInfo info = (CommObjectInfo) data;
            getDate(info.key);
            currentFillterInfo.index = 1;
            currentFillterInfo.name = info;
            select();
        }
    };

    @Override
    protected void initData() {

    }

    /**
     * The map goes to setData, which ignores it, so state has to come through
     * setCurrentFillterInfo on the returned instance.
     */
    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> map) {
        HomeData_Fillter_DialogFragment dialogFragment = new HomeData_Fillter_DialogFragment();
        dialogFragment.setData(map);
        dialogFragment.show(fragmentManager, "");
        return dialogFragment;
    }

    @Override
    public void setData(Map<String, Object> map) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_homedata_fillter;
    }

    @Override
    protected int getShowDirection() {
        return 1;
    }

    /**
     * One handler serves both date buttons, the all-data row, cancel and confirm.
     */
    @OnClick({R.id.tv_begintime, R.id.tv_endtime, R.id.ll_all_data, R.id.tv_cancel, R.id.csb_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begintime:
                // The listener is attached after show() and still applies, because it only runs
                // once the user sets a date.
                DatePickerDialog dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT);
                dialog.show();
                dialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Log.i(year + "-" + month + "-" + dayOfMonth);
                        Calendar calendar = Calendar.getInstance();
                        // DatePicker months are zero-based, the same as Calendar.MONTH, so the
                        // value is set unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String orderbeginTime = DateUtil.DateToStr(calendar.getTime());
                        // The new start is checked against the end already stored, which may come
                        // from an earlier preset; after 本周, for example, picking a start keeps
                        // that week's end. Only an accepted pair switches to custom mode.
                        // Otherwise a toast shows and the state is kept.
                        boolean isFit = DateUtil.checkTime(orderbeginTime, currentFillterInfo.endTime);
                        if (isFit) {
                            currentFillterInfo.index = 2;
                            currentFillterInfo.startTime = DateUtil.DateToStr(calendar.getTime());
                            select();
                        } else {
                            CommToast.showToast(mContext, "结束时间不能早于开始时间");
                        }
                    }
                });
                break;

            case R.id.tv_endtime:
                DatePickerDialog dialog1 = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT);
                dialog1.show();
                dialog1.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Log.i(year + "-" + month + "-" + dayOfMonth);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Mirror of the start case: the stored start is checked against the newly
                        // picked end.
                        String orderbeginTime = currentFillterInfo.startTime;
                        String orderendTime = DateUtil.DateToStr(calendar.getTime());
                        boolean isFit = DateUtil.checkTime(orderbeginTime, orderendTime);
                        if (isFit) {
                            currentFillterInfo.index = 2;
                            currentFillterInfo.endTime = DateUtil.DateToStr(calendar.getTime());
                            select();
                        } else {
                            CommToast.showToast(mContext, "结束时间不能早于开始时间");
                        }
                    }
                });
                break;

            case R.id.ll_all_data:
                // Clears both times so that the all-data choice carries no range; select() then
                // sets isAll.
                currentFillterInfo.index = 3;
                currentFillterInfo.startTime = "";
                currentFillterInfo.endTime = "";
                currentFillterInfo.name = new CommObjectInfo("全部数据", null);
                select();
                break;

            case R.id.tv_cancel:
                // Closes without a callback, although any choice already made has changed
                // currentFillterInfo in place.
                dismissWithAnim();
                break;

            case R.id.csb_ok:
                // callBack comes from BaseDialogFragment and may be unset, in which case confirm
                // only closes the dialog.
                if (callBack != null) {
                    callBack.onResult(currentFillterInfo);
                }
                dismissWithAnim();
                break;
        }
    }
}
