/*
 * Extends the base view with one no-argument getList callback.
 */
package com.zallelin.sufaka.uiview;

public interface IPhotosShareView extends IBaseView {
    void getList();
}
