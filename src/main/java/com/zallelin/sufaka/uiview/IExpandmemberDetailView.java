/*
 * Extends the base view with one callback that receives an ExpandmemberDetail model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.ExpandmemberDetail;

public interface IExpandmemberDetailView extends IBaseView {
    void getDetail(ExpandmemberDetail expandmemberDetail);
}
