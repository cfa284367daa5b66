/*
 * Final screen after an application: it picks its title and messages from the "payType" extra.
 * When "isPayRequired" is "0", it reports the service as opened without payment. The return button
 * closes this screen and also the activity held in FaKaBeiAnLianWang.mActivity when that is set.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallelin.sufaka.R;

public class PayOkActivity extends BaseActivity {

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.return_btn)
    TextView return_btn;
    private String payType;
    @BindView(R.id.tv)
    TextView tv;
    private String isPayRequired;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_ok_activity);
        ButterKnife.bind(this);
        getParams_2();
        initView();
    }

    /**
     * Both extras are optional; a missing payType leaves the layout's default texts in place.
     */
    private void getParams_2() {
        if (intent != null) {
            payType = intent.getStringExtra("payType");
        }

        if (intent != null && intent.getStringExtra("isPayRequired") != null) {
            isPayRequired = intent.getStringExtra("isPayRequired");

        }
    }

    @Override
    protected void initView() {
        setTitle("支付成功");
        if ("confirmBeiAnApply".equals(payType)) {
            tv2.setText("稍后所需材料会发送到您的邮箱");
        }

        if ("confirmLianWangApply".equals(payType)) {
            Log.i("payType == ", "" + payType);
            tv2.setText(" 稍后我们的工作人员会与您取得联系");
            tv.setText("提交成功");
            setTitle("提交成功");
        }

        if ("confirmWeChatApply".equals(payType)) {
            tv2.setText(" 稍后我们的工作人员会与您取得联系");
            tv.setText("提交成功");
            setTitle("提交成功");
        }

        // Checked last so that it overrides tv and the title set by the payType branches.
        // PayConfirmActivity sends "0" only for a free "confirmLianWangApply".
        if ("0".equals(isPayRequired)) {
            tv.setText("开通成功");
            setTitle("开通成功");
        }
    }

    @OnClick(R.id.return_btn)
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                // The stored earlier activity is finished as well, so returning does not land back
                // on it.
                if (FaKaBeiAnLianWang.mActivity != null) FaKaBeiAnLianWang.mActivity.finish();
                finish();
                break;
        }
    }
}
