/*
 * Top-up screen for a member card. onCreate reads the user id from the launching intent, wires the
 * amount and pay-mode radio groups, and asks the presenter for card details, which come back
 * through show(). Choosing a preset or typed amount updates selectedMoney and the gift label
 * through showYH. Tapping the action-bar confirm text either opens the six-digit password keypad,
 * when the details enable it, or goes straight to a trade-token request. reqTradeTokenBack then
 * asks for confirmation and calls presenter.recharge, and gotoNext picks the next screen.
 * selectedMoney, payMode, token and payPassword are shared by these callbacks and are read when
 * recharge is sent.
 */
package com.zallelin.sufaka.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityCzBinding;
import com.zallelin.sufaka.dialog.BaseDialog;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.RechargeDetails;
import com.zallelin.sufaka.model.RechargeInfo;
import com.zallelin.sufaka.model.TradeToken;
import com.zallelin.sufaka.presenter.ICZActivityPresenter;
import com.zallelin.sufaka.presenter.impl.CZActivityPresenter;
import com.zallelin.sufaka.uiview.ICZActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.pay.Callback;
import com.zallelin.sufaka.view.pay.PasswordKeypad;

import java.util.ArrayList;
import java.util.List;

public class CZActivity extends MVPActivity<ICZActivityPresenter> implements ICZActivityView, View.OnClickListener {
    /**
     * Data-binding object for activity_cz; every widget access goes through it, so onCreate must
     * set it before initView registers listeners.
     */
    private ActivityCzBinding view;
    private DialogPrompt dialogPrompt;
    /**
     * Kept apart from dialogPrompt, so the prompts built in showDialogTwo and showDialogUP do not
     * replace the reference used by the account and token-confirm prompts.
     */
    private DialogPrompt dialogPromptUP;
    /**
     * Starts empty and is set to the deposit token in show(); reqTradeTokenBack overwrites it with
     * the trade token that its confirm dialog sends.
     */
    private String token = "";
    /**
     * Stays empty when the keypad is skipped. After keypad entry it holds the typed digits, and
     * onPasswordCorrectly then replaces it with their AES-encrypted form.
     */
    private String payPassword = "";
    private PasswordKeypad mKeypad;
    private String dialogType;
    /**
     * "1" routes the confirm tap through the password keypad; the default "0", or any other value
     * from show(), skips the keypad.
     */
    private String isManagePwdEnable = "0";
    private int fromType = 0;
    private String usrId;


    private RadioGroup.OnCheckedChangeListener rg1OnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            // When rg2's listener clears this group, this listener runs with an id that has no
            // button, so rb is null. The block is skipped and the switch matches nothing, so the
            // amount chosen in rg2 is kept.
            RadioButton rb = (RadioButton) findViewById(checkedId);
            if (rb != null && rb.isChecked()) {
                // The two groups act as one set of choices: checking a button here unchecks rg2,
                // restores the custom-amount button and hides the text field.
                view.rg2.clearCheck();
                view.rb23.setVisibility(View.VISIBLE);
                view.et.setVisibility(View.GONE);

            }

            // Each preset clears any typed amount and recomputes the gift label; for example, rb12
            // sets selectedMoney to 100.0 and calls showYH(100.0).
            switch (checkedId) {
                case R.id.rb11:
                    view.et.setText("");
                    selectedMoney = 50.00;
                    showYH(selectedMoney);
                    break;
                case R.id.rb12:
                    view.et.setText("");
                    selectedMoney = 100.00;
                    showYH(selectedMoney);

                    break;
                case R.id.rb13:
                    view.et.setText("");
                    selectedMoney = 200.00;
                    showYH(selectedMoney);
                    break;
            }
        }
    };


    private RadioGroup.OnCheckedChangeListener rg2OnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            RadioButton rb = (RadioButton) findViewById(checkedId);
            // Returning early when rb is null, which happens when this group is cleared, keeps the
            // rg1 choice that caused the clear from being reset here.
            if (rb != null && rb.isChecked()) {
                view.rg1.clearCheck();
            } else {
                return;
            }
            switch (checkedId) {
                case R.id.rb21:
                    view.rb23.setVisibility(View.VISIBLE);
                    view.et.setVisibility(View.GONE);
                    view.et.setText("");
                    selectedMoney = 500.00;
                    showYH(selectedMoney);
                    break;
                case R.id.rb22:
                    view.rb23.setVisibility(View.VISIBLE);
                    view.et.setVisibility(View.GONE);
                    view.et.setText("");
                    selectedMoney = 1000.00;
                    showYH(selectedMoney);
                    break;
                // The custom option sets the amount to 0 until text is typed, so confirming first
                // hits the choose-an-amount toast in onClick. The button is then swapped for the
                // input field.
                case R.id.rb23:

                    selectedMoney = 0.00;
                    showYH(selectedMoney);
                    view.rb23.setVisibility(View.GONE);
                    view.et.setVisibility(View.VISIBLE);
                    view.et.requestFocus();
                    view.et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty or unparsable text counts as 0; for example, "" or "-" gives
                            // 0.0, while "88.5" gives 88.5. A 0 amount blocks the confirm tap.
                            double amount = 0.00;
                            if (!TextUtils.isEmpty(s.toString())) {
                                try {
                                    amount = Double.parseDouble(s.toString());
                                } catch (NumberFormatException e) {
                                    amount = 0.00;
                                }
                            }
                            selectedMoney = amount;
                            showYH(selectedMoney);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * "01" leads to the cash-finished screen in gotoNext, and any other value leads to the QR-code
     * screen; show() resets it from the card details.
     */
    private String payMode = "01";
    private RadioGroup.OnCheckedChangeListener cZRgOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            // rb_cz_1 selects "02", the QR route, and rb_cz_2 selects "01".
            switch (checkedId) {
                case R.id.rb_cz_1:
                    payMode = "02";
                    break;
                case R.id.rb_cz_2:
                    payMode = "01";
                    break;
            }
        }
    };
    /**
     * Sent as the discount id in each recharge call; showYH sets it to empty when a rule does not
     * match.
     */
    private String disCountId = "";
    private double selectedMoney = 0.00;
    /**
     * Gift rules from the card details, appended in show() in the order received; showYH checks
     * them in that order.
     */
    private List<RechargeDetails.ListDepositgiftsBean> discountBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_cz);
        getParams_2();
        initView();
        // The result arrives later in show(), which fills discountBeanList, token,
        // isManagePwdEnable and payMode.
        presenter.getDetail(usrId);
    }

    private void getParams_2() {
        // fromType is read only when a usrId extra is present; otherwise usrId stays null and
        // fromType stays 0.
        if (intent != null) {
            if (intent.hasExtra("usrId")) {
                usrId = intent.getStringExtra("usrId");
                fromType = intent.getIntExtra("fromType", 0);
            }
        }
    }

    @Override
    protected ICZActivityPresenter createPresenter() {
        return new CZActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("充值");
        showRightText("确认", this);
        view.rg1.setOnCheckedChangeListener(rg1OnCheckedChangeListener);
        view.rg2.setOnCheckedChangeListener(rg2OnCheckedChangeListener);
        view.czRg.setOnCheckedChangeListener(cZRgOnCheckedChangeListener);

        mKeypad = new PasswordKeypad();
        // Six-digit entry. onInputCompleted stores the raw digits, and onPasswordCorrectly
        // encrypts them before the token request.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence password) {
                mKeypad.setPasswordState(true);
                payPassword = password.toString();
            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
                // The value is encrypted in place, so payPassword holds the encrypted text from
                // here on, and recharge sends that value.
                payPassword = new AESHelper().encrypt(payPassword);
                // This is the same request as the no-password branch of onClick, so both paths
                // meet in reqTradeTokenBack.
                presenter.reqTradeToken("01", usrId, "");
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
                // An exact 0 test works because selectedMoney is only set to literals or a parsed
                // value. A 0 means nothing was chosen, or the custom text is empty or invalid.
                if (0.00 == selectedMoney) {
                    ToastUtil.showToast("请选择充值金额");
                    return;
                }
                if ("1".equals(isManagePwdEnable)) {
                    adminPsd();
                } else {
                    presenter.reqTradeToken("01", usrId, "");
                }
                break;
        }

    }

    @Override
    public void show(RechargeDetails object) {
        view.cardNo.setText(object.getCardNo());
        view.money.setText(object.getCardBalance());
        view.phone.setText(object.getCustomerMobile());
        view.cardName.setText(object.getCardName());
        view.qyName.setText(object.getEnterpriseName());
        // This deposit token is replaced by the trade token once reqTradeTokenBack receives one.
        token = object.getDepositToken();
        isManagePwdEnable = object.getIsManagePwdEnable();

        // Rules are added only when present; with none, showYH returns at once and leaves the gift
        // label as it is.
        if (object.getDepositgifts() != null && object.getDepositgifts().size() > 0) {
            discountBeanList.addAll(object.getDepositgifts());
        }

        // "0" hides the pay-type choice and forces the "01" route; any other value shows the
        // choice and defaults to "02".
        if ("0".equals(object.getIsQRCodePayUsable())) {
            view.czType.setVisibility(View.GONE);
            payMode = "01";
        } else {
            view.czType.setVisibility(View.VISIBLE);
            payMode = "02";
        }
        System.out.println("======show:=====" + payMode);
        ImageUtil.displayWithGlide(this, view.logo, object.getEnterpriseAvatarSrc(), R.drawable.iv_qy_empty);
        ImageUtil.displayWithGlide(this, view.bg, object.getCardImageSrc(), R.drawable.iv_banner_empty);

    }

    /**
     * Updates the gift label by scanning the rules in list order and stopping at the first rule
     * whose least amount the money reaches, which is not necessarily the largest rule. For
     * example, with rules [least 100, least 50] and money 60, the first rule fails and sets the
     * label to none, then the second matches and shows its gift. With no match, the label ends at
     * none in the me_value colour.
     */
    private void showYH(double money) {

        int len = discountBeanList.size();

        if (len < 1) return;

        for (int i = 0; i < len; i++) {
            if (money >= discountBeanList.get(i).getLeastAmount()) {
                RechargeDetails.ListDepositgiftsBean obj = discountBeanList.get(i);
                view.tvYH.setText("优惠：充值满" + obj.getLeastAmount() + "送" + obj.getGiftAmount());
                view.tvYH.setTextColor(getResources().getColor(R.color.youhui));

                return;
            }
            disCountId = "";
            view.tvYH.setText("优惠：无");
            view.tvYH.setTextColor(getResources().getColor(R.color.me_value));
        }
    }

    @Override
    public void gotoNext(RechargeInfo info) {
        System.out.println("===========" + payMode);
        // "01" opens the cash-finished screen with the trade amount and id. Otherwise the QR
        // screen gets the pay URL, the tips and selectedMoney as text; for example, 100.0 becomes
        // "￥100.0".
        if ("01".equals(payMode)) {
            Intent resultIntent = new Intent(this, CashFinishedActivity.class);
            resultIntent.putExtra("cashMoney", info.getTradeAmount());
            resultIntent.putExtra("activityType", 88);
            resultIntent.putExtra("tradId", info.getTradeId());

            startActivity(resultIntent);
        } else {
            startActivity(new Intent(CZActivity.this, QRSYActivity.class)
                    .putExtra("money", "￥" + selectedMoney)
                    .putExtra("codePayDesc", info.getPayTips())
                    .putExtra("payQRCode", info.getPayUrl()));
        }

        // Finishing after either launch removes the top-up screen from the back stack.
        finish();
    }

    @Override
    public void showDialog(String msg) {
        // Any dismissal of this prompt finishes the activity through the dismiss listener,
        // including the one after confirm starts KaiHuActivity.
        dialogPrompt = new DialogPrompt(msg, false);
        dialogPrompt.setPromptOnClickListener(new DialogPrompt.PromptOnClickListener() {
            @Override
            public void confirm() {
                startActivity(new Intent(CZActivity.this, KaiHuActivity.class));
                dialogPrompt.dismiss();
            }

            @Override
            public void cancel() {
                dialogPrompt.dismiss();
            }
        });
        dialogPrompt.setDismissListener(new BaseDialog.DismissListener() {
            @Override
            public void onDialogDismiss(DialogInterface dialog) {

                finish();
            }
        });
        dialogPrompt.show(getSupportFragmentManager(), "CZActivity");
    }

    @Override
    public void showDialogTwo(String str) {
        dialogPromptUP = new DialogPrompt("温馨提示 \n " + str, false, "确定", "取消");
        dialogPromptUP.setPromptOnClickListener(new DialogPrompt.PromptOnClickListener() {
            @Override
            public void confirm() {
                // Same recharge call as the token-confirm dialog except that the final flag is
                // true. The amount is the double as text; for example, 50.0 becomes "50.0".
                presenter.recharge(usrId, selectedMoney + "", disCountId, view.etRemark.getText().toString(), token, payPassword, payMode, true);
                dialogPromptUP.dismiss();
            }

            @Override
            public void cancel() {
                dialogPromptUP.dismiss();
            }
        });
        dialogPromptUP.setDismissListener(new BaseDialog.DismissListener() {
            @Override
            public void onDialogDismiss(DialogInterface dialog) {
                dialogPromptUP.dismiss();
            }
        });
        dialogPromptUP.show(getSupportFragmentManager(), "CZActivity");
    }

    @Override
    public void adminPsd() {

        // The password result comes back through the Callback set in initView, not here.
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");

    }

    @Override
    public void reqTradeTokenBack(TradeToken tradeToken) {

        // A null response shows nothing, so the flow stops here.
        if (tradeToken != null) {

            token = tradeToken.getTradeToken();

            dialogPrompt = new DialogPrompt("请确认是否充值", false, "确定", "取消");

            dialogPrompt.setPromptOnClickListener(new DialogPrompt.PromptOnClickListener() {
                @Override
                public void confirm() {
                    // Sends the amount, remark, payPassword and payMode as they are when confirm
                    // is tapped.
                    presenter.recharge(usrId, selectedMoney + "", disCountId, view.etRemark.getText().toString(), token, payPassword, payMode, false);
                    dialogPrompt.dismiss();
                }

                @Override
                public void cancel() {
                    dialogPrompt.dismiss();
                }
            });

            dialogPrompt.setDismissListener(new BaseDialog.DismissListener() {
                @Override
                public void onDialogDismiss(DialogInterface dialog) {
                    dialogPrompt.dismiss();
                }
            });
            dialogPrompt.show(getSupportFragmentManager(), "CZActivity");

        }

    }

    @Override
    public void showDialogUP(String msg) {
        // Informational prompt: both buttons only close it, and no dismiss listener is set, so the
        // screen stays open.
        dialogPromptUP = new DialogPrompt("温馨提示 \n " + msg, false, "确定", "取消");
        dialogPromptUP.setPromptOnClickListener(new DialogPrompt.PromptOnClickListener() {
            @Override
            public void confirm() {
                dialogPromptUP.dismiss();
            }

            @Override
            public void cancel() {
                dialogPromptUP.dismiss();
            }
        });
        dialogPromptUP.show(getSupportFragmentManager(), "CZActivity");
    }


}
