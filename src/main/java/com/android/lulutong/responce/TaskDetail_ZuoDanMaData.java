package com.android.lulutong.responce;

public class TaskDetail_ZuoDanMaData {

    /**
     *  url	String	否	二维码图片路径（原图）
     *  htmlUrl	String	否	预览地址（HTML）
     *  urlType	Int	否	1 url 2 htmlUrl
     *  regionProvinceCode	Int	否	省份编号
     *  updateTime	String	否
     */

    public String ref1;

    public int codeType;

    public String url;

    //H5预览地址
    public String htmlUrl;

    /**
     * Per the note above, urlType picks whether url or htmlUrl is the address to use.
     */
    public int urlType;

    public int regionProvinceCode;

    public String updateTime;

}
