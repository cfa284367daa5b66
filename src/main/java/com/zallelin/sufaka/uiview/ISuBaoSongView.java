/*
 * Declares no methods and does not extend IBaseView, unlike its neighbours.
 */
package com.zallelin.sufaka.uiview;

public interface ISuBaoSongView {
}
