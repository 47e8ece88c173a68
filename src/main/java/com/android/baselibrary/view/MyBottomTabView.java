/*
 * A horizontal bar of equal-width tabs built by setData from parallel lists of names and icon
 * resources. setData clears and rebuilds every view and fills icons, names and the two icon lists
 * so they are all indexed by bar position. setSelect then repaints by that same position and skips
 * the centre button's null slot. setSelect reads the icon lists, so it needs setData to have run
 * first. A tap only reports its position, and the callback decides whether to call setSelect.
 */
package com.android.baselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.R;
import com.android.baselibrary.interface_.CommCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar. Tabs are numbered by position from 0; a tap calls back with that number.
 * With the centre button shown it takes the middle position, centerIndex, and the tabs after it
 * move up by one. The bar starts with tab 0 selected.
 */
public class MyBottomTabView extends LinearLayout {
    /**
     * Position of the centre button, or -1 when there is none.
     */
    public int centerIndex = -1;
    /**
     * Indexed by bar position, with null in the centre button's slot.
     */
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> names = new ArrayList<>();
    private List<Integer> normalIcons, selectIcons;
    private int normalColor = Color.GRAY, selectColor = Color.BLACK;
    private CommCallBack onTabSelect;

    public MyBottomTabView(Context context) {
        this(context, null);
    }

    public MyBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnTabSelectCallBack(CommCallBack callBack) {
        onTabSelect = callBack;
    }

    public void setTextColor(int normalColor, int selectColor) {
        this.normalColor = normalColor;
        this.selectColor = selectColor;
    }

    public void setData(List<String> tabNames, List<Integer> normals, List<Integer> selects, boolean showCenter, int centerIcon) {
        removeAllViews();
        icons.clear();
        names.clear();
        normalIcons = new ArrayList<>(normals);
        selectIcons = new ArrayList<>(selects);
        // The centre takes half the tab count rounded down: with 4 names it sits at position 2, so
        // the bar is tab, tab, centre, tab, tab.
        centerIndex = showCenter ? tabNames.size() / 2 : -1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = tabNames.size() + (showCenter ? 1 : 0);
        int tab = 0;
        for (int position = 0; position < count; position++) {
            View item;
            if (position == centerIndex) {
                ImageView center = new ImageView(getContext());
                center.setImageResource(centerIcon);
                item = center;
                icons.add(null);
                names.add(null);
                // Inserting 0 at the centre position shifts later tabs' icons so they line up with
                // their bar positions; this works on the copies made above, not on the caller's
                // lists.
                normalIcons.add(position, 0);
                selectIcons.add(position, 0);
            } else {
                item = inflater.inflate(R.layout.comm_bottom_tab_item, this, false);
                TextView name = item.findViewById(R.id.comm_tab_name);
                name.setText(tabNames.get(tab++));
                icons.add(item.findViewById(R.id.comm_tab_icon));
                names.add(name);
            }
            // The reported number is the bar position, so with a centre button the tabs after it
            // report one more than their index in tabNames.
            final int index = position;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabSelect != null) {
                        onTabSelect.onResult(index);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // With a single name and the centre shown, the centre takes position 0 and no tab appears
        // selected.
        setSelect(0);
    }

    /**
     * Shows the tab at index in its selected icon and colour, every other tab as normal.
     */
    public void setSelect(int index) {
        for (int i = 0; i < icons.size(); i++) {
            if (icons.get(i) == null) {
                continue;
            }
            boolean selected = i == index;
            icons.get(i).setImageResource(selected ? selectIcons.get(i) : normalIcons.get(i));
            names.get(i).setTextColor(selected ? selectColor : normalColor);
        }
    }
}
