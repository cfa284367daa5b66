/*
 * Extends the base view with a ConsumeSettingBean refresh, a success callback, and a failure
 * callback that takes a status and a message, plus adminPsd.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.ConsumeSettingBean;

public interface IMarketingActivityView extends IBaseView {
    void refreshMarketingPZ(ConsumeSettingBean consumeSettingBean);

    void operateMarketingSuceess();

    void operateMarketingFailure(String status, String msg);

    void adminPsd();
}
