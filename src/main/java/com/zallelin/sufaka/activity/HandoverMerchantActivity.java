/*
 * Lists the enterprises available to the user and lets them switch to one or add a new one. The
 * presenter's addTenants loads the list at creation, on pull-to-refresh, and after a successful
 * add; refreshList then puts the results into the adapter. Tapping a row asks the presenter to
 * change to that enterprise and closes the screen. The add action registered with showADD allows
 * at most 10 entries and otherwise shows a prompt dialog, which this activity dismisses itself
 * through the dialog callbacks.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.CommonViewHolder;
import com.zallelin.sufaka.adapter.HandoverMerchantAdapter;
import com.zallelin.sufaka.adapter.OnLoadMoreListener;
import com.zallelin.sufaka.adapter.OnMultiTypeItemClickListeners;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.EnterpriseList;
import com.zallelin.sufaka.presenter.IHandoverMerchantPresenter;
import com.zallelin.sufaka.presenter.impl.HandoverMerchantPresenter;
import com.zallelin.sufaka.uiview.IHandoverMerchantView;
import com.zallelin.sufaka.view.DividerItemDecoration;

public class HandoverMerchantActivity extends MVPActivity<IHandoverMerchantPresenter> implements IHandoverMerchantView<EnterpriseList>, View.OnClickListener, DialogPrompt.PromptOnClickListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private HandoverMerchantAdapter mAdapter;
    /**
     * The last list received. It is null until the first load, and while it is null the add action
     * does nothing.
     */
    private EnterpriseList mList;
    /**
     * Request code for the add screen, matched in onActivityResult.
     */
    public static final int ADD_SHANGHU_CODE = 4353;

    /**
     * A new dialog is created each time the limit is hit; confirm and cancel dismiss the most
     * recent one.
     */
    private DialogPrompt dialogPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.handover_merchant_activity);
        unbinder = ButterKnife.bind(this);
        // initListView must run before addTenants, because refreshList uses mAdapter, which
        // initListView creates.
        initView();
        initListView();
        presenter.addTenants();
    }


    @Override
    public void refreshList(EnterpriseList list) {
        // A null list is ignored and the current rows are kept.
        if (list != null) {
            mList = list;
            mAdapter.setInitData(list.getResults());
            // Stops the pull-to-refresh spinner once new rows are in place.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setLoadingView(R.layout.load_loading);
        }
    }

    @Override
    public void notifyItemChanged() {

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOK(Object t) {

    }

    @Override
    protected IHandoverMerchantPresenter createPresenter() {
        return new HandoverMerchantPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("切换商户");
        showADD(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //添加新商户，已有10个时提示已达上限
                if (mList == null) {
                    return;
                }
                // With 10 or more results the prompt is shown instead of the add screen. For
                // example, 9 results still open the add screen, but 10 do not.
                if (mList.getResults().size() >= 10) {
                    dialogPrompt = new DialogPrompt("很抱歉，该手机号添加商户已达上限", true);
                    dialogPrompt.setPromptOnClickListener(HandoverMerchantActivity.this);
                    dialogPrompt.show(HandoverMerchantActivity.this.getSupportFragmentManager(), "TEST");
                } else {
                    Log.i("ADD----> ", "添加商户");
                    startActivityForResult(new Intent(HandoverMerchantActivity.this, ImproveInfoActivity.class), ADD_SHANGHU_CODE);
                }


            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen returns result code 4113 for this request. Any other
        // result, including a cancel, leaves the list unchanged.
        if (requestCode == ADD_SHANGHU_CODE && resultCode == 4113) {

            presenter.addTenants();

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings. The null check covers a destroy that happens before bind has
        // run.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void initListView() {

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        // The adapter starts with null data; rows arrive later through refreshList.
        mAdapter = new HandoverMerchantAdapter(this, null, false);
        mAdapter.setAddHaed(false);
        mAdapter.setOnMultiTypeItemClickListener(new OnMultiTypeItemClickListeners<EnterpriseList.results>() {

            @Override
            public void onItemClick(CommonViewHolder viewHolder, EnterpriseList.results data, int position, int viewType) {
                if (data != null) {

                    Log.i("点击事件 === > ", "点击事件 === >" + data.getEnterpriseId());
                    // The enterprise id is turned into a string by concatenation, and finish() is
                    // called straight after the request on the same click.
                    presenter.changeTenants(data.getEnterpriseId() + "");
                    finish();

                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Log.i("刷新数据事件 ---------- ", "--ALL--");
                presenter.addTenants();
            }
        });

        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {

            // Load-more only logs; no further page is requested here.
            @Override
            public void onLoadMore(boolean isReload) {
                Log.i("加载更多事件 ---------- ", "--ALL--");
            }
        });


        // Sets up a vertical list with a divider between rows, then attaches the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void confirm() {
        // dialogPrompt is assigned before the dialog is shown, so it is not null when these
        // callbacks come from that dialog.
        dialogPrompt.dismiss();
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }
}
