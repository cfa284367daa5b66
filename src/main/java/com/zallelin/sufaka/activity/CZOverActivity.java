/*
 * Result screen shown after a top-up or refund. onCreate reads money, orderId and type from the
 * intent, and initView uses top-up wording for type 0 or 3 and refund wording for any other type.
 * A tap on btn2 opens the transaction detail for orderId; any other click posts EventBus event 12
 * first when type is 3. Every click ends with finish().
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityCzOverBinding;
import com.zallelin.sufaka.vo.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class CZOverActivity extends BaseActivity implements View.OnClickListener {
    private ActivityCzOverBinding view;
    private int type = 0;
    private String money = "0.00";
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_cz_over);
        getParams_2();
        initView();
    }

    private void getParams_2() {

        if (intent != null) {
            money = intent.getStringExtra("money");
            orderId = intent.getStringExtra("orderId");
            // type defaults to 0, which selects the top-up wording, when the extra is absent.
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    protected void initView() {

        if (type == 0 || type == 3) {
            setTitle("充值");
            view.title.setText("充值成功");
        } else {
            setTitle("退款");
            view.title.setText("退款成功");
        }

        view.tvMoney.setText(money);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn2) {

            startActivity(new Intent(this, LSDetailActivity.class).putExtra("orderId", orderId));
        } else {
            if (type == 3) {
                EventBus.getDefault().post(new MessageEvent(12, null));
            }
        }
        finish();
    }
}
