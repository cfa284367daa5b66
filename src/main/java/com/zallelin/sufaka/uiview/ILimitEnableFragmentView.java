/*
 * Extends the base view with a ConsumeCoupon display callback and a stop callback.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.ConsumeCoupon;

public interface ILimitEnableFragmentView extends IBaseView {
    void showtEnableInfo(ConsumeCoupon consumeCoupon);

    void stop();
}
