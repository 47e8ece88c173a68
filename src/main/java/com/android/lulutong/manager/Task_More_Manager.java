package com.android.lulutong.manager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class Task_More_Manager {
    public static void showMoreDialog(Context context, FragmentManager fragmentManager, int productId, String productName, String startTime, String endTime, int moreType) {
    }
}
