/*
 * Shows the member consumption discount and its on/off switch. Each onResume asks the presenter
 * for the current setting, and showInfo fills the views and chooses between edit and add mode. The
 * mode is recorded in editText, and onClick reads it to decide how VipAddActivity is launched.
 * Toggling the switch saves at once with the discount most recently loaded.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ConsumeDiscountInfo;
import com.zallelin.sufaka.presenter.IVIPDiscountsActivityPresenter;
import com.zallelin.sufaka.presenter.impl.VIPDiscountsActivityPresenter;
import com.zallelin.sufaka.uiview.IVIPDiscountsActivityView;
import com.zallelin.sufaka.view.CheckedView;

/**
 * 会员消费折扣设置
 **/

public class VIPDiscountsActivity extends MVPActivity<IVIPDiscountsActivityPresenter> implements IVIPDiscountsActivityView, View.OnClickListener {


    @BindView(R.id.synWeChatLayout)
    LinearLayout synWeChatLayout;
    @BindView(R.id.discountEdit)
    TextView discountEdit;
    @BindView(R.id.btn_switch)
    CheckedView btn_switch;
    @BindView(R.id.sanjiao)
    TextView sanjiao;
    /**
     * Last discount reported by showInfo; it is passed on to VipAddActivity when editing.
     */
    private String discount;
    private String discountStr;
    /**
     * Mirrors the right-hand action label (编辑 when a discount exists, 添加 otherwise) so that
     * onClick can tell which mode to open.
     */
    private String editText;
    //开关
    private boolean isDiscountUsable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_discount_activity);

        ButterKnife.bind(VIPDiscountsActivity.this);
        initView();

    }

    /**
     * Reloads on every resume, so a discount saved or deleted in VipAddActivity appears when that
     * screen finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.reqInfo();
    }

    @Override
    protected VIPDiscountsActivityPresenter createPresenter() {
        return new VIPDiscountsActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("会员消费折扣");
        btn_switch.setOnClickListener(this);
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch:
                // The view handles the click first, so isChecked already holds the new state. Both
                // branches send the same save with delete false and an empty password, and
                // discountStr is still null if showInfo has not yet run.
                CheckedView tempV = ((CheckedView) v);
                tempV.onClick(v);
                if (tempV.isChecked()) {
                    presenter.save(discountStr, tempV.isChecked(), false, "");
                } else {
                    presenter.save(discountStr, tempV.isChecked(), false, "");
                }

                break;
            // Reached through the right-hand text set up by showRightText. Edit mode passes type
            // del, the current discount and the switch's state, so VipAddActivity shows the delete
            // control, fills in the value and saves it with the switch as it is.
            case R.id.actionbar_text:
                if ("编辑".equals(editText)) {
                    Intent dd = new Intent(VIPDiscountsActivity.this, VipAddActivity.class).putExtra("type", "del").putExtra("discount", discount)
                            .putExtra("enabled", btn_switch.isChecked());
                    startActivity(dd);
                } else {

                    Intent dd = new Intent(VIPDiscountsActivity.this, VipAddActivity.class);
                    startActivity(dd);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Nothing is refreshed here; the values are reloaded on the next onResume.
     */
    @Override
    public void saveOK() {
    }

    @Override
    public void showInfo(ConsumeDiscountInfo object) {
        discount = object.getDiscount();
        btn_switch.setChecked(object.isEnabled());
        discountEdit.setText(object.getDiscount());
        discountStr = object.getDiscount();

        // A null discount fails the second test and an empty one fails the first, so both fall
        // into add mode and hide the WeChat sync row.
        if (!"".equals(discount) && discount != null) {
            editText = "编辑";
            showRightText("编辑", VIPDiscountsActivity.this);
            synWeChatLayout.setVisibility(View.VISIBLE);
        } else {
            editText = "添加";
            showRightText("添加", VIPDiscountsActivity.this);
            synWeChatLayout.setVisibility(View.GONE);
        }

    }

}
