/*
 * Click callback passing the clicked view, the row's item and its position.
 */
package com.zallelin.sufaka.adapter;

import android.view.View;

public interface OnRecyclerViewCheckItemClickListener {
    void onItemClick(View v, Object data, int positon);
}
