/*
 * Stand-in for ConvenientBanner's OnItemClickListener, which no registry serves: a tap on the
 * banner page at this position.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
