/*
 * Shows one trade's details and the refund actions that fit it. onResume reloads the details every
 * time, so changes made on the remark screen or elsewhere show up on return. A refund is first
 * sent without a password. adminPsd then opens a 6-digit keypad, whose callback sends the refund
 * again with the entered password encrypted. On success, goOver opens the result screen,
 * broadcasts an event and closes this screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityLiushuiDetailBinding;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.RefundInfo;
import com.zallelin.sufaka.model.TradeDetails;
import com.zallelin.sufaka.presenter.ILSDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.LSDetailActivitytPresenter;
import com.zallelin.sufaka.uiview.ILSDetailActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.view.pay.PasswordKeypad;
import com.zallelin.sufaka.vo.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class LSDetailActivity extends MVPActivity<ILSDetailActivityPresenter> implements ILSDetailActivityView, View.OnClickListener, DialogPrompt.PromptOnClickListener {
    private ActivityLiushuiDetailBinding view;
    private String orderId;
    private String intent_type;
    /**
     * The last password entered on the keypad, in plain text until encrypted at send time.
     */
    private String psd = "";
    private PasswordKeypad mKeypad;
    private DialogPrompt dialogPrompt;
    /**
     * Tracks whether the extra-detail section is open; btn_more flips it.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_liushui_detail);
        getParams_2();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getInfo(orderId);
    }

    @Override
    protected ILSDetailActivityPresenter createPresenter() {
        return new LSDetailActivitytPresenter(this);
    }

    private void getParams_2() {
        if (intent != null && intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId");
        }
        // Read without the hasExtra check used for orderId, so it is null when the caller omits
        // it.
        intent_type = intent.getStringExtra("intent_type");
    }

    @Override
    protected void initView() {
        setTitle("详情");
        showRightText("备注", this);

        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new com.zallelin.sufaka.view.pay.Callback() {
            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
                presenter.reNewFund(orderId, new AESHelper().encrypt(psd));
            }

            @Override
            public void onInputCompleted(CharSequence password) {
                mKeypad.setPasswordState(true);
                LSDetailActivity.this.psd = password.toString();
            }

            @Override
            public void onForgetPassword() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void keyBoardDismiss() {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text:
                // Opens the remark editor for this trade with a 30-character limit and request
                // code 1000.
                Intent resultIntent = new Intent(this, AddRemarkActivity.class);
                resultIntent.putExtra("hintContent", "请输入30字以内备注");
                resultIntent.putExtra("maxLength", 30);
                resultIntent.putExtra("inputType", 1);
                resultIntent.putExtra("remarkType", "updateSupplementRemark");
                resultIntent.putExtra("tradId", orderId);
                ActivityTransitionManager.with(LSDetailActivity.this).from(v).launchForResult(resultIntent, 1000);
                break;
            case R.id.btn_more:
                if (!isOpen) {
                    view.ivType.setImageResource(R.drawable.iv_sy_up);
                    view.llMore.setVisibility(View.VISIBLE);
                } else {
                    view.ivType.setImageResource(R.drawable.iv_sy_down);
                    view.llMore.setVisibility(View.GONE);
                }
                isOpen = !isOpen;
                break;
            // Both refund buttons, the single one and the one in the pair, open the same
            // confirmation dialog; confirm() is its positive action.
            case R.id.btn:
            case R.id.btn3:
                dialogPrompt = new DialogPrompt("退款将会把本次消费金额全数退还会员，请确认是否进行操作？", false, "立即退款", "再想想");
                dialogPrompt.setPromptOnClickListener(this);
                dialogPrompt.show(getSupportFragmentManager(), "TEST");
                break;
            case R.id.btn2:
            case R.id.btn4:
                startActivity(new Intent(this, RefundListActivity.class).putExtra("orderId", orderId));
                break;
            default:
                break;
        }
    }

    @Override
    public void showInfo(TradeDetails info) {
        view.setBean(info);
        // All refund buttons are hidden first, then at most one choice is shown. Only trade type
        // "02" gets any: a plain refund when nothing is refunded, the pair (refund again or view
        // refunds) after a partial refund, and only the refund list after a full refund.
        view.btn.setVisibility(View.GONE);
        view.llDoubleBtn.setVisibility(View.GONE);
        view.btn2.setVisibility(View.GONE);
        if ("02".equals(info.getTradeType())) {
            if (!info.isHasRefund()) //没退款
                view.btn.setVisibility(View.VISIBLE);
            else if (!info.isIsFullRefund())//有退款金额
                view.llDoubleBtn.setVisibility(View.VISIBLE);
            else view.btn2.setVisibility(View.VISIBLE);//全数退款
        }
    }

    @Override
    public void reqSuccess() {

    }

    @Override
    public void goOver(RefundInfo info) {
        startActivity(new Intent(this, CZOverActivity.class).putExtra("type", 1).putExtra("money", info.getTradeAmount()).putExtra("orderId", info.getTradeId()));
        // Sends event code 1 on the default EventBus so subscribers can react to the completed
        // refund.
        EventBus.getDefault().post(new MessageEvent(1, new Intent()));
        finish();
    }

    @Override
    public void confirm() {
        // The first refund attempt is sent with an empty password. A password is gathered only
        // through adminPsd.
        presenter.reNewFund(orderId, "");
        dialogPrompt.dismiss();
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }

    @Override
    public void adminPsd() {
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");

    }
}
