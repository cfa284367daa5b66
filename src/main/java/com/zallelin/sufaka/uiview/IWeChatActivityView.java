/*
 * View contract where reqResult passes a T value with a message string and reqWeChatResult passes
 * one string.
 */
package com.zallelin.sufaka.uiview;

public interface IWeChatActivityView<T> extends IBaseView {
    void reqResult(T member, String msg);
    void reqWeChatResult(String wx);
}
