/*
 * Holds an enterprise name and six string status flags, each with plain accessors. isLwfxbs pairs
 * with lwfxbsState, and isOnlinePay pairs with onlinePayState. Nothing here links or checks these
 * pairs, so a caller can set a state without setting its switch.
 */
package com.zallelin.sufaka.model;

public class ZzfwBean {

    private String enterpriseName;

    public String getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public void setEnterpriseStatus(String enterpriseStatus) {
        this.enterpriseStatus = enterpriseStatus;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * No default, so the field is null until set; "1".equals(getEnterpriseStatus()) then reads a
     * missing value the same way as "0".
     */
    private String enterpriseStatus;//申请卡号，通过为1,不通过为0
    private String beianState;//备案服务状态，通过为1,不通过为0

    public String getBeianState() {
        return beianState;
    }

    public void setBeianState(String beianState) {
        this.beianState = beianState;
    }

    private String isLwfxbs;//是否设置消费笔数

    public String getIsLwfxbs() {
        return isLwfxbs;
    }

    public void setIsLwfxbs(String isLwfxbs) {
        this.isLwfxbs = isLwfxbs;
    }

    private String lwfxbsState;//消费笔数状态，设置为1,未设置为0

    public String getLwfxbsState() {
        return lwfxbsState;
    }

    public void setLwfxbsState(String lwfxbsState) {
        this.lwfxbsState = lwfxbsState;
    }

    private String wxcardState;//卡包状态，通过为1,不通过为0

    public String getWxcardState() {
        return wxcardState;
    }

    public void setWxcardState(String wxcardState) {
        this.wxcardState = wxcardState;
    }

    /**
     * Set independently of onlinePayState, so callers must read the two fields together.
     */
    private String isOnlinePay;//是否启用微信线上支付(1启用,0不启用)

    public String getIsOnlinePay() {
        return isOnlinePay;
    }

    public void setIsOnlinePay(String isOnlinePay) {
        this.isOnlinePay = isOnlinePay;
    }

    private String onlinePayState;//线上支付服务状态(1通过,0不通过)

    public String getOnlinePayState() {
        return onlinePayState;
    }

    public void setOnlinePayState(String onlinePayState) {
        this.onlinePayState = onlinePayState;
    }
}
