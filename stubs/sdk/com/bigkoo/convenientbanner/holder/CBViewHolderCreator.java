/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator, which no registry serves: makes a new
 * Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
