/*
 * Generic lifecycle contract that binds a presenter to a view of type V and later releases it.
 */
package com.zallelin.sufaka.presenter;

public interface Presenter<V> {
    void attachView(V view);
    void detachView();
}
