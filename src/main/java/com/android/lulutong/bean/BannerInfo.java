/*
 * Banner entry with a picture, text, name and links for each platform.
 */
package com.android.lulutong.bean;

public class BannerInfo {
    public String content;
    public String pic;
    public String url;
    public String IOSUrl;
    public String name;
    public String AndroidUrl;
}
