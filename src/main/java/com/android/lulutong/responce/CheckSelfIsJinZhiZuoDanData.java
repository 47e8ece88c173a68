/*
 * Pairs an integer makeListType with a nested product that holds only an integer onSale value.
 */
package com.android.lulutong.responce;

public class CheckSelfIsJinZhiZuoDanData {

    public int makeListType;

    public ProductInfo product;

    public class ProductInfo {

        public int onSale;

    }
}
