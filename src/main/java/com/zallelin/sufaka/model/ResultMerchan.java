/*
 * Pairs an integer id with a name through plain accessors.
 */
package com.zallelin.sufaka.model;

public class ResultMerchan {

    /**
     * A primitive int, so it reads 0 when never set. The accessor names follow the capitalised
     * field names.
     */
    private int ResultMerchanID;
    private String ResultMerchanName;

    public int getResultMerchanID() {
        return ResultMerchanID;
    }

    public void setResultMerchanID(int ResultMerchanID) {
        this.ResultMerchanID = ResultMerchanID;
    }

    public String getResultMerchanName() {
        return ResultMerchanName;
    }

    public void setResultMerchanName(String ResultMerchanName) {
        this.ResultMerchanName = ResultMerchanName;
    }
}
