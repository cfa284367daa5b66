/*
 * Extends the base view with callbacks that receive EnterpriseInfo and ReportingInfo models, plus
 * a no-argument getReportSubmit callback.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.EnterpriseInfo;
import com.zallelin.sufaka.model.ReportingInfo;

public interface IIJiDuShangBaoView<T> extends IBaseView {
    void getEnterpriseInfo(EnterpriseInfo enterpriseInfo);
    void getReportingInfo(ReportingInfo reportingInfo);
    void getReportSubmit();
}
