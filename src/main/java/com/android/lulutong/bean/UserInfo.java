package com.android.lulutong.bean;

import java.io.Serializable;

/**
 * sex, money, score, payPasswordType and deleteFlag are strings, while memberType and the region
 * codes are ints. Compare payPasswordType with "1", not 1.
 */
public class UserInfo implements Serializable{
    public int id; // "<Integer>": 7,
    public int userId;
    public String nickName; // "<String>": "下拉刷新",
    public String realName;
    public String phone;
    public String password;
    public String salt;
    public String sex; // "<String>": "0",
    public String recommendId;
    public String headImageUrl;
    public String createTime; // "<String>": "2023-03-29 13:54:02",
    public String updateTime; // "<String>": "2023-05-24 12:09:30",
    public int memberType; // "<Int>": 0 // 会员类型 0普通 1会员
    public String memberTypeName; // "<String>": "普通会员",
    /**
     * Province and city codes share a prefix, e.g. 410000 and 410100.
     */
    public int regionProvinceCode; // "<Int>": 410000 // 地区省份code
    public int regionCityCode; // "<Int>": 410100 // 地区市区code
    public String provinceName; // "<String>": "河南省", 地区省份code
    public String cityName; // "<String>": "郑州市", 地区城市code
    public String money;
    public String score;
    public String shareCode;
    public String makeListCount;
    public String zfbCount;
    public String bankCount;
    public String effectiveDesc;// "<String>": "产生收益", 生效状态，是否有生效收益，有为“已生效收益” 无为“今日收益将在48小时内生产生效”
    /**
     * Relative text such as "1家2小时前", not a timestamp.
     */
    public String effectiveTime;// "<String>": "1家2小时前", 生效时间，时间字符串如“x小时前”
    public String payPasswordType;// 0-无支付密码 1有支付密码
    public String payPassword;
    public String deleteFlag;// "<Int>": 0 // 删除标志 0未删除 1已删除
}
