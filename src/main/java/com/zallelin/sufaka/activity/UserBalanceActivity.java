/*
 * Shows a customer's account balance figures and a list of transactions. onCreate binds the views
 * with ButterKnife and reads custUserId from the launching intent. Each onResume then asks the
 * presenter for the balance details and the first 10 transactions, and the presenter answers
 * through getInfo and getList. Tapping a transaction opens LSDetailActivity, passing the tapped
 * item's data as orderId.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.adapter.UserBalanceAdapter;
import com.zallelin.sufaka.model.BalanceDetails;
import com.zallelin.sufaka.model.LiuShui;
import com.zallelin.sufaka.presenter.IUserBalancePresenter;
import com.zallelin.sufaka.presenter.impl.UserBalancePresenter;
import com.zallelin.sufaka.uiview.IUserBalanceView;

import java.util.List;

public class UserBalanceActivity extends MVPActivity<IUserBalancePresenter> implements IUserBalanceView, View.OnClickListener, OnRecyclerViewItemClickListener {
    private UserBalanceAdapter mAdapter;
    private List<LiuShui.ResultsBean> mList;
    private LiuShui.ResultsBean mData;
    /**
     * Set from the intent extra. It stays null when the extra is missing, and is still passed to
     * both presenter calls.
     */
    private String custUserId;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.yue_tv)
    TextView yue_tv;
    @BindView(R.id.cz_tv)
    TextView cz_tv;
    @BindView(R.id.zs_tv)
    TextView zs_tv;
    @BindView(R.id.ljcz_tv)
    TextView ljcz_tv;
    @BindView(R.id.ljzs_tv)
    TextView ljzs_tv;
    @BindView(R.id.ljxf_tv)
    TextView ljxf_tv;

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getDetails(custUserId);
        // Sends five empty strings, page 1 and 10 rows, so the transaction list is fetched again
        // on every resume.
        presenter.getLslist("", "", "", "","",1, 10, custUserId);
    }

    private void getParams_2() {
        // The intent field is inherited from the base activity. Without the extra, custUserId is
        // left unchanged.
        if (intent != null && intent.hasExtra("custUserId")) {
            custUserId = intent.getStringExtra("custUserId");
            Log.i("custUserId -- ", "" + custUserId);
        }

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_balance_activity);
        // Binding must come before anything that touches the @BindView fields, including the
        // presenter callbacks that start from onResume.
        ButterKnife.bind(this);
        getParams_2();
        initView();
    }


    @Override
    protected IUserBalancePresenter createPresenter() {
        return new UserBalancePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("账户余额");

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getInfo(BalanceDetails object) {
        // 余额 储值 赠送 累计存储 累计赠送 累计消费
        yue_tv.setText(object.getBalance());
        cz_tv.setText(object.getDepositBalance());
        zs_tv.setText(object.getGiftBalance());
        ljcz_tv.setText(object.getTotalDepositAmount());
        ljzs_tv.setText(object.getTotalGiftAmount());
        ljxf_tv.setText(object.getTotalConsumeAmount());

    }

    @Override
    public void getList(LiuShui object) {
        // An empty result leaves the previous adapter and rows on screen.
        if (object.getResults().size() > 0) {
            mList = object.getResults();
            mAdapter = new UserBalanceAdapter(this, mList);
            expandableListView.setAdapter(mAdapter);
            mAdapter.setOnRecyclerViewItemClickListener(this);
            // Hiding the group indicator and expanding every group keeps all rows visible with no
            // collapse arrow.
            expandableListView.setGroupIndicator(null);
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }

        }
    }

    @Override
    public void onItemClick(View view, Object data) {
        // The tapped item's data is turned into a string and passed as the orderId extra.
        startActivity(new Intent(this, LSDetailActivity.class).putExtra("orderId",data.toString()));
    }
}
