/*
 * Shows a customer's coupon list. onCreate reads custUserId from the intent, builds an adapter
 * that starts with no data, and after one second hands it whatever list is held then. Each
 * onResume asks the presenter for page 1 of 10, and getOK stores the reply in mList and hands it
 * to the adapter, so server data is shown whenever that reply arrives. Load-more
 * events pick an outcome from isEndList and isFailed, and pull-to-refresh only stops the spinner.
 */
package com.zallelin.sufaka.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.OnLoadMoreListener;
import com.zallelin.sufaka.adapter.UserCouponAdapter;
import com.zallelin.sufaka.model.CouponFissions;
import com.zallelin.sufaka.presenter.IUserCouponPresenter;
import com.zallelin.sufaka.presenter.impl.UserCouponPresenter;
import com.zallelin.sufaka.uiview.IUserCouponView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 *
 * 优惠券
 *
 * */
public class UserCouponActivity extends MVPActivity<IUserCouponPresenter> implements IUserCouponView {

    private UserCouponAdapter mAdapter;
    /**
     * Holds the latest coupon results; getOK replaces it outright rather than appending, and
     * initList, getOK and loadMore pass it to the adapter.
     */
    private ArrayList<CouponFissions.results> mList = new ArrayList<>();
    private CouponFissions.results results;
    /**
     * Lets the failed-load view appear at most once, because loadMore clears this flag the first
     * time it shows that view.
     */
    private boolean isFailed = true;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Chooses the loadMore outcome: 1 shows the failed view once, 0 shows the end view, and any
     * other value appends mList. As a static int it starts at 0 and is shared by all instances.
     */
    private static int isEndList;

    /**
     * pageNo rises on each load-more but is never passed to the presenter, since onResume always
     * requests page 1 with size 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private String custUserId;

    /**
     * Runs after onCreate and on every return to this screen, so the coupons are fetched again
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getYHQ(custUserId, 1, 10);
    }

    /**
     * custUserId stays null when the extra is absent, and that null is then passed to getYHQ.
     */
    private void getParams_2() {
        if (intent != null && intent.hasExtra("custUserId")) {
            custUserId = intent.getStringExtra("custUserId");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_coupon_activity);

        ButterKnife.bind(this);
        getParams_2();
        initView();

        initDates();
        initList();
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind; the adapter starts with null
     * data and receives its list later in initList or getOK.
     */
    public void initDates() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        mAdapter = new UserCouponAdapter(this, null, false);
        mAdapter.setAddHaed(false);

        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                Log.i("加载更多事件 ---------- ", "--ALL--");
                loadMore();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("刷新数据事件 ---------- ", "--ALL--");
                // Pull-to-refresh only stops the spinner and does not request data again.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void initList() {
        // Waits one second, then shows whatever mList holds at that moment. A reply that arrives
        // later is shown by getOK.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!"".equals(mList) && mList != null) {
                    Gson s = new Gson();
                    Log.i("优惠券 === ", "" + s.toJson(mList));
                    mAdapter.setInitData(mList);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setLoadingView(R.layout.load_loading);
                }
            }
        }, 1000);
    }

    private void loadMore() {
        // Incremented before the outcome is known, so two load-more events move pageNo from 1 to 3
        // whatever the result.
        pageNo++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (1 == isEndList && isFailed) {
                    isFailed = false;
                    mAdapter.setLoadFailedView(R.layout.load_failed);
                } else if (isEndList == 0) {
                    mAdapter.setLoadEndView(R.layout.load_end);
                } else {
                    mAdapter.setLoadMoreData(mList);
                }
            }
        }, 1000);
    }

    @Override
    protected IUserCouponPresenter createPresenter() {
        return new UserCouponPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("优惠券");
    }

    /**
     * Stores the results and hands them to the adapter.
     */
    @Override
    public void getOK(CouponFissions object) {
        mList = object.getResults();
        if (mList != null) {
            mAdapter.setInitData(mList);
            mAdapter.setLoadingView(R.layout.load_loading);
        }
    }

}
