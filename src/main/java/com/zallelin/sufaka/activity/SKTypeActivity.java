/*
 * Shows the state of QR code payment as a collection method: onCreate sets up the two labels and
 * asks the presenter for the info, which comes back through showInfo. Status "01" makes the state
 * label open KHSMActivity for result with request code 1200; "02" shows a non-clickable
 * under-review label; any other status blanks it and hides mark1. A return with result code 1230
 * for that request switches the label to under review.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.SKType;
import com.zallelin.sufaka.presenter.impl.SKTypeActivitytPresenter;
import com.zallelin.sufaka.uiview.ISKTypeActivityView;

//收款方式
public class SKTypeActivity extends MVPActivity<SKTypeActivitytPresenter> implements ISKTypeActivityView {

    private TextView textView;
    private TextView promptTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sktype);
        // initView runs first so textView and promptTv are set before showInfo can use them.
        initView();
        presenter.getInfo();
    }

    @Override
    protected SKTypeActivitytPresenter createPresenter() {
        return new SKTypeActivitytPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("收款方式");
        textView = (TextView) findViewById(R.id.state);
        promptTv = (TextView) findViewById(R.id.tv22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result goes to the base class unchanged.
        if (requestCode == 1200 && resultCode == 1230) {
            textView.setText("审核中");
            // Removing the listener stops a second application being opened while the request is
            // under review.
            textView.setOnClickListener(null);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void showInfo(final SKType info) {
        promptTv.setText(info.getQRCodePayBrief());
        if ("01".equals(info.getQRCodePayStatus())) {
            textView.setText("马上开通");
            textView.setTextColor(getResources().getColor(R.color.money_blue_color));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SKTypeActivity.this, KHSMActivity.class);
                    // The three QRCodePay values from the presenter's info are handed to
                    // KHSMActivity as extras.
                    intent.putExtra("QRCodePayStatus", info.getQRCodePayStatus());
                    intent.putExtra("QRCodePayBrief", info.getQRCodePayBrief());
                    intent.putExtra("QRCodePayDetails", info.getQRCodePayDetails());
                    startActivityForResult(intent, 1200);
                }
            });
        } else if ("02".equals(info.getQRCodePayStatus())) {
            textView.setText("审核中");
            textView.setTextColor(getResources().getColor(R.color.red_delete_color));
            textView.setOnClickListener(null);
        } else {
            textView.setText("");
            findViewById(R.id.mark1).setVisibility(View.GONE);
            textView.setOnClickListener(null);
        }
    }

}
