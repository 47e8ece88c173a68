package com.android.lulutong.manager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.android.lulutong.bean.SimpleUserInfo;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class User_More_Manager {
    public User_More_Manager(Context context, FragmentManager fragmentManager, SimpleUserInfo userInfo, int productId) {
    }

    public void showMoreDialog(int type) {
    }
}
