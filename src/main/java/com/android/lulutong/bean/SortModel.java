/*
 * Pairs a CityInfo with its fistLetter string and has no behaviour.
 */
package com.android.lulutong.bean;

public class SortModel{
    public CityInfo info;
    public String fistLetter;
}
