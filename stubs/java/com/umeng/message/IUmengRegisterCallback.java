/*
 * Stand-in for Umeng's com.umeng.message.IUmengRegisterCallback (the Umeng push SDK is served by
 * no registry): the register callback the app implements.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
