package com.android.lulutong.responce;

import java.util.List;

/**
 * 佣金和提现账户
 */
public class TiXian_AccountData {

    //accountName	String	否	姓名
    public String accountName;
    //	idCard	String	否	身份证
    public String idCard;
    //accountNum	String	否	账户组	
    public List<TiXian_NumInfo> accountList;

    public double score;

    public class TiXian_NumInfo {

        public String id;
        public String accountNum;
        public String idCard;
        /**
         * lastScore is a double here but a String in TiXian_PageData.AccountInfo.
         */
        public double lastScore;
    }
}
