/*
 * Presenter contract for a detail view with a single request call.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IExpandmemberDetailView;

public interface IExpandmemberDetailPresenter extends Presenter<IExpandmemberDetailView> {
    void reqDetail();
}
