/*
 * Click callback passing the clicked view and an untyped data object.
 */
package com.zallelin.sufaka.adapter;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View v, Object data);
}
