/*
 * Generic single-method callback that hands one result of type T back to its caller.
 */
package com.zallelin.sufaka.common;

/**
 * class describe:封装功能回调
 */
public interface CallBackListener<T> {

    void  callBackResult(T t);
}
