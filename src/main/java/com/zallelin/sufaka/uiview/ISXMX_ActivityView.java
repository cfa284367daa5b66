/*
 * Generic view with one setList callback; despite its name, it takes a T.
 */
package com.zallelin.sufaka.uiview;

public interface ISXMX_ActivityView<T> extends IBaseView {
    void setList(T list);
}
