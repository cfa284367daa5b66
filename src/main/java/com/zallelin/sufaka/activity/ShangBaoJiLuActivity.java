/*
 * Shows the report records as a pull-to-refresh list. Each resume requests page 1 with 10 items.
 * When the result arrives through reqList, the results are stored in mList, a fresh adapter and
 * refresh listener are wired, and after a one-second delay the stored list is handed to the
 * adapter and the spinner is stopped. Pulling to refresh replays that delayed hand-off using the
 * list already held in mList; it does not send a new request.
 */
package com.zallelin.sufaka.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.ShangBaoJiLuAdapter;
import com.zallelin.sufaka.model.ReportList;
import com.zallelin.sufaka.presenter.IShangBaoJiLuPresenter;
import com.zallelin.sufaka.presenter.impl.ShangBaoJiLuPresenter;
import com.zallelin.sufaka.uiview.IShangBaoJiLuView;

import java.util.ArrayList;

/**
 * 上报记录界面
 */
public class ShangBaoJiLuActivity extends MVPActivity<IShangBaoJiLuPresenter> implements IShangBaoJiLuView, View.OnClickListener {
    /**
     * Set by ButterKnife.bind in onCreate, which must run after setContentView so the ids can be
     * found.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ShangBaoJiLuAdapter mAdapter;
    private ArrayList<ReportList.results> mList;

    @Override
    protected void onResume() {
        super.onResume();
        // Arguments are page number 1 and page size 10.
        presenter.reqReportList(1,10);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbaojilu_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected IShangBaoJiLuPresenter createPresenter() {
        return new ShangBaoJiLuPresenter(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initView() {
        setTitle("上报记录");
    }

    /**
     * Called from reqList on every response, so each result builds a new adapter and a new refresh
     * listener.
     */
    public void initData() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED); // 设置进度动画颜色

        // The adapter starts with no data; rows arrive later through setInitData in initList.
        mAdapter = new ShangBaoJiLuAdapter(this, null, false);
        mAdapter.setAddHaed(false);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置纵向垂直
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void initList() {
        // Posted 1000 ms later on the thread that created the Handler. The body runs only when
        // mList is non-null, so a null result list leaves the adapter empty.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!"".equals(mList) && mList != null) {
                            mAdapter.setInitData(mList);
                            mSwipeRefreshLayout.setRefreshing(false);
                            mAdapter.setLoadingView(R.layout.load_loading);
                        }
                    }
                }, 1000);

    }

    @Override
    public void reqList(ReportList object) {
        // mList must be set before initList's delayed task runs, because that task reads it.
        mList = object.getResults();
        initData();
        initList();
    }
}
