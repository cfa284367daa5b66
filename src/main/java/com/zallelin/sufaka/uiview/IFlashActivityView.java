/*
 * Extends the base view with three navigation callbacks and CheckUpdate, which takes a
 * VersionInfo.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.VersionInfo;

public interface IFlashActivityView extends IBaseView {
    void goMainActivity();

    void goFirstActivity();

    void goLoginActivity();

    void CheckUpdate(VersionInfo versionInfo);
}
