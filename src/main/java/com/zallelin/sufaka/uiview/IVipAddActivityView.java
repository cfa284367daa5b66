/*
 * View contract adding two no-argument callbacks, adminPsd and saveOK, to IBaseView.
 */
package com.zallelin.sufaka.uiview;

public interface IVipAddActivityView extends IBaseView {
    void adminPsd();
    void saveOK();
}
