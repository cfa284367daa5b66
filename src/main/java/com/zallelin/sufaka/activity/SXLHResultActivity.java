/*
 * Shows a filtered list of transaction records grouped by day, and pages through the results from
 * the presenter. onCreate reads the filter extras, builds the pinned-header list and requests page
 * 1. The scroll listener requests the later pages. refresh receives each page: it replaces the
 * list on page 1, or appends to it and merges a day that is split across two pages. The scroll
 * callbacks and refresh share curPage, toatalPage and loading, so reaching the bottom sets loading
 * and the next idle scroll state fetches the next page.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.LiuShuiListAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.model.LiuShui;
import com.zallelin.sufaka.presenter.IOrderFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.OrderFragmentPresenter;
import com.zallelin.sufaka.uiview.IOrderFragmentView;
import com.zallelin.sufaka.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class SXLHResultActivity extends MVPActivity<IOrderFragmentPresenter> implements IOrderFragmentView, OnRecyclerViewItemClickListener {

    /**
     * The adapter holds this same list, so refresh changes it in place and then notifies;
     * replacing the field would leave the adapter showing the old list.
     */
    private List<LiuShui.ResultsBean> mList = new ArrayList<>();
    private TextView tvEmpty, tvPrompt;
    private LiuShuiListAdapter adatper;
    private PinnedHeaderListView pinnedHeaderListView;
    /**
     * The filters default to empty strings, so the first request sends non-null arguments when the
     * activity opens without extras.
     */
    private String start = "", end = "", type = "", storeId = "", bizUserId = "";
    /**
     * curPage starts at 1 and is incremented before each next-page request; toatalPage stays 0
     * until the first refresh sets it from the response.
     */
    private int curPage = 1, toatalPage = 0;
    /**
     * onScroll sets this when the last row is visible, and it is cleared as soon as the next page
     * is requested.
     */
    private boolean loading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sxlhresult);
        // This must run before the first request, because the request reads the filter fields.
        getParams_2();
        initView();
        presenter.getLiuShuiList(start, end, type, storeId, bizUserId, curPage);

    }

    /**
     * Extras are read only when "start" is present; otherwise all five filters keep their empty
     * defaults. When "start" is present, each other extra is taken as is and is null if missing.
     */
    private void getParams_2() {
        if (intent != null && intent.hasExtra("start")) {
            start = intent.getStringExtra("start");
            end = intent.getStringExtra("end");
            type = intent.getStringExtra("type");
            storeId = intent.getStringExtra("storeId");
            bizUserId = intent.getStringExtra("bizUserId");
        }
    }

    @Override
    protected void initView() {
        setTitle("筛选结果");
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvPrompt = (TextView) findViewById(R.id.tv_prompt);
        pinnedHeaderListView = (PinnedHeaderListView) findViewById(R.id.pinnedListView);
        adatper = new LiuShuiListAdapter(mList);
        pinnedHeaderListView.setAdapter(adatper);
        adatper.setOnRecyclerViewItemClickListener(this);
        // Paging is split across two callbacks: onScroll notices that the end is reached, and
        // onScrollStateChanged waits for scrolling to stop before it fetches.
        pinnedHeaderListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: toatalPage 3, curPage 2, bottom reached and scrolling stopped, so page
                // 3 is requested and curPage becomes 3. After that, further scrolls do nothing
                // because toatalPage equals curPage.
                if (toatalPage != curPage && loading && scrollState == SCROLL_STATE_IDLE) {
                    presenter.getLiuShuiList(start, end, type, storeId, bizUserId, ++curPage);
                    // Cleared right after the request, so later idle events do not fetch again
                    // until the bottom is reached again.
                    loading = false;
                    // Hides the end-of-list prompt while the next page loads.
                    tvPrompt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is true when the last adapter row is on screen; the totalItemCount check
                // keeps an empty list from setting loading.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount > 0) {
                    loading = true;
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, Object data) {
        // The clicked item's toString value becomes the orderId extra for the detail screen.
        startActivity(new Intent(this, LSDetailActivity.class).putExtra("orderId", data.toString()));
    }

    @Override
    protected IOrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter(this);
    }

    @Override
    public void refresh(LiuShui liushui) {
        // toatalPage is updated on every response, empty ones included, so the scroll check always
        // uses the latest count.
        toatalPage = liushui.getPageCount();
        if (liushui.getResults() == null || liushui.getResults().size() == 0) {
            // An empty first page means there are no results, so the empty view replaces the list.
            // An empty later page keeps the list visible and shows the prompt instead.
            if (curPage == 1) {
                tvEmpty.setVisibility(View.VISIBLE);
                pinnedHeaderListView.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                pinnedHeaderListView.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.VISIBLE);
            }
        } else {
            if (curPage == 1) {
                // Page 1 replaces everything, so loading the first page again does not duplicate
                // rows.
                mList.clear();
                mList.addAll(liushui.getResults());
            } else {
                // This is the index of the last day group already shown; the lookup requires mList
                // to hold at least one group.
                int len = mList.size() - 1;
                String day = mList.get(len).getDay();
                if (liushui.getResults().isEmpty() || liushui.getResults().size() == 0) {
                } else {
                    String day1 = liushui.getResults().get(0).getDay();
                    // 新一页的第一天与已有最后一天相同时合并到同一分组
                    if (day.equals(day1)) {
                        // Example: the last shown group is day D with 5 rows, and the new page
                        // starts with day D holding 3 rows. The 3 rows join the existing group,
                        // and the remaining groups are appended, so day D appears once with 8
                        // rows.
                        mList.get(len).getData().addAll(liushui.getResults().get(0).getData());
                        // The merged group is removed from the response so it is not added again
                        // as a separate group.
                        liushui.getResults().remove(0);
                        mList.addAll(liushui.getResults());
                    } else {
                        mList.addAll(liushui.getResults());
                    }
                }
            }
            // This is checked after the merge, so the empty view and the list match the final
            // contents.
            if (mList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                pinnedHeaderListView.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                pinnedHeaderListView.setVisibility(View.VISIBLE);
            }
            // One notify covers all the changes above, since the adapter reads mList directly.
            adatper.notifyDataSetChanged();
        }
    }

}
