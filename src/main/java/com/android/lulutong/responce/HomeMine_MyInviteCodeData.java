package com.android.lulutong.responce;

/**
 * Both fields are null until set. shareCode is text even when it holds only digits.
 */
public class HomeMine_MyInviteCodeData {

    //	分享码	String	否	1234567890
    public String shareCode;
    //	分享链接	String	否
    public String url;

}
