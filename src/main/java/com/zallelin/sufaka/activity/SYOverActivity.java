/*
 * Shows the end of a checkout in one of two layouts, chosen by the type extra. Type 1 shows the
 * paid amount with a return button and a view-record button. Any other type shows an error layout
 * with the amount and close and confirm buttons. The same type decides what onClick does.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivitySyOverBinding;
import com.zallelin.sufaka.vo.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 收银结束
 */

public class SYOverActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySyOverBinding view;
    /**
     * mType is 1 when no type extra is passed. If the extra is present but not an int, getIntExtra
     * falls back to 0, which selects the error layout.
     */
    private int mType = 1;
    /**
     * money keeps "0.00" only when no type extra is passed; otherwise it takes the money extra as
     * is.
     */
    private String money = "0.00", orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_sy_over);
        getParams_2();
        initView();
    }


    /**
     * All three extras are read only when "type" is present.
     */
    private void getParams_2() {
        if (intent != null && intent.hasExtra("type")) {
            mType = intent.getIntExtra("type", 0);
            money = intent.getStringExtra("money");
            orderId = intent.getStringExtra("orderId");
        }
    }

    @Override
    protected void initView() {
        setTitle("收银");
        if (mType == 1) {
            view.btn1.setText("返回");
            view.btn2.setText("查看流水");
            view.tv1.setVisibility(View.VISIBLE);
            view.ll1.setVisibility(View.VISIBLE);
            view.tvMoney1.setText(money);
            view.image.setImageResource(R.drawable.iv_sy_right);
        } else {
            view.btn1.setText("关闭");
            view.btn2.setText("确认");
            view.rl1.setVisibility(View.VISIBLE);
            // Only this layout puts a currency sign before the amount.
            view.tvMoney2.setText("￥" + money);
            view.tv2.setVisibility(View.VISIBLE);
            view.image.setImageResource(R.drawable.iv_sy_error);
        }
    }

    @Override
    public void onClick(View v) {
        if (mType == 1) {
            if (v.getId() == R.id.btn1) {
                // Posts a MessageEvent with code 12 on the default EventBus before closing.
                EventBus.getDefault().post(new MessageEvent(12, null));
                finish();
            } else {
                // Any view other than btn1 opens the record detail for orderId and then closes
                // this screen.
                startActivity(new Intent(this, LSDetailActivity.class).putExtra("orderId", orderId));
                finish();
            }
        } else {
            // In the error layout, every button simply closes the screen.
            finish();
        }
    }



}
