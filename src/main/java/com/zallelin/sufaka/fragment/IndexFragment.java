/*
 * Home tab that inflates its layout once and keeps it across view recreation, asks the presenter
 * for home page data on each resume, and rotates a banner while the fragment is visible. The
 * presenter answers through refreshBanner, showMarqueeTextView and showMeInfo. refreshBanner
 * copies the banners into mList, which onItemClick later reads to open a web page for the tapped
 * slide. When the application holds a non-empty merchant image URL, refreshBanner also starts a
 * background thread that downloads that image into the application singleton. Turning starts in
 * onResume and stops in onPause, so it runs only while the fragment is resumed.
 */
package com.zallelin.sufaka.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.activity.WebViewAty;
import com.zallelin.sufaka.model.HomePage;
import com.zallelin.sufaka.presenter.IIndexFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.IndexFragmentPresenter;
import com.zallelin.sufaka.uiview.IIndexFragmentView;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.view.MarqueeTextView;
import com.zallelin.sufaka.vo.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class IndexFragment extends MVPFragment<IIndexFragmentPresenter> implements IIndexFragmentView, OnItemClickListener {

    /**
     * Cached root view. onCreateView inflates only while this is null, so a returning fragment
     * reuses the same views and initViews runs once.
     */
    private View view;
    private ConvenientBanner convenientBanner;
    public final static int IMAGE = 1;
    private MarqueeTextView marqueeTextView;

    /**
     * Copy of the banners last handed to setPages, indexed by the position onItemClick receives.
     * It is cleared and refilled on every refreshBanner.
     */
    private List<HomePage.BannersBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_index, container, false);
            initViews(view);

        }

        return view;
    }

    @Override
    public void initViews(View view) {
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        marqueeTextView = (MarqueeTextView) view.findViewById(R.id.marqueetextview);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so the banners and marquee reload each time the
        // fragment comes back to the front.
        presenter.homePage();
        // Pages advance every 5000 ms until onPause stops them.
        convenientBanner.startTurning(5000);


    }


    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onItemClick(int position) {

        // The position indexes mList, which holds the same items, in the same order, as the list
        // given to setPages.
        if (mList != null && mList.size() > 0) {

            String url = mList.get(position).getBannerHref();

            String title = mList.get(position).getBannerDesc();

            // A slide without a link does nothing when tapped; otherwise its description and link
            // go to WebViewAty as the "title" and "url" extras.
            if (!TextUtils.isEmpty(url)) {
                startActivity(new Intent(mContext, WebViewAty.class).putExtra("title", title).putExtra("url", url));
            }
        }


    }

    @Override
    public void refreshBanner(List<HomePage.BannersBean> list) {

        // Clearing before addAll keeps mList equal to the newest list only, so its indices line up
        // with the pages set below.
        mList.clear();
        mList.addAll(list);

        // 设置Banners
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, list).setOnItemClickListener(this);


        // The download runs only when a merchant image URL is present. Each refresh starts a new
        // Thread, which keeps the network call off the main thread.
        if (!TextUtils.isEmpty(MyApplication.getInstance().urlQYBitmao)) {

            new Thread(networkTask).start();
        }


    }

    @Override
    public void showMarqueeTextView(String text) {

        marqueeTextView.setVisibility(View.VISIBLE);

        marqueeTextView.setText(text);

    }

    @Override
    public void showMeInfo(String msg) {

        // Only "1" asks the host activity to show its red marker; any other value, including null,
        // leaves the marker alone. The host must be a BaseActivity for the cast to succeed.
        if ("1".equals(msg)) {

            ((BaseActivity) getActivity()).showMsgRed();
        }
    }


    @Override
    protected IIndexFragmentPresenter createPresenter() {
        return new IndexFragmentPresenter(this);
    }

    /**
     * Stores whatever url2Bitmap returns into MyApplication.qyBitmap, replacing the previous
     * value.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // 在后台线程下载商户图片
            MyApplication.getInstance().qyBitmap = ImageUtil.url2Bitmap(MyApplication.getInstance().urlQYBitmao);


        }
    };

}
