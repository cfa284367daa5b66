/*
 * Shows templates in a two-column grid with pull-to-refresh. presenter.getList fetches the list
 * and hands it back through getData. Tapping an item stores its id in the static templateId and
 * sets IsCheck, so other screens can read the selection after this one finishes. A refresh
 * fetches again when the list held is missing or empty; otherwise after one second it re-shows
 * the list held.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.MoBanAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewCheckItemClickListener;
import com.zallelin.sufaka.model.Temlate;
import com.zallelin.sufaka.presenter.IImageGridMoBanActivityPresenter;
import com.zallelin.sufaka.presenter.impl.ImageGridMoBanActivityPresenter;
import com.zallelin.sufaka.uiview.IImageGridMoBanView;

import java.util.ArrayList;

/**
 * 模板选择,网格列表,支持下拉刷新
 */
public class ImageGridMoBanActivity extends MVPActivity<IImageGridMoBanActivityPresenter> implements IImageGridMoBanView, View.OnClickListener, OnRecyclerViewCheckItemClickListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private MoBanAdapter mAdapter;
    /**
     * Static, so the value outlives this screen; it is set true on any item tap and never reset
     * here.
     */
    public static boolean IsCheck = false;
    private ArrayList<Temlate.results> mList;//当前页面的数据
    /**
     * Id of the last tapped template; null until an item is tapped.
     */
    public static String templateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // Must run first: initDates uses the views it finds.
        initView();
        presenter.getList();
        initDates();
    }

    public void initList() {
        // The refresh waits 1000 ms, then re-shows the current mList without a new request; if
        // mList is still null or empty, it stops the spinner and requests the list again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!"".equals(mList) && mList != null && !mList.isEmpty()) {
                    mAdapter.setInitData(mList);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setLoadingView(R.layout.load_loading);
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    presenter.getList();
                }
            }
        }, 1000);
    }


    public void initDates() {
        mSwipeRefreshLayout.setColorSchemeColors(0xffff0000, 0xffff0000);
        // Starts with no data; getData fills it.
        mAdapter = new MoBanAdapter(this, null, false);
        mAdapter.setAddHaed(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initList();
            }
        });
        // Two items per row.
        GridLayoutManager layoutManage = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManage);
        mRecyclerView.setAdapter(mAdapter);
//		设置 定义的子条目点击监听回调
        mAdapter.setOnRecyclerViewItemClickListener(this);
    }


    @Override
    protected IImageGridMoBanActivityPresenter createPresenter() {
        return new ImageGridMoBanActivityPresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("选择模板");
        showRightText("确定", this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipee);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and confirm both just close; the selection is already held in the static fields.
        if (id == R.id.btn_back) {
            finish();
        }
        if (id == R.id.actionbar_text) {
            finish();
        }
    }

    /**
     * 子条目点击事件的监听回调 实现方法(非 OnclickListener ) 中的
     */
    @Override
    public void onItemClick(View view, Object data, int position) {
        IsCheck = true;
        // The adapter must pass a Temlate.results as data, or this cast throws.
        Temlate.results mdata = (Temlate.results) data;
        templateId = mdata.getTemplateId();
    }

    @Override
    public void getData(Temlate object) {
        // A null response keeps the previous mList, which is still shown again.
        if (object != null) {
            mList = object.getResults();
        }
        mAdapter.setInitData(mList);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setLoadingView(R.layout.load_loading);
    }
}
