/*
 * Opening QR-code payment: shows the brief and the details the caller passes
 * ("QRCodePayBrief", "QRCodePayDetails"), and while "QRCodePayStatus" is "01" (not open) offers
 * the apply button. A successful application (KTSMActivityPresenter.regOpen -> openOK) returns
 * result code 1230, which SKTypeActivity reads under request code 1200 as "审核中".
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.presenter.IKTSMActivityPresenter;
import com.zallelin.sufaka.presenter.impl.KTSMActivityPresenter;
import com.zallelin.sufaka.uiview.IKTSMActivityView;
import com.zallelin.sufaka.utils.ToastUtil;

/**
 * 开通扫码支付
 */
public class KHSMActivity extends MVPActivity<IKTSMActivityPresenter> implements IKTSMActivityView<Object> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khsm);
        initView();
    }

    @Override
    protected IKTSMActivityPresenter createPresenter() {
        return new KTSMActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("开通扫码支付");
        ((TextView) findViewById(R.id.khsm_brief)).setText(intent.getStringExtra("QRCodePayBrief"));
        ((TextView) findViewById(R.id.khsm_details)).setText(intent.getStringExtra("QRCodePayDetails"));
        TextView openBtn = (TextView) findViewById(R.id.khsm_open);
        if ("01".equals(intent.getStringExtra("QRCodePayStatus"))) {
            openBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.regOpen();
                }
            });
        } else {
            openBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void openOK() {
        ToastUtil.showToast("申请成功，请等待审核");
        // 调用方 (SKTypeActivity) 以结果码 1230 显示"审核中"
        setResult(1230);
        finish();
    }
}
