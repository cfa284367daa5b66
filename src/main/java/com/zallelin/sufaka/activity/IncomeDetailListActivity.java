/*
 * Shows a paged, section-grouped list of income records for one of four type codes passed in the
 * "incomeType" extra. reqData sends the current page, page size and filters to the presenter,
 * which calls back refreshEnterpriseIncome with a page; page 1 replaces mList, and later pages are
 * merged into it by the presenter. closeProgressDialog then tells the list whether more pages
 * remain. Pulling to refresh goes back to page 1 and clears the filters, scrolling to the end
 * loads the next page, and for the seven-day type the filter screen sends new filters back through
 * onActivityResult. Tapping a row opens IncomeDetailActivity for that trade.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.IncomeDetailListAdapter;
import com.zallelin.sufaka.databinding.ActivityIncomeDetailListBinding;
import com.zallelin.sufaka.model.EnterpriseIncomeDetail;
import com.zallelin.sufaka.presenter.IIncomeDetailListAcPresenter;
import com.zallelin.sufaka.presenter.impl.IncomeDetailListAcPrensenter;
import com.zallelin.sufaka.uiview.IIncomeDetailAcView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailListActivity extends MVPActivity<IIncomeDetailListAcPresenter> implements View.OnClickListener
        , IIncomeDetailAcView<EnterpriseIncomeDetail>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Type codes that are sent to the presenter as incomeType and used to choose both the title
     * and the right action; IncomeActivity launches this screen with TODAY_INCOME or WEEK_INCOME.
     */
    static final String INCOME = "02";
    static final String NO_INCOME = "01";
    static final String TODAY_INCOME = "03";
    static final String WEEK_INCOME = "04";

    private IncomeDetailListAdapter incomeDetailListAdapter;
    ActivityIncomeDetailListBinding view;
    /**
     * Replaced in getSubTitle by the launching intent's extra.
     */
    private String incomeType = NO_INCOME;

    /**
     * Pages are numbered from 1; totalPage stays 0 until the first response sets it from
     * getPageCount.
     */
    private int currentPage = 1;
    private int totalPage = 0;
    private int pageSize = 20;
    private String payMode = "";
    private String storeId = "";
    private String bizUserId = "";
    /**
     * Request code for the filter screen, checked in onActivityResult.
     */
    private static final int SX_TYPE = 9999;
    private int[] colors = new int[]{Color.RED, Color.BLACK, Color.BLUE, Color.GREEN};
    /**
     * Handed to the adapter in initView; on page 1 the same instance is cleared and refilled in
     * place.
     */
    private List<EnterpriseIncomeDetail.ResultsBean> mList = new ArrayList<>();
    private String billExplain = "";//结算账号说明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_income_detail_list);
        initView();
        // initView must run first, because getSubTitle sets incomeType, which reqData sends.
        reqData();
    }

    @Override
    protected void initView() {
        // getSubTitle also sets incomeType and may add the right action text, so it must run
        // before anything reads the type.
        setTitle(getSubTitle());

        incomeDetailListAdapter = new IncomeDetailListAdapter();
        incomeDetailListAdapter.setResults(mList);
        view.incomePinnedListView.setAdapter(incomeDetailListAdapter);

        view.swipeRefreshLayout.setOnRefreshListener(this);
        view.swipeRefreshLayout.setColorSchemeColors(colors);
        view.incomePinnedListView.setLoadEnable(true);
        // Gives the list the same page size that reqData requests with.
        view.incomePinnedListView.setPageSize(pageSize);
        view.incomePinnedListView.setLoadListener(new PinnedHeaderListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced before the request, so refreshEnterpriseIncome sees a page
                // above 1 and merges instead of replacing.
                currentPage++;
                reqData();
            }
        });
        view.incomePinnedListView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                // The adapter resolves the row by section and position within the section, and
                // only its tradeId is passed on.
                int tradeId = incomeDetailListAdapter.getItem(section, position).getTradeId();
                startActivity(new Intent(IncomeDetailListActivity.this, IncomeDetailActivity.class).putExtra("tradeId", tradeId));
            }

            @Override
            public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
            }
        });
    }

    /**
     * 获取传过来的type
     *
     * @return
     */
    public String getSubTitle() {
        String title = "";
        Intent intent = getIntent();
        if (intent != null) {
            incomeType = intent.getStringExtra("incomeType");
            // Only NO_INCOME and WEEK_INCOME add a right action; onClick then branches on
            // incomeType rather than on the view id.
            switch (incomeType) {//根据传过来的值设置标题
                case NO_INCOME:
                    title = "未到账明细";
                    showRightText("说明", this);
                    break;
                case INCOME:
                    title = "到账明细";
                    break;
                case TODAY_INCOME:
                    title = "今日收入";
                    break;
                case WEEK_INCOME:
                    title = "近7日收入";
                    showRightText("筛选", this);
                    break;
            }
        }
        return title;
    }

    /**
     * 网络请求收入明细
     */
    private void reqData() {
        presenter.reqEnterpriseIncomeList(currentPage, pageSize, payMode, incomeType, storeId, bizUserId);
    }

    @Override
    protected IIncomeDetailListAcPresenter createPresenter() {
        return new IncomeDetailListAcPrensenter(this);
    }

    @Override
    public void onClick(View view) {//筛选跳转
        switch (incomeType) {
            case INCOME:

                break;
            case NO_INCOME://说明跳转
                startActivity(new Intent(this, StateMentActivity.class).putExtra("billExplain", billExplain));
                break;
            case WEEK_INCOME://筛选
                // The filter screen is opened with type 2, and its answer comes back with request
                // code SX_TYPE.
                startActivityForResult(new Intent(this, SXActivity.class).putExtra("type", 2), SX_TYPE);
                break;
            case TODAY_INCOME:

                break;
        }

    }

    /**
     * 接收类型
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 18 counts as a filter choice; any other result, such as leaving the
        // filter screen without choosing, keeps the current filters and list.
        if (resultCode != 18)
            return;
        switch (requestCode) {
            case SX_TYPE:
                //获取Intent传过来的值
                if (data != null) {
                    String type = data.getStringExtra("type");
                    storeId = data.getStringExtra("storeId");
                    bizUserId = data.getStringExtra("bizUserId");
                    // A non-empty type becomes the pay-mode filter, with "03" sent as "01" as the
                    // inline comment says. An empty type clears the pay-mode filter, while store
                    // and cashier are always taken from the result.
                    if (!StrHelper.isEmpty(type)) {
                        payMode = type;
                        if (type.equals("03")) {//类型03按01查询
                            payMode = "01";
                        }
                    } else {
                        payMode = "";
                    }
                    // Going back to page 1 makes the next response replace the list rather than
                    // append to it.
                    currentPage = 1;
                    reqData();
                }
                break;
        }
    }


    /**
     * 网络请求完更新页面
     *
     * @param enterpriseIncomeDetail
     */
    @Override
    public void refreshEnterpriseIncome(EnterpriseIncomeDetail enterpriseIncomeDetail) {
        // On page 1, a non-empty result replaces the list and an empty one clears it and shows the
        // empty text. On a later page, a non-empty result is merged by the presenter, while an
        // empty one leaves the list and the empty text as they were; for example, an empty page 3
        // keeps pages 1 and 2 on screen.
        billExplain = enterpriseIncomeDetail.getBillExplain();
        totalPage = enterpriseIncomeDetail.getPageCount();
        List<EnterpriseIncomeDetail.ResultsBean> resultsBeanLists = enterpriseIncomeDetail.getResults();
        if (resultsBeanLists != null && resultsBeanLists.size() > 0) {
            view.tvEmpty.setVisibility(View.GONE);
            if (currentPage == 1) {
                mList.clear();
                mList.addAll(enterpriseIncomeDetail.getResults());
            } else {
                mList = presenter.mergeIncomeDetail(mList, resultsBeanLists);
            }
        } else {
            if (currentPage == 1) {
                mList.clear();
                view.tvEmpty.setVisibility(View.VISIBLE);
            }

        }
        //设置空布局
        if (mList.size() == 0) {
            view.incomePinnedListView.setVisibility(View.GONE);
        } else
            view.incomePinnedListView.setVisibility(View.VISIBLE);
        incomeDetailListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the filters as well as the page, so it always reloads the
        // unfiltered first page.
        currentPage = 1;
        payMode = "";
        storeId = "";
        bizUserId = "";
        reqData();
    }

    @Override
    public void closeProgressDialog() {
        // Runs after each request ends, so it also stops the swipe spinner.
        super.closeProgressDialog();
        view.swipeRefreshLayout.setRefreshing(false);

        // Reports 0 once the last known page has been reached and pageSize otherwise. For example,
        // totalPage 3 gives 20 on page 2 and 0 on page 3, and before any response totalPage 0
        // gives 0.
        if (totalPage <= currentPage) {
            view.incomePinnedListView.setResultSize(0);
        } else {
            view.incomePinnedListView.setResultSize(pageSize);
        }
    }
}
