/*
 * Shows one user's trade records one page at a time, filtered by trade kind and an optional date
 * range. initView calls getTypeTitle, which also sets usrId and tradeType from the intent, so it
 * must run before the first reqData in onCreate. reqData sends the current page, filter and kind
 * to the presenter. The view methods refresh and closeProgressDialog then merge the page into
 * mList and update the loading indicators. A swipe refresh or a new date filter resets to page 1,
 * and "load more" moves to the next page.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.TradeDetailListAdapter;
import com.zallelin.sufaka.databinding.ActivityTradeDetailListBinding;
import com.zallelin.sufaka.model.TradeDetail;
import com.zallelin.sufaka.presenter.ITradeDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.TradeDetailActivityPresenter;
import com.zallelin.sufaka.uiview.ITradeDetailActivityView;
import com.zallelin.sufaka.view.PullListView;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailListActivity extends MVPActivity<ITradeDetailActivityPresenter> implements ITradeDetailActivityView<TradeDetail>, PullListView.OnGetMoreListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener{

    ActivityTradeDetailListBinding view;

    private List<TradeDetail.RecordsBean> mList = new ArrayList<>();
    private TradeDetailListAdapter<TradeDetail.RecordsBean> listAdapter;
    private String usrId;
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * The default "02" matches the consumption case, so it is used when the extras are missing or
     * the type is not one of the three codes.
     */
    private String tradeType = "02";
    /**
     * These codes are expected in the "type" extra. getTypeTitle maps each one to a tradeType
     * string and a title.
     */
    public static final int TRADE_XIAOFEI = 273;
    public static final int TRADE_CHONGZHI = 274;
    public static final int TRADE_ZENGSONG = 275;
    /**
     * Request code for the filter screen. onActivityResult accepts only this code together with
     * result code 18.
     */
    private static final int SX_DATE = 17;
    private String startTime;//筛选的开始时间
    private String endTime;//筛选的结束时间
    private int[] colors = new int[]{android.graphics.Color.RED, android.graphics.Color.BLACK,
            android.graphics.Color.BLUE, android.graphics.Color.GREEN};
    private boolean isLoadMore = false;
    /**
     * Set from the page count of the last response. It stays 0 until the first response, so
     * closeProgressDialog reports no more pages until then.
     */
    private int totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_trade_detail_list);
        initView();
        reqData();
    }



    @Override
    protected void initView() {
        setTitle(getTypeTitle());
        showRightText("筛选", this);
        listAdapter = new TradeDetailListAdapter<>(this, R.layout.item_trade_detail, 3);
        listAdapter.setMlist(mList);
        view.pullListView.setAdapter(listAdapter);
        // The list's own pull-to-refresh is turned off. Refreshing goes through the
        // SwipeRefreshLayout and onRefresh instead.
        view.pullListView.setCanRefresh(false);
        view.pullListView.setCanClickLoadMore(true);
        view.pullListView.setOnGetMoreListener(this);
        view.pullListView.setOnItemClickListener(this);
        view.swipeRefreshLayout.setOnRefreshListener(this);
        view.swipeRefreshLayout.setColorSchemeColors(colors);
    }

    @Override
    protected ITradeDetailActivityPresenter createPresenter() {
        return new TradeDetailActivityPresenter(this);
    }


    /**
     * The title is set only when both "type" and "usrId" are present. Otherwise the title is
     * empty, usrId stays null and tradeType keeps "02". A present but unknown type still sets
     * usrId but leaves the title empty.
     */
    private String getTypeTitle() {
        String title = "";
        if (intent != null && intent.hasExtra("type") && intent.hasExtra("usrId")) {
            int type = intent.getIntExtra("type", TRADE_XIAOFEI);
            usrId = intent.getStringExtra("usrId");
            switch (type) {
                case TRADE_XIAOFEI:
                    tradeType = "02";
                    title = "累计消费金额";
                    break;
                case TRADE_CHONGZHI:
                    tradeType = "01";
                    title = "累计充值金额";
                    break;
                case TRADE_ZENGSONG:
                    tradeType = "03";
                    title = "累计赠送金额";
                    break;
                default:
                    break;
            }
        }
        return title;
    }

    @Override
    public void onGetMore() {
        isLoadMore = true;
        currentPage++;
        reqData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The filter screen returns its range as "start" and "end". Resetting to page 1 makes
        // refresh clear the list instead of appending to it.
        if (requestCode == SX_DATE && resultCode == 18) {
            isLoadMore = false;
            currentPage = 1;
            startTime = data.getStringExtra("start");
            endTime = data.getStringExtra("end");
            reqData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text:
                startActivityForResult(new Intent(this, SXActivity.class).putExtra("type", 1), SX_DATE);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeProgressDialog() {
        super.closeProgressDialog();
        view.pullListView.getMoreComplete();
        view.swipeRefreshLayout.setRefreshing(false);
        // Compares the server page count with the page just requested. With 3 pages, page 3 marks
        // the list as finished, while page 2 keeps "load more" available.
        if (totalPage <= currentPage) {
            view.pullListView.setNoMore();
        } else {
            view.pullListView.setHasMore();
        }
    }

    @Override
    public void refresh(TradeDetail tradeDetail) {
        // A null response leaves the list and the empty prompt unchanged.
        if (tradeDetail != null) {
            totalPage = tradeDetail.getPageCount();
            if (mList == null) {
                mList = new ArrayList<>();
            }
            // The first page replaces the contents and later pages append. mList is changed in
            // place, which keeps it the same list object passed to the adapter in initView.
            if (currentPage == 1) {
                mList.clear();
            }
            mList.addAll(tradeDetail.getResults());
            // The prompt depends on the list built up so far, so it appears only when even the
            // first page came back empty.
            if (mList.size() == 0) {
                view.tradeEmptyPrompt.setVisibility(View.VISIBLE);
            } else {
                view.tradeEmptyPrompt.setVisibility(View.GONE);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    public void reqData() {
        // startTime and endTime are null until a date filter has been applied.
        presenter.getList(usrId, startTime, endTime, tradeType, currentPage, pageSize);
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        currentPage = 1;
        reqData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            // Records are read at index position - 1. For example, position 1 opens the first
            // record. Any exception from the lookup is caught and printed, and the click then does
            // nothing.
            if (position <= mList.size() && mList.size() > 0) {
                String tradeId = mList.get(position - 1).getTradeId();
                startActivity(new Intent(this, LSDetailActivity.class).putExtra("orderId", tradeId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
