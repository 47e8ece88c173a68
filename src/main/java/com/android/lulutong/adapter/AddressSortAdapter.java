package com.android.lulutong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.lulutong.bean.SortModel;

import java.util.List;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class AddressSortAdapter extends BaseAdapter {
    public AddressSortAdapter(Context context, List<SortModel> list) {
    }

    public String getAlpha(int position) {
        return "";
    }

    public int getPositionForSection(int section) {
        return -1;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
