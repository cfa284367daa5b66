/*
 * Runs a cash-register screen: keypad characters build an amount string, the presenter turns it
 * into a total, and discount data reduces that total to the amount due. The scan button then
 * starts a barcode scan that carries the order details as extras. Typed text, total, discount and
 * amount due are shared fields. calculate sets the result text, and the watcher on that text
 * drives showNeedPayMoney, calculateDiscount and refreshBtnBgRes in that order. Discount data
 * comes from presenter.reqDiscounts, which is called in onCreate and again after most activity
 * results, and is answered through reqDiscountsBack. Two static helpers flatten lists and maps
 * into separator-delimited strings.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.LabelAdapter;
import com.zallelin.sufaka.common.CustormTextChangeListener;
import com.zallelin.sufaka.databinding.ActivityCashBinding;
import com.zallelin.sufaka.model.CashDataBean;
import com.zallelin.sufaka.model.CashResultBean;
import com.zallelin.sufaka.model.TradeToken;
import com.zallelin.sufaka.presenter.ICashActivityPresenter;
import com.zallelin.sufaka.presenter.impl.CashActivityPresenter;
import com.zallelin.sufaka.uiview.ICashActivityView;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.GsonUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.ListItemPopupWindow;
import com.zallelin.sufaka.view.RecycleViewPopuwindow;
import com.zallelin.sufaka.vo.MessageEvent;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款
 */
public class CashActivity extends MVPActivity<ICashActivityPresenter> implements RecycleViewPopuwindow.ResultCallBackListener, ICashActivityView, View.OnClickListener {
    /**
     * Request code for the remark editor; onActivityResult reads the "result" extra for it and
     * does not re-request discounts afterwards.
     */
    public static final int REMARK_REQUEST_CODE = 1000;

    ActivityCashBinding cashBinding;
    RecycleViewPopuwindow popupWindow;
    ListItemPopupWindow listItemPopupWindow;
    /**
     * Raw keypad characters; a character is appended only after presenter.judgeInputData accepts
     * it, and clearData empties the builder.
     */
    private StringBuilder dataText = new StringBuilder("");         //输入的金额
    private String remarkText = "";                                 //备注文字
    /**
     * Set only from totalMoney > 0 in the result-text watcher; gates the scan action and the
     * highlighted scan button background.
     */
    private boolean isHasData = false;                              //是否有输入的数据
    /**
     * Replaced as a whole in finishResult, handed to the label popup as its preselection, and sent
     * as JSON with the scan extras.
     */
    private List<LabelAdapter.CashLabel> selectedLabelList = new ArrayList<>();
    private LinearLayout discountPanel;
    /**
     * Rebuilt from 0.0 on every calculateDiscount call; needPayMoney is totalMoney minus this,
     * rounded through DisplayUtil.decimalFormat2.
     */
    private Double discountMoney = 0d;
    private Double needPayMoney = 0d;
    private Double totalMoney = 0d;

    /**
     * Read from the "is" preferences under key "isfer"; when it equals "1", the action-bar back
     * arrow is shown and the hardware back key is swallowed.
     */
    private String isfer;
    private String sybzTipEnabled;   //是否启用扫一扫引导
    private String syyhTipEnabled;   //是否启用刷银行卡引导

    private String preConsumeNo = "";           //预消费流水号
    /**
     * Filled from each reqDiscountsBack response and forwarded unchanged as a scan extra.
     */
    private String consumeToken = "";           //订单token
    private String isManagePwdEnable = "0";     //是否启用管理员密码

    /**
     * Produced by presenter.reqSelectedDiscountType from the two popup checkboxes and passed back
     * into both presenter discount calculations.
     */
    private String discountTypes = "";                 //选择的优惠类型
    /**
     * Stays null until the first reqDiscountsBack, which rebuilds it with "01" only when
     * isDiscount is true, followed by "02" every time.
     */
    private List<String> discountTypeList;             //优惠类型列表
    private List<CashDataBean.Discount> discounts;     //优惠信息
    private String discount = "";                      //会员折扣

    /**
     * Copied from the server response; turns on the first discount branch in calculateDiscount.
     */
    private boolean isDiscount = false;        //优惠是否可用
    private boolean isCoupon = false;          //优惠券是否可用

    private boolean isChickDiscount = false;       //是否勾选优惠信息
    /**
     * Starts true, so calculateDiscount shows the coupon line until the popup unchecks it.
     */
    private boolean isChickCoupon = true;       //是否勾选优惠券信息

    /**
     * Request codes other than this one and REMARK_REQUEST_CODE make onActivityResult call
     * reqDiscounts again.
     */
    static final int LABEL_REQUEST_CODE = 9999;                 //编辑标签请求码
    static final int CASH_REQUEST_CODE = 7777;                  //收款请求码
    static final int OPEN_ACCOUNT_CODE = 6666;                  //开户
    static final int BALANCE_REQUEST_CODE = 8888;               //查询余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cashBinding = DataBindingUtil.setContentView(this, R.layout.activity_cash);

        // Must run before initView, because initView checks isfer to decide whether to show the
        // back arrow.
        isFristYD();
        // Creates both popup windows; initListener attaches callbacks to them, so swapping these
        // two calls would dereference null fields.
        initView();
        initListener();
        // Asynchronous; the response arrives in reqDiscountsBack and fills the token, flags and
        // discount lists.
        presenter.reqDiscounts();
        initMyApplitionCash();
        // Paired with the unregister in onDestroy so the bus drops its reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);// 注册EventBus
    }

    //按上次的选择显示折扣和优惠券
    private void initMyApplitionCash() {
        // The popup callback stores these flags as "1"/"0" strings on the application singleton,
        // so the last choice applies to later instances of this screen in the same process;
        // calculateDiscount may hide the layouts again on the next amount change.
        if ("1".equals(MyApplication.getInstance().CashActivityisIsDiscount)) {
            Log.i("\u6298\u6263", "\u663e\u793a");   //显示折扣
            cashBinding.memberDiscountLayout.setVisibility(View.VISIBLE);
        }
        if ("1".equals(MyApplication.getInstance().CashActivityisIsCoupon)) {
            Log.i("\u5238", "\u663e\u793a");   //显示优惠券
            cashBinding.discountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**扫一扫 引导*/
    private void isFristYD() {

        // Mode 0 is MODE_PRIVATE. Both tip flags default to "1", so each tip shows until its
        // button writes "0"; commit writes synchronously, so the tip stays hidden on the next
        // launch.
        final SharedPreferences shared = getSharedPreferences("is", 0);
        isfer = shared.getString("isfer", "");
        sybzTipEnabled = shared.getString("isSybz", "1");
        syyhTipEnabled = shared.getString("isSyyh", "1");

        if ("1".equals(sybzTipEnabled)) {
            cashBinding.tipsSybz.setVisibility(View.VISIBLE);
            cashBinding.tipsSybzBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cashBinding.tipsSybz.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("isSybz", "0");
                    editor.commit();
                }
            });
        } else {
            cashBinding.tipsSybz.setVisibility(View.GONE);
        }
        if ("1".equals(syyhTipEnabled)) {
            cashBinding.tipsSyyh.setVisibility(View.VISIBLE);
            cashBinding.tipsSyyhBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cashBinding.tipsSyyh.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("isSyyh", "0");
                    editor.commit();
                }
            });
        } else {
            cashBinding.tipsSyyh.setVisibility(View.GONE);
        }
    }

    @Override
    protected ICashActivityPresenter createPresenter() {
        // Builds the presenter that the base class keeps in presenter, passing this activity as
        // its view.
        return new CashActivityPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /** 收到消息后清空输入 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(MessageEvent event) {
        // Only events of type 7777 reset the input; this is the same number as CASH_REQUEST_CODE.
        if (event.getType() == 7777) {
            clearData();
        }
    }

    @Override
    public void initView() {
        setTitle("\u6536\u94f6");
        // The arrow's clicks come back to onClick as actionbar_back, which only acts under the
        // same "1" condition.
        if ("1".equals(isfer)) {
            setBack(this);
        }
        // These two icons are the unselected defaults; refreshBtnBgRes swaps in the selected
        // versions when a remark or labels exist.
        showRightEditImage(R.mipmap.edit_normal_icon, this);
        showRightLabelImage(R.mipmap.label_normal_icon, this);

        popupWindow = new RecycleViewPopuwindow(this);
        listItemPopupWindow = new ListItemPopupWindow(this);
    }

    public void initListener() {
        popupWindow.setCallBackListener(this);
        listItemPopupWindow.setPopupCallBack(new ListItemPopupWindow.PopupCallBack() {
            @Override
            public void popupCallBack(boolean discount, boolean memberDiscount) {
                Log.i("discount == ", discount + "");
                Log.i("memberDiscount == ", memberDiscount + "");
                // Both checkbox states are stored before showNeedPayMoney, because
                // calculateDiscount reads isChickCoupon and the new discountTypes.
                isChickDiscount = discount;
                isChickCoupon = memberDiscount;
                discountTypes = presenter.reqSelectedDiscountType(discount, memberDiscount);
                // Runs before the visibility changes below, so a checked box reshows panels that
                // calculateDiscount has just hidden.
                showNeedPayMoney();
                if (discount == true) {   //显示折扣
                    MyApplication.getInstance().CashActivityisIsDiscount = "1";
                    cashBinding.discountLabelTv.setText("");
                    cashBinding.sanjiaoIcon.setVisibility(View.GONE);
                    cashBinding.discountPanel.setVisibility(View.VISIBLE);
                    cashBinding.memberDiscountLayout.setVisibility(View.VISIBLE);
                } else {
                    MyApplication.getInstance().CashActivityisIsDiscount = "0";
                }
                if (memberDiscount == true) {   //显示优惠券
                    MyApplication.getInstance().CashActivityisIsCoupon = "1";
                    cashBinding.discountLabelTv.setText("");
                    cashBinding.sanjiaoIcon.setVisibility(View.GONE);
                    cashBinding.discountPanel.setVisibility(View.VISIBLE);
                    cashBinding.discountLayout.setVisibility(View.VISIBLE);
                } else {
                    MyApplication.getInstance().CashActivityisIsCoupon = "0";
                }
                // With both boxes checked, all three discount views are forced visible together.
                if (discount && memberDiscount) {
                    cashBinding.discountLabelTv.setText("");
                    cashBinding.sanjiaoIcon.setVisibility(View.GONE);
                    cashBinding.discountPanel.setVisibility(View.VISIBLE);
                    cashBinding.memberDiscountLayout.setVisibility(View.VISIBLE);
                    cashBinding.discountLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        /************金额变化的监听*********************/
        cashBinding.resultTextView.addTextChangedListener(new CustormTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                isHasData = false;
                // Reads totalMoney rather than the text. clearData zeroes totalMoney before
                // setting "0.00", so the flag ends up false after a clear.
                if (totalMoney > 0) {
                    isHasData = true;
                }
                showNeedPayMoney();
            }
        });
        cashBinding.dataTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        //table button
        ViewTreeObserver vto = cashBinding.tableLayout.getViewTreeObserver();
        // Runs once after the first layout pass, when the table has a real width, because the
        // listener removes itself first.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cashBinding.tableLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                cashBinding.tableLayout.getHeight();
                int width = cashBinding.tableLayout.getWidth();
                int screenHeight = DisplayUtil.getScreenHeight(CashActivity.this);          //屏幕高度
                // Height of the upper screen part, 249 + 140 dp, converted to pixels by
                // DisplayUtil.dip2px.
                int topHeight = DisplayUtil.dip2px(CashActivity.this, 249 + 140);     //上半部分高度
                // Splits the leftover height and the table width into quarters. If the top part
                // comes to 1167 px on a 1920 px screen, each key is (1920 - 1167) / 4 = 188 px
                // tall; a 1080 px table gives 270 px wide keys.
                setHeight((screenHeight - topHeight) / 4, width / 4);
            }
        });
        cashBinding.discountPanel.setOnClickListener(this);
        cashBinding.discountLabelTv.setOnClickListener(this);
    }

    /**
     * Gives all fourteen keypad views the same quarter size, so they fill four rows and four
     * columns.
     */
    public void setHeight(int height, int width) {
        cashBinding.addTv.setHeight(height, width);
        cashBinding.backTv.setHeight(height, width);
        cashBinding.oneTv.setHeight(height, width);
        cashBinding.twoTv.setHeight(height, width);
        cashBinding.threeTv.setHeight(height, width);
        cashBinding.fourTv.setHeight(height, width);
        cashBinding.fiveTv.setHeight(height, width);
        cashBinding.sixTv.setHeight(height, width);
        cashBinding.sevenTv.setHeight(height, width);
        cashBinding.eightTv.setHeight(height, width);
        cashBinding.nineTv.setHeight(height, width);
        cashBinding.zeroTv.setHeight(height, width);
        cashBinding.clearTv.setHeight(height, width);
        cashBinding.pointTv.setHeight(height, width);
    }

    public void showNeedPayMoney() {
        // Has to run first, because it recomputes discountMoney from the current totalMoney.
        calculateDiscount();
        String needPayMoneyStr = DisplayUtil.decimalFormat2(totalMoney - discountMoney);
        needPayMoney = Double.parseDouble(needPayMoneyStr);
        // Appends the double directly, so 100 - 12.5 is shown as "87.5", not as a two-decimal
        // string.
        cashBinding.totalMoneyTv.setText(needPayMoney + "");
        refreshBtnBgRes();
    }

    public void viewOnClick(View view) {
        // The presenter maps the tapped key's id to the character to append.
        addDataText(presenter.keyBoradValue(view.getId()));
    }


    /**
     * 控制点击的是什么地方
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_layout:
                // choose_layout and labelImageView both open the label popup preloaded with the
                // current selection, and only when it isn't already showing.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.setSelectData(selectedLabelList);
                    popupWindow.show();
                }
                break;
            case R.id.discountLabelTv:
            case R.id.discountPanel:
                if (listItemPopupWindow != null && !listItemPopupWindow.isShowing()) {
                    // discountTypeList is still null until reqDiscountsBack has answered.
                    listItemPopupWindow.show(discountTypeList);
                }
                break;
            case R.id.backTv:
                backData();
                break;
            case R.id.clearTv:
                clearData();
                break;
            case R.id.scanPayTv:
                // Nothing happens until the total is positive. Null fields are replaced with "" so
                // every string extra sent to the scanner is non-null.
                if (isHasData) {
                    String labels = GsonUtil.Object2String(selectedLabelList);
                    if (labels == null) {
                        labels = "";
                    }
                    if (preConsumeNo == null) {
                        preConsumeNo = "";
                    }
                    if (consumeToken == null) {
                        consumeToken = "";
                    }
                    if (isManagePwdEnable == null) {
                        isManagePwdEnable = "";
                    }
                    if (remarkText == null) {
                        remarkText = "";
                    }
                    // Scans through the ZXing IntentIntegrator with CashierActivity as the capture
                    // screen. The result comes back under the integrator's own request code, so
                    // onActivityResult then re-requests discounts.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                            .setOrientationLocked(false)
                            .addExtra("payMoney", needPayMoney + "")
                            .addExtra("totalMoney", totalMoney + "")
                            .addExtra("preConsumeNo", preConsumeNo)
                            .addExtra("consumeToken", consumeToken)
                            .addExtra("isManagePwdEnable", isManagePwdEnable)
                            .addExtra("labels", labels)
                            .addExtra("remarkText", remarkText)
                            .addExtra("discountTypes", discountTypes)
                            .addExtra("isDiscount", isChickDiscount)
                            .addExtra("isCoupon", isChickCoupon)
                            .setCaptureActivity(CashierActivity.class)
                            .initiateScan();
                    Log.i("isChickDiscount == ", isChickDiscount + "");
                    Log.i("isChickCoupon == ", isChickCoupon + "");
                }
                break;
            case R.id.actionbar_back:
                if ("1".equals(isfer)) {
                    // Goes to MainActivity with the "yd_over" extra and finishes this screen;
                    // without isfer "1" the click is ignored.
                    startActivity(new Intent(CashActivity.this, MainActivity.class).putExtra("yd_over", "yd_over"));
                    this.finish();
                }
                break;
            case R.id.labelImageView:
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.setSelectData(selectedLabelList);
                    popupWindow.show();
                }
                break;
            case R.id.editImageView:
                // Opens the remark editor with the current remark, a 30-character limit and plain
                // text input; the answer returns under REMARK_REQUEST_CODE.
                Intent resultIntent = new Intent(this, AddRemarkActivity.class);
                resultIntent.putExtra("remark", remarkText);
                resultIntent.putExtra("hintContent", "\u8bf7\u8f93\u516530\u5b57\u4ee5\u5185\u5907\u6ce8");
                resultIntent.putExtra("maxLength", 30);
                resultIntent.putExtra("inputType", InputType.TYPE_CLASS_TEXT);
                resultIntent.putExtra("remarkType", "normalRemark");
                ActivityTransitionManager.with(this)
                        .from(getRightEditImage()).launchForResult(resultIntent, REMARK_REQUEST_CODE);
                break;

        }
    }

    /**
     * 添加EditText的值
     */
    private void addDataText(String data) {
        // The presenter sees both the current string and the candidate character; a rejected
        // character is silently dropped.
        if (presenter.judgeInputData(dataText.toString(), data)) {
            dataText.append(data);
            cashBinding.dataTextView.setText(dataText.toString());
            refreshInputView(cashBinding.dataTextView);
            // Done after scrolling; its setText then fires the watcher, which refreshes the amount
            // due.
            calculate();
        }
    }

    /**
     * 清掉后面一个字符
     */
    private void backData() {
        int length = dataText.length();
        // Does nothing on empty input; otherwise "12.5" becomes "12." and the total is recomputed.
        if (length > 0) {
            dataText.deleteCharAt(length - 1);
            cashBinding.dataTextView.setText(dataText.toString());
            refreshInputView(cashBinding.dataTextView);
            calculate();
        }
    }

    /**
     * 清空所有字符
     */
    public void clearData() {
        // Zeroed before the setText calls so the watcher computes from zero and clears isHasData.
        totalMoney = 0d;
        discountMoney = 0d;
        // Set directly instead of through calculate, so the presenter isn't asked to parse an
        // empty string.
        cashBinding.resultTextView.setText("0.00");
        cashBinding.dataTextView.setText("");
        int length = dataText.length();
        if (length > 0) {
            dataText.delete(0, length);
        }
    }

    /**
     * 键盘输入总金额
     */
    public void calculate() {
        // The presenter parses the typed string; the display is formatted by decimalFormatMoney,
        // and this setText fires the watcher.
        totalMoney = presenter.calculateTotalMoney(dataText.toString());
        cashBinding.resultTextView.setText(DisplayUtil.decimalFormatMoney(totalMoney));
    }

    /**
     * 输入内容超出高度时滚动到最后一行
     */
    private void refreshInputView(TextView textView) {
        // Total text height; past the visible height less one line and a 20 px margin, the view
        // scrolls to keep the last line that far above the bottom. With 5 lines of 40 px in a 150
        // px view: 200 > 90, so scrollTo(0, 200 - 150 + 40 + 20 = 110).
        int offset = textView.getLineCount() * textView.getLineHeight();
        if (offset > textView.getHeight() - textView.getLineHeight() - 20) {
            textView.scrollTo(0, offset - textView.getHeight() + textView.getLineHeight() + 20);
        }
    }

    public void refreshBtnBgRes() {
        //刷新线下支付按钮背景图片
        cashBinding.scanPayTv.setBackgroundResource(R.color.main_tab_text_nor);
        showRightEditImage(R.mipmap.edit_normal_icon, this);
        showRightLabelImage(R.mipmap.label_normal_icon, this);
        if (isHasData) {
            cashBinding.scanPayTv.setBackgroundResource(R.drawable.cash_scan_btn_selector);
        }
        if (!StrHelper.isEmpty(remarkText)) {
            showRightEditImage(R.mipmap.edit_selected_icon, this);
        }
        if (selectedLabelList != null && selectedLabelList.size() > 0) {
            showRightLabelImage(R.mipmap.label_selected_icon, this);
        }
    }

    /**
     * 计算折扣信息
     */
    public void calculateDiscount() {
        // Starts from zero with both discount lines hidden, so a stale discount from an earlier
        // amount never remains.
        discountMoney = 0.0;
        cashBinding.memberDiscountLayout.setVisibility(View.GONE);
        cashBinding.discountLayout.setVisibility(View.GONE);
        if (isDiscount) {                        //计算折扣
            // The presenter returns the amount after the member discount; the gap to the total is
            // the discount. If it returns 90 for 100, discountMoney is 10.
            double discountAfterMoney = presenter.calculateMemberDiscount(discountTypes, totalMoney, discount);
            discountMoney = totalMoney - discountAfterMoney;
            Log.i("discountTypes == ", discountTypes + "");
            Log.i("totalMoney == ", totalMoney + "");
            Log.i("discount == ", discount + "");
            Log.i("discountAfterMoney == ", discountAfterMoney + "");
            Log.i("discountMoney == ", discountMoney + "");
            if (discountMoney > 0) {
                // Label made of the discount string plus a fixed suffix; shown only when the
                // member discount really lowers the amount.
                cashBinding.memberDiscountTv.setText(discount + "\u6298");
                cashBinding.memberDiscountLayout.setVisibility(View.VISIBLE);
                cashBinding.sanjiaoIcon.setVisibility(View.GONE);
            }
            // The tier is chosen against the already discounted amount; its discount amount string
            // is parsed and added. A tier worth "5" after the 90 above brings discountMoney to 15,
            // so 85 is due.
            CashDataBean.Discount selectDiscount = presenter.calculateDiscount(discountTypes, discountAfterMoney, discounts);
            Log.i("discountTypes 2== ", discountTypes + "");
            Log.i("discountAfterMoney 2== ", discountAfterMoney + "");
            Log.i("discounts 2== ", discounts + "");
            Log.i("selectDiscount 2== ", selectDiscount + "");
            if (selectDiscount != null) {
                discountMoney += Double.parseDouble(selectDiscount.getDiscountAmount());
                cashBinding.discountLayout.setVisibility(View.VISIBLE);
                // Label joins the tier's target and discount amounts with fixed text.
                cashBinding.discountTv.setText("\u6ee1" + selectDiscount.getTargetAmount() + "\u51cf" + selectDiscount.getDiscountAmount());
                cashBinding.sanjiaoIcon.setVisibility(View.GONE);
            }
        }
        // When discounts exist, this branch recomputes discountMoney from scratch, so its value
        // replaces whatever the block above produced.
        if (discounts != null && discounts.size() > 0) {
            double discountAfterMoney = presenter.calculateMemberDiscount(discountTypes, totalMoney, discount);
            discountMoney = totalMoney - discountAfterMoney;
            if (discountMoney > 0) {
                cashBinding.memberDiscountTv.setText(discount + "\u6298");
                cashBinding.memberDiscountLayout.setVisibility(View.VISIBLE);
                cashBinding.sanjiaoIcon.setVisibility(View.GONE);
            }
            CashDataBean.Discount selectDiscount = presenter.calculateDiscount(discountTypes, discountAfterMoney, discounts);
            if (selectDiscount != null) {
                discountMoney += Double.parseDouble(selectDiscount.getDiscountAmount());
                cashBinding.discountLayout.setVisibility(View.VISIBLE);
                cashBinding.discountTv.setText("\u6ee1" + selectDiscount.getTargetAmount() + "\u51cf" + selectDiscount.getDiscountAmount());
                cashBinding.sanjiaoIcon.setVisibility(View.GONE);
            }
            // With no saving, the panel gives way to the plain label and its icon; with a saving,
            // the panel shows and the label hides.
            if (discountMoney <= 0) {
                cashBinding.discountPanel.setVisibility(View.GONE);
                cashBinding.discountLabelTv.setVisibility(View.VISIBLE);
                cashBinding.sanjiaoIcon.setVisibility(View.VISIBLE);
            } else {
                cashBinding.discountPanel.setVisibility(View.VISIBLE);
                cashBinding.discountLabelTv.setVisibility(View.GONE);
            }
        }
        // Coupon line visibility finally follows only the checkbox state, whatever the tier search
        // decided above.
        if (isChickCoupon) {        //如果勾选了优惠券
            cashBinding.discountLayout.setVisibility(View.VISIBLE);
        } else {
            cashBinding.discountLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Remark and label results are handled only for RESULT_OK with data; a cancelled editor
        // leaves the remark unchanged.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case REMARK_REQUEST_CODE:      //修改备注
                    // May yield null; the scan path turns a null remark into "".
                    remarkText = data.getStringExtra("result");
                    System.out.println("\u5907\u6ce8\uff1a" + remarkText);
                    refreshBtnBgRes();
                    break;
                case LABEL_REQUEST_CODE:
                    // Reopens the label popup after label editing so the user picks from the
                    // edited list.
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        popupWindow.setSelectData(selectedLabelList);
                        popupWindow.show();
                    }
            }
        }
        // Runs even for cancelled or data-less results, so returning from the scanner or
        // CashFinishedActivity always fetches a fresh token and discount data.
        if (requestCode != LABEL_REQUEST_CODE && requestCode != REMARK_REQUEST_CODE) {
            presenter.reqDiscounts();    //重新请求订单Token和优惠信息等etc
        }
    }

    @Override
    public void onBackPressed() {
        // Calls super first, then dismisses a label popup that is still showing.
        super.onBackPressed();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void editClick(View view) {      //点击标签编辑
        // Called by the label popup's edit action; the result reopens the popup in
        // onActivityResult.
        startActivityForResult(new Intent(this, EditLabelActivity.class), LABEL_REQUEST_CODE);
    }

    @Override
    public void finishResult(List<LabelAdapter.CashLabel> labelBeanList) {
        // Clears the selection and text first, so a null or empty list leaves no labels selected.
        selectedLabelList.clear();
        cashBinding.chooseType.setText("");
        if (labelBeanList != null && labelBeanList.size() > 0) {
            selectedLabelList.addAll(labelBeanList);
            String nameStr = "";
            for (int i = 0; i < labelBeanList.size(); i++) {
                // Each label is followed by a comma, so labels A and B display as "A,B,".
                nameStr += labelBeanList.get(i).getLabel() + ",";
                cashBinding.chooseType.setText(nameStr);
            }
            Log.i(" == ", "" + nameStr);
        }
        refreshBtnBgRes();
    }

    @Override
    public void reqDiscountsBack(CashDataBean cashDataBean) {
        // A null response keeps the previous token, flags and lists.
        if (cashDataBean != null) {
            consumeToken = cashDataBean.getConsumeToken();
            isManagePwdEnable = cashDataBean.getIsManagePwdEnable();
            discount = cashDataBean.getDiscount();
            isDiscount = cashDataBean.isDiscount();
            isCoupon = cashDataBean.isCoupon();
            discounts = cashDataBean.getDiscounts();
            discountTypeList = new ArrayList<>();
            if (isDiscount) {
                discountTypeList.add("01");
            }
            discountTypeList.add("02");
            Gson gson = new Gson();
            Log.i("discountTypeList == ", gson.toJson(discountTypeList).toString());
        }
    }

    @Override
    public void reqTradeTokenBack(TradeToken tradeToken) {      //**请求token


    }

    @Override
    public void confirmConsumeBack(CashResultBean cashResult) {
        // Clears input before leaving. Because CASH_REQUEST_CODE isn't excluded in
        // onActivityResult, coming back triggers reqDiscounts.
        if (cashResult != null) {
            clearData();
            Intent resultIntent = new Intent(this, CashFinishedActivity.class);
            resultIntent.putExtra("cashMoney", cashResult.getTradeAmount());
            resultIntent.putExtra("tradId", cashResult.getTradeId());
            resultIntent.putExtra("activityType", 99);
            startActivityForResult(resultIntent, CASH_REQUEST_CODE);
        }
    }

    @Override
    public void adminPsd() {

    }

    @Override
    public void banlance(CashResultBean cashResult) {

    }

    @Override
    public void openAccount(CashResultBean cashResult) {

    }

    // 返回键事件
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        // With isfer "1" the back key is consumed and the screen stays; otherwise the activity
        // finishes. Other keys go to the superclass.
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ("1".equals(isfer)) {
                    return true;
                } else {
                    this.finish();
                    return false;
                }
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }


    /**
     * "#" follows each list item and links a map key to a nested value, "|" ends each map entry,
     * "=" joins a key to a plain value.
     */
    private static final String SEP1 = "#";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";

    /**
     * Output starts with "L", and null items are skipped. [1, [2, 3]] becomes "L1#L2#3##": the
     * inner list gives "L2#3#" followed by its own "#". A null or empty list gives "L".
     */
    public static String ListToString(List<?> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || list.get(i) == "") {
                    continue;
                }
                // 如果值是list类型则调用自己
                if (list.get(i) instanceof List) {
                    // Nested lists and maps recurse, and each result gets the same trailing
                    // separator as a plain item.
                    sb.append(ListToString((List<?>) list.get(i)));
                    sb.append(SEP1);
                } else if (list.get(i) instanceof Map<?, ?>) {
                    sb.append(MapToString((Map<?, ?>) list.get(i)));
                    sb.append(SEP1);
                } else {
                    sb.append(list.get(i));
                    sb.append(SEP1);
                }
            }
        }
        return "L" + sb.toString();
    }


    /**
     * Output starts with "M", and entries follow keySet order. {a=1} becomes "Ma=1|", and {a=[2]}
     * becomes "Ma#L2#|".
     */
    public static String MapToString(Map<?, ?> map) {
        StringBuffer sb = new StringBuffer();
        // 遍历map
        for (Object obj : map.keySet()) {
            // Entries with a null key are skipped entirely.
            if (obj == null) {
                continue;
            }
            Object key = obj;
            Object value = map.get(key);
            if (value instanceof List<?>) {
                sb.append(key.toString() + SEP1 + ListToString((List<?>) value));
                sb.append(SEP2);
            } else if (value instanceof Map<?, ?>) {
                sb.append(key.toString() + SEP1 + MapToString((Map<?, ?>) value));
                sb.append(SEP2);
            } else {
                sb.append(key.toString() + SEP3 + value.toString());
                sb.append(SEP2);
            }
        }
        return "M" + sb.toString();
    }
}
