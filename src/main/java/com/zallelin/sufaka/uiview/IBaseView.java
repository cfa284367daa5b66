/*
 * Common view contract: show a progress dialog, with or without text, close it, or show a message.
 */
package com.zallelin.sufaka.uiview;

public interface IBaseView {
    public void showProgressDialog();

    public void showProgressDialog(String msg);

    public void closeProgressDialog();

    public void showMsg(String text);
}
