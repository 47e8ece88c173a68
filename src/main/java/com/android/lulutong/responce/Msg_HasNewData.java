/*
 * Single integer flag, hasNewPush, which stays 0 if it is never set.
 */
package com.android.lulutong.responce;

public class Msg_HasNewData {

    public int hasNewPush;

}
