/*
 * Shows a modal maintenance notice whose title and content come from a Launch_MaintenanceData
 * passed in under the "data" key, and turns the back key into a double-press exit. showDialog
 * calls setData before show(), so data is already set when initData fills the text view. A second
 * back press within two seconds of the prompt closes the app.
 */
package com.android.lulutong.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.responce.Launch_MaintenanceData;

import java.util.Map;

public class LaunchMaintenance_DialogFragment extends BaseDialogFragment {
    Launch_MaintenanceData data;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 means
     * the first press always shows the prompt.
     */
    private long exitTime = 0;

    @Override
    protected boolean setCanceledOnTouchBACK() {
        return false;
    }

    @Override
    protected void initView() {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500
                // is 1500 ms later, not over 2000, so the app closes; a press at 12500 would be
                // 2500 ms later and would show the toast again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    CommToast.showToast(mContext, "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    Util.closeApp();
                }
                // Consumes the back key-down; other keys and back key-up events return false and
                // fall through to the dialog's default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // Requires data to be set: setData leaves it null when given a null map or one without a
        // "data" entry.
        tv_text.setText(data.title + "\n" + data.content);
    }

    @Override
    public void setData(Map<String, Object> dataMap) {
        if (dataMap != null) {
            data = (Launch_MaintenanceData) dataMap.get("data");
        }
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> dataMap) {
        LaunchMaintenance_DialogFragment dialog = new LaunchMaintenance_DialogFragment();
        dialog.setData(dataMap);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_launch_maintenance;
    }

    @Override
    protected int getShowDirection() {
        return 2;
    }
}
