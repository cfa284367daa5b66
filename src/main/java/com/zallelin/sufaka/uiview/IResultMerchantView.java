/*
 * Adds nothing to the base view's progress-dialog and message methods.
 */
package com.zallelin.sufaka.uiview;

public interface IResultMerchantView extends IBaseView {
}
