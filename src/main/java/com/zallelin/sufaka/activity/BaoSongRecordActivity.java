/*
 * Lists submission records in a RecyclerView with pull-to-refresh. onCreate asks the presenter to
 * load, builds the adapter and listeners, then calls initList. initList reads the presenter's
 * static mList one second later and passes it to the adapter. A refresh gesture asks the presenter
 * to load again and runs initList, which re-reads that static list. Item clicks only write the
 * item to the log.
 */
package com.zallelin.sufaka.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.BaoSongRecordAdapter;
import com.zallelin.sufaka.adapter.CommonViewHolder;
import com.zallelin.sufaka.adapter.OnMultiTypeItemClickListeners;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.model.BaoSongRecordBean;
import com.zallelin.sufaka.presenter.IBaoSongRecordActivityPresenter;
import com.zallelin.sufaka.presenter.impl.BaoSongRecordActivityPresenter;
import com.zallelin.sufaka.uiview.IBaoSongRecordView;

public class BaoSongRecordActivity extends MVPActivity<IBaoSongRecordActivityPresenter> implements IBaoSongRecordView, OnRecyclerViewItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaoSongRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baosong_record_activity);
        ButterKnife.bind(this);
        // The presenter is asked for data before the adapter exists; initList must run after
        // initData, because it uses mAdapter.
        presenter.getDataList();
        initView();
        initData();
        initList();
    }

    @Override
    protected IBaoSongRecordActivityPresenter createPresenter() {
        return new BaoSongRecordActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("报送记录");
    }

    private void initData() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        // The adapter starts without data; the list is given to it later in initList.
        mAdapter = new BaoSongRecordAdapter(this, null, false);
        mAdapter.setAddHaed(true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("刷新数据事件 ---------- ", "--ALL--");
                // Refreshing asks the presenter to load again, then re-reads its static list.
                presenter.getDataList();
                initList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(this);

        mAdapter.setOnMultiTypeItemClickListener(new OnMultiTypeItemClickListeners<BaoSongRecordBean>() {
            @Override
            public void onItemClick(CommonViewHolder viewHolder, BaoSongRecordBean data, int position, int itemViewType) {
            }
        });
    }

    // Gives the presenter time to load the list before it is shown.
    public void initList() {
        // The Handler is created on the main thread, so the runnable runs there after 1000 ms and
        // may touch the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the list is null, nothing is passed on; the refresh indicator is turned off
                // either way.
                mSwipeRefreshLayout.setRefreshing(false);
                if (!"".equals(BaoSongRecordActivityPresenter.mList) && BaoSongRecordActivityPresenter.mList != null) {
                    mAdapter.setInitData(BaoSongRecordActivityPresenter.mList);
                    // The loading view is set only after the data has been given to the adapter.
                    mAdapter.setLoadingView(R.layout.load_loading);
                    Log.i("数据大小 == > ", BaoSongRecordActivityPresenter.mList.size() + "");
                }

            }
        }, 1000);
    }

    @Override
    public void onItemClick(View view, Object data) {

        Log.i("下载流水号 -- ", "" + data.toString());
    }
}
