/*
 * Stand-in for Umeng's com.umeng.message.UTrack (the Umeng push SDK is served by no registry):
 * only the callback type the app uses.
 */
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
