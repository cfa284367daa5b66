/*
 * Click callback for a parent row, passing the view and its data.
 */
package com.zallelin.sufaka.adapter;

import android.view.View;

public interface OnRecyclerViewPrantItemClickListener {
    void onPrantItemClick(View v, Object data);
}
