package com.android.lulutong.responce;

public class TiXian_PageData {

    //cashOutScore	String	是	可提现积分	002017.05
    public String cashOutScore;
    //getScore	String	是	实际到账	004164.86
    public String getScore;

    //tax	String	是	手续费	8.00
    public String tax;

    //    支付宝账户	json
    public AccountInfo aliPay;

    public AccountInfo bank;

    /**
     * score is a double, while the amounts above are strings with leading zeros, as the examples
     * show.
     */
    public double score;

    public class AccountInfo {

        //还剩余多少次提现次数
        public int effectiveAccountCount;
        //提示需要填写的次数
        public int accountCount;

        public String id;

        public String aliPayIconUrl;

        //accountNum	String	否	账号
        public String accountNum;
        public String lastScore;

    }

}
