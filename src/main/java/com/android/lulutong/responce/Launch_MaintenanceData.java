/*
 * Notice record with an id, title, content, creation time, an integer OS type and a delete flag.
 */
package com.android.lulutong.responce;

public class Launch_MaintenanceData {

	public int id;
	
    public String title;

    public String content;

    public String createTime;

    public int osType;

    //	0未删除，1删除
    public int deleteFlag;
}
