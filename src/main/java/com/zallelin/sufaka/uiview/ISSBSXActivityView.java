/*
 * Extends the base view with setDataOK and a callback that receives LwbsExportInfo.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.LwbsExportInfo;

public interface ISSBSXActivityView<T> extends IBaseView {
    void setDataOK();

    void getDates(LwbsExportInfo lwbsExportInfo);
}
