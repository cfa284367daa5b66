/*
 * Extends the base view with one callback that receives an Expandmember model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.Expandmember;

public interface IUnTransmissionFragmentView extends IBaseView {
    void showtTransmissionInfo(Expandmember expandmember);
}
