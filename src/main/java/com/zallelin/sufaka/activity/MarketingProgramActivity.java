/*
 * Shows a marketing plan menu with four tappable rows; the third and fourth rows open either a
 * plan screen or a create screen, depending on two flags. The flags come from the presenter's
 * market info, which is requested on every onResume and delivered through MarkInfo. ButterKnife
 * binds the views in onCreate before initView attaches this activity as the click listener.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.presenter.ITransmissionFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.TransmissionFragmentPresenter;
import com.zallelin.sufaka.uiview.ITransmissionFragmentView;

/**
 * 描述: 营销方案.
 */

public class MarketingProgramActivity extends MVPActivity<ITransmissionFragmentPresenter> implements ITransmissionFragmentView, View.OnClickListener {
    @BindView(R.id.chick1)
    LinearLayout chick1;
    @BindView(R.id.chick2)
    LinearLayout chick2;
    @BindView(R.id.chick3)
    LinearLayout chick3;
    @BindView(R.id.chick4)
    LinearLayout chick4;

    /**
     * Both flags start false, so until MarkInfo delivers data the third and fourth rows open
     * AddProgrammeActivity_two and AddSpreadActivity.
     */
    private boolean isHasUseabledConsume;
    private boolean isHasUsabledExpandmember;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marketing_program_activity);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected ITransmissionFragmentPresenter createPresenter() {
        return new TransmissionFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("营销方案");
        chick1.setOnClickListener(this);
        chick2.setOnClickListener(this);
        chick3.setOnClickListener(this);
        chick4.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume rather than once, so the flags are refreshed after
        // returning from a screen this activity opened.
        presenter.getMarketInfo();
    }


    @Override
    public void showtTransmissionInfo(Expandmember info) {
    }

    @Override
    public void stopMark() {
    }

    @Override
    public void MarkInfo(MarketingInfo marketingInfo) {
        // A null result keeps the previous flag values.
        if (marketingInfo != null) {
            isHasUsabledExpandmember = marketingInfo.isHasUsabledExpandmember();
            isHasUseabledConsume = marketingInfo.isHasUseabledConsume();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.chick1:
                // The first row passes type "01" to ConsumeSettingActivity.
                startActivity(new Intent(this, ConsumeSettingActivity.class).putExtra("type", "01"));

                break;
            case R.id.chick2:
                startActivity(new Intent(this, VIPDiscountsActivity.class));
                break;
            case R.id.chick3:
                if (isHasUseabledConsume) {
                    startActivity(new Intent(this, LimitActivity.class));
                } else {
                    startActivity(new Intent(this, AddProgrammeActivity_two.class));
                }
                break;
            case R.id.chick4:
                if (isHasUsabledExpandmember) {
                    startActivity(new Intent(this, Transmission.class));
                } else {
                    startActivity(new Intent(this, AddSpreadActivity.class));
                }
                break;
        }
    }

}
