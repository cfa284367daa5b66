/*
 * Extends the base view with a MeInfo display callback and showMsgRed.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.MeInfo;

public interface IMeFragmentView extends IBaseView {
    void showMeInfo(MeInfo meInfo);

    void showMsgRed();
}
