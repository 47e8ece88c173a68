/*
 * Shows a city list sorted by pinyin initial, with a letter sidebar and a fading letter overlay,
 * and reports the tapped row through a callback. setData turns each CityInfo into a SortModel
 * keyed by CharacterParser, sorts the rows with PinyinComparator and refreshes the adapter that
 * initView built over sourceDataList. Scrolling, flinging and sidebar touches all drive tv_dialog
 * through showDialog and hideDialog, and the sidebar highlight follows the first visible row.
 * setData relies on initData and initView having run first, because it uses the parser, comparator
 * and adapter they create.
 */
package com.android.lulutong.ui.fragment;

import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.util.AnimUtil;
import com.android.lulutong.R;
import com.android.lulutong.adapter.AddressSortAdapter;
import com.android.lulutong.bean.CityInfo;
import com.android.lulutong.bean.SortModel;
import com.android.lulutong.ui.view.SideBarView;
import com.android.lulutong.util.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddressDialog_TabFragment extends BaseFragment {
    @BindView(R.id.name_listview)
    ListView name_listview;
    @BindView(R.id.sidrbar)
    SideBarView sidrbar;
    @BindView(R.id.tv_dialog)
    TextView tv_dialog;

    CommCallBack callBack;

    /**
     * 汉字转拼音排序键
     */
    CharacterParser mCharacterParser;


    /**
     * 根据拼音来排列ListView里面的数据类
     */
    PinyinComparator mPinyinComparator;

    AddressSortAdapter adapter;
    Handler mHandle = new Handler();

    /**
     * setData clears and refills this same list object rather than replacing it; the adapter was
     * built with it, and click positions index into it.
     */
    List<SortModel> sourceDataList = new ArrayList<>();

    public void setCallBack(CommCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_tab;
    }

    @Override
    protected void initView() {
        adapter = new AddressSortAdapter(mContext, sourceDataList);
        name_listview.setAdapter(adapter);

        name_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if (callBack != null) {
                    // The listener receives the SortModel at that position, not the CityInfo; the
                    // city is in its info field.
                    callBack.onResult(sourceDataList.get(position));
                }


            }
        });

        name_listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Only a fling shows the letter overlay, and it hides again when the list stops. A
                // slow drag leaves it as it is.
                if (scrollState == SCROLL_STATE_FLING) {

                    showDialog();
                } else if (scrollState == SCROLL_STATE_IDLE) {
                    hideDialog();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // setOnScrollChangeListener needs API 23, so on older devices the sidebar highlight and
        // overlay text do not follow scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            name_listview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The overlay and the sidebar show the letter of the topmost visible row, as
                    // the adapter's getAlpha reports it.
                    int position = name_listview.getFirstVisiblePosition();
                    String currCharacter = adapter.getAlpha(position);

                    sidrbar.setCurrCharacter(currCharacter);
                    tv_dialog.setText(currCharacter);
                }
            });
        }

        // The letter overlay hides when the finger leaves the sidebar.
        sidrbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    hideDialog();
                }
                // Returning false leaves the event to the sidebar's own touch handling, so letter
                // tracking still works.
                return false;
            }
        });
        sidrbar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The overlay shows the touched letter even when no row starts with it; the list
                // only jumps when getPositionForSection finds a row, and it returns -1 otherwise.
                tv_dialog.setText(s);
                showDialog();
                if (position != -1) {
                    name_listview.setSelection(position);
                }
            }
        });

    }

    @Override
    protected void initData() {
        mCharacterParser = new CharacterParser();
        mPinyinComparator = new PinyinComparator();
    }

    public void setData(List<CityInfo> info) {
        // Clearing first makes each call replace the whole list, and an empty info list leaves the
        // list empty.
        sourceDataList.clear();
        for (int i = 0; i < info.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.info = info.get(i);

            // Each row's sort key comes from the city name, so the comparator orders rows by that
            // key and not by the raw name.
            sortModel.fistLetter = mCharacterParser.getSortKey(info.get(i).name);
            sourceDataList.add(sortModel);
        }
        Collections.sort(sourceDataList, mPinyinComparator);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示首字母dialog
     */
    private void showDialog() {

        // VISIBLE is set first because a GONE view would not show the fade-in.
        tv_dialog.setVisibility(View.VISIBLE);
        AnimUtil.fadeIn(tv_dialog);
    }

    /**
     * 隐藏dialog
     */
    private void hideDialog() {
        AnimUtil.fadeOut(tv_dialog, new CommCallBack() {
            @Override
            public void onResult(Object response) {
                //动画执行完后，再将dialog隐藏
                tv_dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 根据A-Z的顺序来排列数据的类class
     */
    public class PinyinComparator implements Comparator<SortModel> {
        @Override
        public int compare(SortModel lhs, SortModel rhs) {

            //如果是#就往前排
            if (lhs.fistLetter.equals("#") && !rhs.fistLetter.equals("#")) {
                // Example: lhs "#" against rhs "B" returns -1 here and puts the "#" rows first;
                // lhs "C" against "B" falls through to compareTo, which gives 1.
                return -1;
            }
            return lhs.fistLetter.compareTo(rhs.fistLetter);
        }
    }


}
