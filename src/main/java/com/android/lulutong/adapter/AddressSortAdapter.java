package com.android.lulutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.lulutong.R;
import com.android.lulutong.bean.SortModel;

import java.util.List;

/**
 * Rows of the A-Z city list: each name, with its letter as a header above the first row of that
 * letter. The list must already be sorted by letter.
 */
public class AddressSortAdapter extends BaseAdapter {
    Context mContext;
    List<SortModel> list;

    public AddressSortAdapter(Context context, List<SortModel> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * The letter of the row at position; "" while the list is still empty (the list scrolls on its
     * first layout, before the regions arrive).
     */
    public String getAlpha(int position) {
        return position < list.size() ? list.get(position).fistLetter : "";
    }

    /**
     * The first row whose letter is section, or -1 when none has it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).fistLetter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_sort, parent, false);
            holder = new ViewHolder();
            holder.tv_letter = convertView.findViewById(R.id.tv_letter);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = list.get(position);
        String letter = model.fistLetter;
        // Only the first row of a letter shows the header.
        if (position == getPositionForSection(letter.charAt(0))) {
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(letter);
        } else {
            holder.tv_letter.setVisibility(View.GONE);
        }
        holder.tv_name.setText(model.info.name);
        return convertView;
    }

    class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
    }
}
