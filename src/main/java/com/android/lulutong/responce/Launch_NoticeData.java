package com.android.lulutong.responce;

/**
 * The codes noted below are plain ints with no enum or check, so unknown values pass through
 * unchanged.
 */
public class Launch_NoticeData {

	public int id;
	
    public String title;

    public String content;
    
    //	detailType	Int	否	消息内容类型， 1H5， 2文本
    public int detailType;

    //	detailContent	String	否	消息内容
    public String detailContent;

    //	reserveTime	String	否	预约时间
    public String reserveTime;

    //	showTime	Int	否	显示次数， 0(无限制)
    public int showTime;

    //	osType	Int	否	设备系统， 1android 2ios
    public int osType;
    
    // 弹窗类型	1右上角按钮， 2确定按钮	是
    public int popType;

    //	funType	Int	否	动作按钮， 1跳转页面
    public int funType;

    //	funText	String	否	动作跳转内容(所有选项)
    public String funText;

    //	img	String	否	图片(所有选项)
    public String img;

    //	funClose	Int	否	动作按钮是否关闭
    public int funClose;

    //	0未删除，1删除
    public int deleteFlag;
}
