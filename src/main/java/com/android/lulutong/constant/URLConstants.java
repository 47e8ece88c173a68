/*
 * Web page addresses for the guide, customer service, task flow, about, privacy and user agreement
 * pages. The fields are not final, so code may point them elsewhere at runtime.
 */
package com.android.lulutong.constant;

public class URLConstants {
    public static String URL_Gongnue= "http://h.4399.com/play/219391.htm";
    public static String URL_Kefu= "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID";
    public static String URL_TaskDetail_LiuCheng = "https://www.baidu.com/";
    public static String URL_aboutus= "https://admin.example/h5/home";
    public static String URL_yingsixieyi= "https://admin.example/h5/privacy";
    public static String URL_yonghuxieyi= "https://admin.example/h5/agreement";
}
