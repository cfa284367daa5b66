/*
 * Shows a paged list of entries grouped by day, with pull-to-refresh and load-more on scroll.
 * onResume and onRefresh ask the presenter for page 1. The scroll listener asks for the next page
 * once the last row has been reached and scrolling stops. Each page arrives in refresh, which
 * replaces the list on page 1 and otherwise appends to it, merging a group that continues the
 * previous page's last day. curPage, toatalPage and loading are shared between the scroll listener
 * and refresh, and mList is the list the adapter reads, so each change to it needs a following
 * notifyDataSetChanged to appear.
 */
package com.zallelin.sufaka.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.adapter.LiuShuiListAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.adapter.OnRecyclerViewPrantItemClickListener;
import com.zallelin.sufaka.model.LiuShui;
import com.zallelin.sufaka.presenter.IOrderFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.OrderFragmentPresenter;
import com.zallelin.sufaka.uiview.IOrderFragmentView;
import com.zallelin.sufaka.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 */

public class OrderFragment extends MVPFragment<IOrderFragmentPresenter> implements IOrderFragmentView, OnRecyclerViewItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnRecyclerViewPrantItemClickListener {

    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;

    private LiuShuiListAdapter adatper;
    /**
     * Day groups currently shown. The adapter gets this list by reference in initViews, so refresh
     * edits it in place rather than replacing it.
     */
    private List<LiuShui.ResultsBean> mList = new ArrayList<>();
    /**
     * Filter values passed as the first three request arguments; every shown path keeps them
     * empty, and onRefresh resets them to empty again.
     */
    private String start = "";
    private String end = "";
    private String type = "";

    /**
     * Page last requested, starting at 1; the scroll listener increments it before asking for
     * more.
     */
    private int curPage = 1;
    /**
     * Page count from the latest response. It is 0 until the first one arrives, and load-more
     * stops once curPage equals it.
     */
    private int toatalPage = 0;

    private TextView tvEmpty;
    private PinnedHeaderListView pinnedHeaderListView;//数据dom

    /**
     * Set by onScroll when the last row is visible and consumed by onScrollStateChanged when
     * scrolling goes idle, so a request fires once per reach of the bottom rather than on every
     * scroll frame.
     */
    private boolean loading = false;
    private TextView tvPrompt;

    /**
     * 设置刷新时动画的颜色，可以设置4个
     */
    private int[] colors = new int[]{Color.RED, Color.BLACK, Color.BLUE, Color.GREEN};

    /**
     * Reloads page 1 each time the fragment is shown, so returning from the detail screen shows
     * fresh data. When enterpriseStatus is anything other than "03", the empty view replaces the
     * list and pull-to-refresh is disabled, though the request is still sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        curPage = 1;
        presenter.getLiuShuiList(start, end, type, "", "", curPage);
        if (!"03".equals(MyApplication.getInstance().enterpriseStatus)) {
            tvEmpty.setVisibility(View.VISIBLE);
            pinnedHeaderListView.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * The inflated view is kept in a field and built only on the first call, so the adapter,
     * listeners and mList survive later view creations and curPage is reset only then.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, container, false);
            initViews(view);
            curPage = 1;
        }
        return view;
    }

    public void initViews(View view) {
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvPrompt = (TextView) view.findViewById(R.id.tv_prompt);

        pinnedHeaderListView = (PinnedHeaderListView) view.findViewById(R.id.pinnedListView);
        adatper = new LiuShuiListAdapter(mList);
        pinnedHeaderListView.setAdapter(adatper);

        adatper.setOnRecyclerViewItemClickListener(this);

        // Load-more works in two steps: onScroll marks the bottom as reached, and the change to
        // idle sends the request. Example: with toatalPage 3 and curPage 1, scrolling to the end
        // and letting go requests page 2; once page 3 is loaded, curPage equals toatalPage and no
        // more requests are made.
        pinnedHeaderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (toatalPage != curPage) {
                    if (loading) {
                        switch (scrollState) {
                            // Touch scrolling leaves loading set, so the request waits until the
                            // list settles.
                            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                                break;
                            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                presenter.getLiuShuiList(start, end, type, "", "", ++curPage);
                                loading = false;
                                tvPrompt.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The totalItemCount > 0 check stops an empty list, where 0 + 0 == 0, from
                // counting as scrolled to the bottom.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount > 0) {
                    loading = true;
                }
            }
        });

        pinnedHeaderListView.setFooterDividersEnabled(false);
        pinnedHeaderListView.setPageSize(10);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(colors);
    }


    /**
     * Opens the detail screen with the clicked item's data, converted to a string, as the
     * "orderId" extra.
     */
    @Override
    public void onItemClick(View view, Object data) {
        startActivity(new Intent(mContext, LSDetailActivity.class).putExtra("orderId", data.toString()));
    }

    @Override
    public void onPrantItemClick(View view, Object data) {
        Log.i("111", "111");
    }

    /**
     * Hands this fragment to the presenter as its view.
     */
    @Override
    protected IOrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter(this);
    }

    /**
     * Called with each loaded page. It first stops the pull-to-refresh spinner and stores the page
     * count that the scroll listener checks.
     */
    @Override
    public void refresh(LiuShui liushui) {
        swipeRefreshLayout.setRefreshing(false);

        toatalPage = liushui.getPageCount();
        // An empty page 1 shows the empty view, while an empty later page keeps the list and shows
        // tvPrompt instead; either way mList is left unchanged.
        if (liushui.getResults() == null || liushui.getResults().size() == 0) {
            if (curPage == 1) {
                tvEmpty.setVisibility(View.VISIBLE);
                pinnedHeaderListView.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                pinnedHeaderListView.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Page 1 replaces everything, which is what resets the list after onResume or onRefresh.
        if (curPage == 1) {
            mList.clear();
            mList.addAll(liushui.getResults());
        } else {
            // Index of the last group, which an earlier page has filled.
            int len = mList.size() - 1;
            String day = mList.get(len).getDay();
            if (!liushui.getResults().isEmpty() && liushui.getResults().size() != 0) {
                // 新一页的第一天与已有最后一天相同时合并到同一分组
                String day1 = liushui.getResults().get(0).getDay();
                // Example: if the list ends with day X holding 3 rows and the new page brings X
                // with 2 rows and then Y, X grows to 5 rows and only Y is appended as a new group.
                if (day.equals(day1)) {
                    mList.get(len).getData().addAll(liushui.getResults().get(0).getData());
                    // Removing the merged group from the response keeps the following addAll from
                    // adding day X a second time.
                    liushui.getResults().remove(0);
                    mList.addAll(liushui.getResults());
                } else {
                    mList.addAll(liushui.getResults());
                }
            }
        }
        // Passes the current group count to the list view after each change.
        pinnedHeaderListView.setResultSize(mList.size());
        if (mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            pinnedHeaderListView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            pinnedHeaderListView.setVisibility(View.VISIBLE);
        }

        // Needed because mList was edited in place.
        adatper.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh clears the filters and any pending load-more flag before asking for page 1.
     */
    @Override
    public void onRefresh() {
        curPage = 1;
        loading = false;
        start = "";
        end = "";
        type = "";
        presenter.getLiuShuiList(start, end, type, "", "", curPage);
    }
}
