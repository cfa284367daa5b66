/*
 * Lists the refund records for one order and opens a detail screen for a tapped record. onCreate
 * reads the orderId extra, sets up the adapter over a shared list, and asks the presenter for the
 * list. refresh appends the returned records to that same list and notifies the adapter. Item
 * clicks are routed through the adapter back to onItemClick.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.adapter.RefundListAdapter;
import com.zallelin.sufaka.databinding.ActivityRefundListBinding;
import com.zallelin.sufaka.model.RefundList;
import com.zallelin.sufaka.presenter.IRefundListActivityPresenter;
import com.zallelin.sufaka.presenter.impl.RefundListAcitivityPresenter;
import com.zallelin.sufaka.uiview.IRefundListActivityView;

import java.util.ArrayList;
import java.util.List;

public class RefundListActivity extends MVPActivity<IRefundListActivityPresenter> implements IRefundListActivityView, OnRecyclerViewItemClickListener {
    private ActivityRefundListBinding view;
    /**
     * The adapter is built on this exact list, so it must be changed in place and never
     * reassigned.
     */
    private List<RefundList.RecordsBean> mList = new ArrayList<>();
    private RefundListAdapter adatper;
    /**
     * Stays null when the intent has no orderId extra, and is then passed to the presenter as
     * null.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_refund_list);
        getParams_2();
        initView();
        // initView has to run first so that refresh has an adapter to notify.
        presenter.getRefundList(orderId);
    }

    @Override
    protected IRefundListActivityPresenter createPresenter() {
        return new RefundListAcitivityPresenter(this);
    }

    private void getParams_2() {
        if ((intent != null) && (intent.hasExtra("orderId"))) {
            orderId = intent.getStringExtra("orderId");
        }
    }

    @Override
    protected void initView() {
        setTitle("退款流水");
        adatper = new RefundListAdapter(mList);
        view.pinnedListView.setLoadEnable(false);
        view.pinnedListView.setAdapter(adatper);
        adatper.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void refresh(RefundList refundList) {
        // Results are appended, not replaced, so two calls to refresh show both batches.
        mList.addAll(refundList.getResults());
        adatper.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, Object data) {
        // The clicked item's toString is sent to LSDetailActivity as its orderId extra.
        startActivity(new Intent(this, LSDetailActivity.class).putExtra("orderId", data.toString()));
    }
}
