/*
 * Click callback receiving the view holder, item, its position and view type.
 */
package com.zallelin.sufaka.adapter;

public interface OnMultiTypeItemClickListeners<T> {
    void onItemClick(CommonViewHolder holder, T bean, int mPosition, int mType);
}
