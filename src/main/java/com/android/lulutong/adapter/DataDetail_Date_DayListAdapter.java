package com.android.lulutong.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.responce.Data_MonthData;

import java.util.List;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class DataDetail_Date_DayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DataDetail_Date_DayListAdapter(Context context, CommCallBack callBack) {
    }

    public void setData(List<Data_MonthData.DaySettlementDataList> list) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
