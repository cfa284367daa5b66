/*
 * Extends the base view with callbacks for a completed save and adminPsd.
 */
package com.zallelin.sufaka.uiview;

public interface IAddRewardView extends IBaseView {
    void saveOk();
    void adminPsd();
}
