package com.android.baselibrary.interface_;

/**
 * A callback that hands back one result of any type.
 */
public interface CommCallBack {
    void onResult(Object result);
}
