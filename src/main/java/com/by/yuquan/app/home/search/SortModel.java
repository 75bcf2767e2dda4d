/*
 * Holds one sort option as plain public fields; callers build lists of these and set isChecked on
 * the current pick.
 */
package com.by.yuquan.app.home.search;

/**
 * One choice of a sort popup: the text shown, the value sent to the backend, and whether it is
 * the picked one.
 */
public class SortModel {
    public String name;
    public String value;
    public boolean isChecked;

    public SortModel(String name, String value, boolean isChecked) {
        this.name = name;
        this.value = value;
        this.isChecked = isChecked;
    }
}
