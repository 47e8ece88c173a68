package com.android.baselibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.android.baselibrary.R;
import com.android.baselibrary.interface_.CommCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of every dialog: inflates getLayoutId, binds it with ButterKnife, runs initView and
 * initData, and places the window by getShowDirection: 0 centre, 1 top, 2 bottom, each with its
 * own enter and exit animation. The layout's root keeps its own size and margins.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context mContext;
    /**
     * Given by the caller through setCallback; each dialog decides what it reports.
     */
    protected CommCallBack callBack;
    protected View mRootView;
    private CommCallBack callBack_dismiss;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract void setData(Map<String, Object> data);

    /**
     * 0 centre, 1 top, 2 bottom.
     */
    protected int getShowDirection() {
        return 0;
    }

    /**
     * False keeps the dialog open on back and on a touch outside it.
     */
    protected boolean setCanceledOnTouchBACK() {
        return true;
    }

    /**
     * A head that should sit below the status bar, or null.
     */
    protected View getImmersionTitleBar() {
        return null;
    }

    public void setCallback(CommCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Called once the dialog has been closed; not when it goes with its screen (closed or
     * rotated), when nothing more may be shown there.
     */
    public void setCallBack_dismiss(CommCallBack callBack_dismiss) {
        this.callBack_dismiss = callBack_dismiss;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.comm_dialog);
        // A setCancelable(false) made before the dialog was shown stays.
        setCancelable(isCancelable() && setCanceledOnTouchBACK());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated into a frame so the layout's own width, height and margins are kept.
        FrameLayout root = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutId(), root, true);
        mRootView = root;
        ButterKnife.bind(this, root);
        initView();
        initData();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int direction = getShowDirection();
        if (direction == 1) {
            window.setGravity(Gravity.TOP);
            window.setWindowAnimations(R.style.comm_dialog_anim_top);
        } else if (direction == 2) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.comm_dialog_anim_bottom);
        } else {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.comm_dialog_anim_center);
        }
        View titleBar = getImmersionTitleBar();
        if (titleBar != null) {
            ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init();
        }
    }

    /**
     * Closes the dialog; the window plays the exit animation of its direction.
     */
    public void dismissWithAnim() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callBack_dismiss != null && !isStateSaved()) {
            callBack_dismiss.onResult(null);
        }
    }
}
