/*
 * Pairs one data object with the integer view type that a multi-type RecyclerView adapter uses to
 * pick its layout. Both values are fixed at construction and have no setters.
 */
package com.zallelin.sufaka.adapter;

/**
 * 多类型 RecyclerView 的一项：数据本身和它的条目类型。
 */
public class RecycleViewItemData<T> {

    private T t;
    private int dataType;

    public RecycleViewItemData(T t, int dataType) {
        this.t = t;
        this.dataType = dataType;
    }

    public T getT() {
        return t;
    }

    public int getDataType() {
        return dataType;
    }
}
