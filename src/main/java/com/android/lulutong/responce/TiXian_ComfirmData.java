package com.android.lulutong.responce;

public class TiXian_ComfirmData {

    //accountNum	String	否	账号
    public String accountNum;
    //getScore	String	否	实际到账
    public String getScore;

    //cashOutScore	String	是	提现积分

    //tax	String	否	手续费
    public String tax;

    /**
     * All amounts here are strings, so arithmetic on them needs parsing first.
     */
    public String cashOutScore;
    public String accountNotice;

}
