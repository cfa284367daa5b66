/*
 * Click callback passing the clicked view, a trade id string and position.
 */
package com.zallelin.sufaka.adapter;

import android.view.View;

public interface OnRecyclerFAlickListener {
    void onItemClick(View v, String tradeId, int position);
}
