/*
 * Receives a request's model on success, or a failure code and message, then completion.
 */
package com.zallelin.sufaka.https;

public interface APICallback<T> {
    void onSuccess(T model);

    void onFailure(int errorNo, String strMsg);

    void onCompleted();

}
