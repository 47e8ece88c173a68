package com.android.baselibrary.interface_;

/**
 * The result of a network call, on the main thread. T is the BaseResponce type that the answer is
 * parsed into; failures carry the same type with the server's code and msg.
 */
public interface OkHttpCallBack<T> {
    void onSuccess(T t);

    void onFailure(T t);
}
