/*
 * Holds a remark, an integer score and a user id for one request, filled either by the
 * three-argument constructor or field by field.
 */
package com.android.lulutong.request;

public class FaFangJiangLi_Request {

    public String remark;
    public int score;
    public int userId;

    public FaFangJiangLi_Request() {
        super();
    }

    public FaFangJiangLi_Request(String remark, int score, int userId) {
        super();
        this.remark = remark;
        this.score = score;
        this.userId = userId;
    }

}
