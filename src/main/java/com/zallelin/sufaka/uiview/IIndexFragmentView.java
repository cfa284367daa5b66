/*
 * Extends the base view with callbacks that take a data string, a notice string for the marquee
 * view, and a list of HomePage.BannersBean.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.HomePage;

import java.util.List;

public interface IIndexFragmentView extends IBaseView {
    void showMeInfo(String data);

    void showMarqueeTextView(String notice);

    void refreshBanner(List<HomePage.BannersBean> bannersBeanList);
}
