/*
 * Groups a product id with a list of SetYongJin_Request entries, one per task.
 */
package com.android.lulutong.request;

import java.util.List;

public class Set_User_YongJinRequest {

    public int productId;

    public List<SetYongJin_Request> taskList;

}
