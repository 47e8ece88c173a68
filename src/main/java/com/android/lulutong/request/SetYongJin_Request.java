/*
 * One task entry: a task id as a string, a double amount and an integer status.
 */
package com.android.lulutong.request;

public class SetYongJin_Request {

    public String productTaskId;
    public double number;
    public int status;

}
