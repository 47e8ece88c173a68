package com.android.lulutong.bean;

import java.util.List;

// 产品详情子任务
public class ProductDetail_ProductInfo {
    public List<ProductDetail_TaskInfo> taskList;
    /**
     * Already formatted relative text such as "5小时前", not a timestamp.
     */
    public String upTime;// "<String>": "5小时前",
    public int productId;// "<Int>": 54

    /**
     * Non-static inner class, so each instance belongs to an outer ProductDetail_ProductInfo and
     * cannot be created without one.
     */
    public class ProductDetail_TaskInfo{
        public String productTaskName;// "<String>": "启航子项目处理-扫码失败",
        public double price;// "<Double>": 0.02,
        public String priceTemplate;// "<String>": "ffffff",
        public String ratioTemplate;// "<String>": "ffffff",
        public String endTime;// "<String>": "<String>",
        public String ratio;// "<String>": "1",
        public String status;// "<String>": "1",
        public String productTaskId;// "<String>": "30",
        public String order;// "<String>": "6",
        public String startTime;// "<String>": "<String>"
    }
}
