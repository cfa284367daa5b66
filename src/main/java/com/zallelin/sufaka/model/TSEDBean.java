/*
 * Holds three string amounts, xf_j, m_j and j_j. The constructor sets all three together, and the
 * setters can change them later.
 */
package com.zallelin.sufaka.model;

public class TSEDBean {
    private String xf_j;//消费金

    public String getXf_j() {
        return xf_j;
    }

    public void setXf_j(String xf_j) {
        this.xf_j = xf_j;
    }

    private String m_j;//免金
    private String j_j;//加金

    public String getM_j() {
        return m_j;
    }

    public void setM_j(String m_j) {
        this.m_j = m_j;
    }

    public String getJ_j() {
        return j_j;
    }

    public void setJ_j(String j_j) {
        this.j_j = j_j;
    }

    /**
     * This is the only constructor, so there is no no-argument constructor and every instance
     * starts with all three values supplied.
     */
    public TSEDBean(String xf_j, String m_j, String j_j) {
        this.xf_j = xf_j;
        this.m_j = m_j;
        this.j_j  =j_j;
    }

}
