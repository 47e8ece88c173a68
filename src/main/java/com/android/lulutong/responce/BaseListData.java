/*
 * Generic page of results: the total count, the page size, the total page count and the current
 * page, alongside the items. Implementing Serializable lets Java serialization handle it, provided
 * the element type is serializable too.
 */
package com.android.lulutong.responce;

import java.io.Serializable;
import java.util.List;

public class BaseListData<T> implements Serializable {

    public int totalCount;                                          //总的数据
    public int pageSize;                                            //每页显示数据
    public int totalPage;                                           //总的页数
    public int currPage;                                            //当前页码
    public List<T> list;     //列表数据
    /**
     * Holds the same element type as list, and the class does nothing to keep the two lists in
     * sync.
     */
    public List<T> records;

}
