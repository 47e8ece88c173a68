/*
 * A dialog that fills no views and reads no parameters. It only supplies its layout, returns false
 * from setCanceledOnTouchBACK, and returns show direction 2 to the base class.
 */
package com.android.lulutong.dialog;

import androidx.fragment.app.FragmentManager;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.lulutong.R;

import java.util.Map;

public class AModel_DialogFragment extends BaseDialogFragment {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setData(Map<String, Object> params) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_a_model;
    }

    @Override
    protected boolean setCanceledOnTouchBACK() {
        return false;
    }

    @Override
    protected int getShowDirection() {
        return 2;
    }

    /**
     * setData runs before show, so the parameters are in place before the view is built. The
     * dialog is returned so the caller can dismiss it later.
     */
    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> params) {
        AModel_DialogFragment model = new AModel_DialogFragment();
        model.setData(params);
        model.show(fragmentManager, "");
        return model;
    }
}
