/*
 * Lists service consumption records of one of two kinds, chosen by the type extra: lwbsRecord
 * requests the lwbs records, and anything else, including no extra, requests the WeChat records.
 * The same choice is made on every resume and on pull-to-refresh. The presenter replies through
 * reqResult with a tag naming the request, and a non-null reply fills the adapter and stops the
 * spinner. There is no paging: load-more events are only logged.
 */
package com.zallelin.sufaka.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.OnLoadMoreListener;
import com.zallelin.sufaka.adapter.WxServiceRecordAdapter;
import com.zallelin.sufaka.model.WeChatBaseBean;
import com.zallelin.sufaka.model.WeChatServiceRecord;
import com.zallelin.sufaka.presenter.IWeChatPresenter;
import com.zallelin.sufaka.presenter.impl.WeChatPresenter;
import com.zallelin.sufaka.uiview.IWeChatActivityView;
import com.zallelin.sufaka.view.DividerItemDecoration;

/**
 * 微信支持服务消费记录
 */
public class WxServiceRecordActivity extends MVPActivity<IWeChatPresenter> implements IWeChatActivityView<WeChatBaseBean> {
    private WxServiceRecordAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Null when the extra is missing, which selects the WeChat records.
     */
    private String mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_service_redord);
        ButterKnife.bind(this);
        getParams_2();
        initView();
        initData();
    }

    private void getParams_2() {
        if (intent != null && intent.hasExtra("type")) {
            mType = intent.getStringExtra("type");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ("lwbsRecord".equals(mType)) {
            presenter.reqLwbsServiceRecord();
        } else {
            presenter.reqWeChatServiceRecord();
        }
    }

    @Override
    protected IWeChatPresenter createPresenter() {
        return new WeChatPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("记录");
    }

    /**
     * Uses the bound views, so it runs after ButterKnife.bind. It completes in onCreate, before
     * the first onResume fetch can deliver results to the adapter.
     */
    private void initData() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        mAdapter = new WxServiceRecordAdapter(this, null, false);
        mAdapter.setAddHaed(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("刷新数据事件 ---------- ", "--ALL--");
                if ("lwbsRecord".equals(mType)) {
                    presenter.reqLwbsServiceRecord();
                } else {
                    presenter.reqWeChatServiceRecord();
                }

            }
        });

        // Only logs; no further page is requested.
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                Log.i("加载更多事件 ---------- ", "--ALL--");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void reqResult(WeChatBaseBean weChatBaseBean, String tag) {
        // The bean is cast to WeChatServiceRecord. Any other subclass throws ClassCastException,
        // which is caught and printed, and the list is left unchanged. A null bean casts without
        // error but skips the update.
        if ("reqLwbsServiceRecord".equals(tag)) {
            try {
                WeChatServiceRecord weChatServiceRecord = (WeChatServiceRecord) weChatBaseBean;
                if (weChatServiceRecord != null) {
                    mAdapter.setInitData(weChatServiceRecord.getResults());
                    // The spinner is stopped only here, so an unmatched tag, a null reply or a
                    // failed cast leaves a pull-to-refresh spinner running.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setLoadingView(R.layout.load_loading);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Same handling for the WeChat request; the tag strings must match the ones the presenter
        // sends.
        if ("reqWeChatServiceRecord".equals(tag)) {
            try {
                WeChatServiceRecord weChatServiceRecord = (WeChatServiceRecord) weChatBaseBean;
                if (weChatServiceRecord != null) {
                    mAdapter.setInitData(weChatServiceRecord.getResults());
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setLoadingView(R.layout.load_loading);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Tag-only results are ignored by this screen.
     */
    @Override
    public void reqWeChatResult(String tag) {
    }
}
