/*
 * Extends the base view with callbacks for a completed save and adminPsd.
 */
package com.zallelin.sufaka.uiview;

public interface IAddProgrammeView extends IBaseView {
    void SaveOk();
    void adminPsd();
}
