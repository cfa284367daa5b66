/*
 * Shows the flow records for the filter passed in the launching intent, grouped by day and paged,
 * in a PinnedHeaderListView. getParams_2 reads the filters, and onCreate asks the presenter for
 * page 1. Each reply arrives in refresh, which replaces mList for page 1 and merges later pages
 * onto its end. The scroll listener drives paging: onScroll notes when the last row is visible,
 * and onScrollStateChanged requests the next page once scrolling stops. mList is handed to the
 * adapter, so refresh edits it and then calls notifyDataSetChanged.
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

/**
 * 新近 刷新流水
 */
public class NewSXLHResultActivity extends MVPActivity<IOrderFragmentPresenter> implements IOrderFragmentView, OnRecyclerViewItemClickListener {

    private PinnedHeaderListView pinnedHeaderListView;
    private LiuShuiListAdapter adatper;
    /**
     * Each entry is one day holding that day's records in getData(). refresh relies on this
     * grouping when it joins pages.
     */
    private List<LiuShui.ResultsBean> mList = new ArrayList<>();
    /**
     * These filter values are sent unchanged with every page request. They stay empty strings when
     * the intent has no "start" extra.
     */
    private String start = "";
    private String end = "";
    private String type = "";
    private String storeId = "";
    private String bizUserId = "";
    /**
     * Page numbers start at 1. The value only goes up when the next page is requested and is never
     * reset, so the page 1 branch in refresh applies only to the first reply.
     */
    private int curPage = 1;
    /**
     * Page count from the latest reply; further requests stop once curPage equals it.
     */
    private int toatalPage = 0;
    private TextView tvEmpty;
    /**
     * Set by onScroll when the last row comes into view and cleared when a page is requested, so
     * each request needs its own scroll to the bottom.
     */
    private boolean loading = false;
    private TextView tvPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sxlhresult);
        getParams_2();
        initView();
        presenter.getLiuShuiList(start, end, type, storeId, bizUserId, curPage);
    }



    private void getParams_2() {
        // Only the presence of "start" is checked. When it is there, any other missing extra comes
        // back as null from getStringExtra and replaces the empty default.
        if (intent!=null&&intent.hasExtra("start")){
            start = intent.getStringExtra("start");
            end=intent.getStringExtra("end");
            type=intent.getStringExtra("type");
            storeId=intent.getStringExtra("storeId");
            bizUserId=intent.getStringExtra("bizUserId");
        }
    }

    @Override
    protected void initView() {
        setTitle("明细");
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvPrompt =(TextView) findViewById(R.id.tv_prompt);
        pinnedHeaderListView = (PinnedHeaderListView) findViewById(R.id.pinnedListView);
        adatper = new LiuShuiListAdapter(mList);
        pinnedHeaderListView.setAdapter(adatper);
        adatper.setOnRecyclerViewItemClickListener(this);
        pinnedHeaderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //有数据的 才去加载更多
                if (toatalPage!=curPage&&loading&&scrollState== SCROLL_STATE_IDLE){
                    // curPage is advanced before the call, so refresh already sees the new page
                    // number when the reply arrives.
                    presenter.getLiuShuiList(start, end, type, storeId, bizUserId, ++curPage);
                    loading = false;
                    tvPrompt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The totalItemCount > 0 check stops an empty list from counting as scrolled to
                // the end.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
                    loading = true;
                }
            }
        });

    }

    @Override
    public void onItemClick(View v, Object data) {
        // data.toString() is forwarded as "orderId", so the adapter's click payload has to print
        // as that id.
        startActivity(new Intent(this, LSDetailActivity.class).
                putExtra("orderId",data.toString()));
    }

    @Override
    protected IOrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter(this);
    }

    @Override
    public void refresh(LiuShui liushui) {
        // The page count is taken even from an empty reply.
        toatalPage = liushui.getPageCount();
        if (liushui.getResults() == null || liushui.getResults().size() == 0) {
            //第一页没有数据
            if (curPage == 1) {
                tvEmpty.setVisibility(View.VISIBLE);
                pinnedHeaderListView.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
            }else{
                tvEmpty.setVisibility(View.GONE);
                pinnedHeaderListView.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.VISIBLE);
            }

        } else {
            // 第一页的刷新，下一页的拼接
            if (curPage == 1) {
                mList.clear();
                mList.addAll(liushui.getResults());
            } else {
                // A page can split one day. If the new page starts with the same day as the list's
                // last entry, its records are added to that entry and the repeated day is dropped.
                // Example: the list ends with day A holding 3 records, and the next page holds A
                // with 2 and B with 4. A then holds 5 records and B is added as a new entry.
                int len = mList.size() - 1;
                String day = mList.get(len).getDay();
                if (liushui.getResults().isEmpty()||liushui.getResults().size()==0){

                }else {
                    String day1 = liushui.getResults().get(0).getDay();
                    if (day.equals(day1)) {
                        mList.get(len).getData().addAll(liushui.getResults().get(0).getData());
                        // remove(0) edits the reply's own list, so the following addAll skips the
                        // day that was just merged.
                        liushui.getResults().remove(0);
                        mList.addAll(liushui.getResults());
                    } else {
                        mList.addAll(liushui.getResults());
                    }

                }
            }
            // After a merge the list cannot be empty, so this branch only shows the empty text for
            // a first page whose entries were all removed.
            if (mList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                pinnedHeaderListView.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                pinnedHeaderListView.setVisibility(View.VISIBLE);
            }
            adatper.notifyDataSetChanged();
        }
    }
}
