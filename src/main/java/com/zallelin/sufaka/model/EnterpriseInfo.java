/*
 * Two read-only strings, name and mobile, that stay null unless the response supplies them.
 */
package com.zallelin.sufaka.model;

/**
 * 联网报送的企业信息 (lwfxbs/enterpriseInfo)：季度上报页显示企业名称，并以联系手机预填。
 */
public class EnterpriseInfo {
    private String enterpriseName;
    private String mobile;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getMobile() {
        return mobile;
    }
}
