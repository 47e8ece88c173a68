/*
 * Search screen for the sub-level list. It hosts a MySubLv_Fragment in the frame layout and feeds
 * it the text typed into the account box as its query, and a tap on a user row opens that user's
 * own sub-level page. The fragment gets its type and click callback before it is added, so both
 * are set when it first runs. The cancel button just closes the screen.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.view.Comm_EditView;
import com.android.lulutong.R;
import com.android.lulutong.bean.MySubLvInfo;
import com.android.lulutong.ui.fragment.MySubLv_Fragment;

public class MySubLv_SearchActivity extends BaseActivity {
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.et_account)
    Comm_EditView et_account;
    MySubLv_Fragment fragment;
    /**
     * Starts empty and is overwritten with the box's full text on each change, so the fragment
     * receives the whole current query rather than a delta.
     */
    String queryName = "";


    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysublv_search;
    }

    @Override
    protected void initView() {
        // Every input change pushes the current text to the fragment as its query. fragment is
        // created a few lines below, so the callback relies on no input arriving before initView
        // finishes.
        et_account.setInputCallBack(new CommCallBack() {
            @Override
            public void onResult(Object o) {
                queryName = et_account.getText();
                fragment.setQueryName(queryName);
            }
        });

        fragment = new MySubLv_Fragment();
        fragment.type = 0;
        fragment.onUserClick = onUserClick;
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout, fragment).commit();
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 点击用户，打开该用户的下级页面
     */
    CommCallBack onUserClick = new CommCallBack() {
        @Override
        public void onResult(Object temp) {
            MySubLvInfo selectInfo = (MySubLvInfo) temp;

            Intent intent = new Intent(mContext, Mine_MySubLvActivity.class);
            // The clicked MySubLvInfo travels as the "info" extra, so it must be Serializable or
            // Parcelable for putExtra to accept it.
            intent.putExtra("info", selectInfo);
            startActivity(intent);
        }
    };
}
