/*
 * Extends the base view with an Expandmember display, a stopMark callback, and MarkInfo, which
 * takes a MarketingInfo from the activity package.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.activity.MarketingInfo;
import com.zallelin.sufaka.model.Expandmember;

public interface ITransmissionFragmentView extends IBaseView {
    void showtTransmissionInfo(Expandmember expandmember);

    void stopMark();

    void MarkInfo(MarketingInfo mark);
}
