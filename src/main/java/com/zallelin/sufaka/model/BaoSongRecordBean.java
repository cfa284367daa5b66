/*
 * Immutable pair of strings set once in the constructor; neither field has a setter, and null
 * arguments are kept as given.
 */
package com.zallelin.sufaka.model;

/**
 * 报送记录的一行：报送时间和流水号。
 */
public class BaoSongRecordBean {
    private String date;
    private String number;

    public BaoSongRecordBean(String date, String number) {
        this.date = date;
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public String getNumber() {
        return number;
    }
}
