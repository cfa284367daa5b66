/*
 * Shows a payment confirmation screen for one of three application kinds chosen by the "type"
 * extra ("fkba", "lwbs", "wxkb"). It reads that kind's amounts and form data from the launching
 * Intent, then fills the labels and the total. A switch toggles an optional invoice form, and each
 * toggle posts a message to a main-thread Handler that recomputes the displayed total. For kinds
 * other than "wxkb" that Handler also recomputes the amount string later shown on the QR payment
 * screen. The pay button checks the invoice fields when the switch is on and passes everything to
 * the presenter, whose answer arrives in reqResult and picks either the QR payment screen or
 * PayOkActivity.
 */
package com.zallelin.sufaka.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ApplyServiceBean;
import com.zallelin.sufaka.presenter.IPayConfirmActivityPresenter;
import com.zallelin.sufaka.presenter.impl.PayConfirmActivityPresenter;
import com.zallelin.sufaka.uiview.IPayConfirmActivityView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.CheckedView;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayConfirmActivity extends MVPActivity<IPayConfirmActivityPresenter>
        implements IPayConfirmActivityView<ApplyServiceBean>, View.OnClickListener {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.etTitleName)
    TextView etTitleName;
    @BindView(R.id.title_name2)
    TextView title_name2;
    @BindView(R.id.time_pay)
    LinearLayout time_pay;
    @BindView(R.id.etTitleName2)
    TextView etTitleName2;
    @BindView(R.id.btn_switch)
    CheckedView btn_switch;
    @BindView(R.id.etFp)
    EditText etFp;
    @BindView(R.id.etSh)
    EditText etSh;
    @BindView(R.id.etXm)
    EditText etXm;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etxpress)
    TextView etxpress;
    @BindView(R.id.total_price2)
    TextView total_price;
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Amount string forwarded as "money" to the next screen for "fkba" and "lwbs". It starts as
     * serviceAmt and becomes the service plus express sum while the invoice switch is on. It is
     * never set for "wxkb", which shows the server's amount instead.
     */
    private String getSelectedMoney;
    /**
     * Kind of application: "fkba", "lwbs", "wxkb", or null when the extra is missing, in which
     * case no kind-specific branch runs anywhere in this class.
     */
    private String mType;
    private String serviceAmt;
    private String expressAmt;
    private String deadline;
    private String endTime;
    private String lwfxbsContactNum;
    private String currentDate;
    private String beianContactNum;
    public String mIsOwnSeal;
    private String email;
    private double selectedMoney = 0;

    private String primaryCategoryId;
    private String primaryCategoryName;
    private String secondaryCategoryId;
    private String secondaryCategoryName;
    /**
     * Copy of the "endTime" extra, sent to the presenter as the "wxkb" end date.
     */
    private String dateTime;
    private String wxkbPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_confirm_activity);
        ButterKnife.bind(this);
        // Must run before initView, because initView, onClick and the Handler all branch on mType
        // and read the amounts it fills in.
        getParams_2();
        initView();
    }

    @Override
    protected IPayConfirmActivityPresenter createPresenter() {
        return new PayConfirmActivityPresenter(this);
    }

    /**
     * Copies only the extras the chosen kind uses, so the fields of other kinds stay null. Without
     * a "type" extra it shows an error toast and finishes. onCreate still calls initView
     * afterwards, which then only attaches the listeners because mType is null.
     */
    private void getParams_2() {
        if (intent != null && intent.hasExtra("type")) {
            mType = intent.getStringExtra("type");

            if ("fkba".equals(mType)) {
                serviceAmt = intent.getStringExtra("serviceAmt");
                expressAmt = intent.getStringExtra("expressAmt");
                beianContactNum = intent.getStringExtra("beianContactNum");
                email = intent.getStringExtra("email");
                primaryCategoryId = intent.getStringExtra("primaryCategoryId");
                primaryCategoryName = intent.getStringExtra("primaryCategoryName");
            }

            if ("lwbs".equals(mType)) {
                deadline = intent.getStringExtra("deadline");
                serviceAmt = intent.getStringExtra("serviceAmt");
                Log.i("serviceAmt == ", "" + serviceAmt);
                expressAmt = intent.getStringExtra("expressAmt");
                lwfxbsContactNum = intent.getStringExtra("lwfxbsContactNum");
            }

            if ("wxkb".equals(mType)) {
                endTime = intent.getStringExtra("endTime");
                currentDate = intent.getStringExtra("currentDate");
                expressAmt = intent.getStringExtra("expressAmt");
                serviceAmt = intent.getStringExtra("serviceAmt");
                primaryCategoryId = intent.getStringExtra("primaryCategoryId");
                primaryCategoryName = intent.getStringExtra("primaryCategoryName");
                secondaryCategoryId = intent.getStringExtra("secondaryCategoryId");
                secondaryCategoryName = intent.getStringExtra("secondaryCategoryName");
                wxkbPhotoPath = intent.getStringExtra("protocolImageFile");
                mIsOwnSeal = intent.getStringExtra("isOwnSeal");
                // Reads "endTime" a second time, so dateTime always equals endTime for "wxkb".
                dateTime = intent.getStringExtra("endTime");

                Log.i("primaryCategoryId", "" + primaryCategoryId);
                Log.i("primaryCategoryName", "" + primaryCategoryName);
                Log.i("secondaryCategoryId", "" + secondaryCategoryId);
                Log.i("secondaryCategoryName", "" + secondaryCategoryName);
                Log.i("wxkbPhotoPath", "" + wxkbPhotoPath);
                Log.i("mIsOwnSeal", "" + mIsOwnSeal);
                Log.i("dateTime", "" + dateTime);

            }

        } else {
            ToastUtil.showToast("系统错误");
            finish();
        }
    }

    @Override
    protected void initView() {
        setTitle("支付确认");

        // Each branch sets the labels, the express fee line and the starting total as it looks
        // before any switch toggle.
        if ("wxkb".equals(mType)) {
            title_name.setText("开通微信会员卡");
            title_name2.setText("期限");

            selectedMoney = getGapCount(currentDate, endTime);
            getGapCount(currentDate, endTime);
            etTitleName.setText(FaKaBeiAnLianWang.WxPrice); //显示价格
            // The "wxkb" price comes from the day span: getGapCount returns whole days from
            // currentDate to endTime, and the total shows a tenth of that. A 30-day span therefore
            // displays "（共30/天）" and "￥3.0".
            etTitleName2.setText(currentDate + " ~ " + endTime + "（共" + (int) getGapCount(currentDate, endTime) + "/天）");
            total_price.setText("￥" + getGapCount(currentDate, endTime) / 10.0);
            etxpress.setText(expressAmt);
        } else if ("lwbs".equals(mType)) {
            title_name.setText("速上报");
            title_name2.setText("期限");
            etTitleName.setText("￥" + serviceAmt);
            // The pay amount starts as the bare service amount, matching the total shown beside
            // it.
            getSelectedMoney = serviceAmt;
            etTitleName2.setText(deadline + "年");
            total_price.setText(serviceAmt);
            etxpress.setText(expressAmt);
        } else if ("fkba".equals(mType)) {
            title_name.setText("速备案");
            etxpress.setText(expressAmt);
            etTitleName.setText("￥" + serviceAmt);
            getSelectedMoney = serviceAmt;
            total_price.setText(serviceAmt);
            // "fkba" carries no term, so the term row is hidden.
            time_pay.setVisibility(View.GONE);
        }

        btn_switch.setOnClickListener(this);
        pay_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String invoiceTitle, taxNo, addressee, address, contactNum;
        switch (v.getId()) {
            // The CheckedView handles the click itself first, and only then is its checked state
            // read. The invoice form ll is shown or hidden to match that state. The message then
            // tells the Handler which total to show: what = 1 adds the express fee and what = 0
            // drops it.
            case R.id.btn_switch:
                CheckedView view = (CheckedView) v;
                view.onClick(v);
                if (view.isChecked()) {
                    btn_switch.setChecked(true);
                    ll.setVisibility(View.VISIBLE);
                    Message msgMain = new Message();
                    msgMain.what = 1;
                    handler.sendMessage(msgMain);
                } else {
                    btn_switch.setChecked(false);
                    ll.setVisibility(View.GONE);
                    Message msgMain = new Message();
                    msgMain.what = 0;
                    handler.sendMessage(msgMain);
                }
                break;
            // All invoice inputs are read up front but are only sent when the switch is on.
            case R.id.pay_btn:
                invoiceTitle = etFp.getText().toString();
                taxNo = etSh.getText().toString();
                addressee = etXm.getText().toString();
                address = etAddress.getText().toString();
                contactNum = etTel.getText().toString();
                if ("fkba".equals(mType)) {
                    // With the invoice off, isInvoiceRequired is "0" and every invoice field is
                    // sent empty. With it on, "1" is sent only after ver() accepts the inputs;
                    // otherwise ver has already shown a toast and nothing is sent. The other two
                    // kinds below follow the same rule.
                    if (!btn_switch.isChecked()) {
                        // primaryCategoryId is passed in the beianType position.
                        confirmBeiAnApply(primaryCategoryId, beianContactNum, email, "0"
                                , "", "", "", "", "");
                        Log.i("CategoryName -- > ", "" + primaryCategoryId);
                        Log.i("beianContactNum -- > ", "" + beianContactNum);
                        Log.i("email -- > ", "" + email);
                        Log.i("EncodeMail -- > ", "" + email);
                    } else {
                        if (ver()) {
                            confirmBeiAnApply(primaryCategoryId, beianContactNum, email, "1"
                                    , invoiceTitle, taxNo, addressee, address, contactNum);
                            Log.i("CategoryName -- > ", "" + primaryCategoryId);
                            Log.i("beianContactNum -- > ", "" + beianContactNum);
                            Log.i("invoiceTitle -- > ", "" + invoiceTitle);
                            Log.i("taxNo -- > ", "" + taxNo);
                            Log.i("addressee -- > ", "" + addressee);
                            Log.i("address -- > ", "" + address);
                            Log.i("contactNum -- > ", "" + contactNum);
                        }
                    }
                } else if ("lwbs".equals(mType)) {
                    if (!btn_switch.isChecked()) {
                        confirmLwbsApply(lwfxbsContactNum, "0", "", "", "", "", "");
                    } else {
                        if (ver()) {
                            confirmLwbsApply(lwfxbsContactNum, "1", invoiceTitle, taxNo, addressee, address, contactNum);
                        }
                    }

                } else if ("wxkb".equals(mType)) {
                    if (!btn_switch.isChecked()) {
                        confirmWeChatApply("0", "", "", "", "", "");
                    } else {
                        if (ver()) {
                            confirmWeChatApply("1", invoiceTitle, taxNo, addressee, address, contactNum);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the "wxkb" application to the presenter. The stored photo path goes to prepareFilePart
     * with the part name "protocolImageFile", alongside the category ids and names, the seal flag
     * and the end date. The answer comes back through reqResult.
     */
    private void confirmWeChatApply(String isInvoiceRequired, String invoiceTitle,
                                    String taxNo, String addressee, String address,
                                    String contactNum) {

        Log.i("开通微信卡包 - ", primaryCategoryId);
        Log.i("开通微信卡包 - ", primaryCategoryName);
        Log.i("开通微信卡包 - ", secondaryCategoryId);
        Log.i("开通微信卡包 - ", secondaryCategoryName);
        Log.i("开通微信卡包 - ", mIsOwnSeal);
        Log.i("开通微信卡包 - ", dateTime);
        Log.i("开通微信卡包 - ", wxkbPhotoPath);
        presenter.confirmWeChatApply(primaryCategoryId, primaryCategoryName, secondaryCategoryId,
                secondaryCategoryName, prepareFilePart(wxkbPhotoPath, "protocolImageFile"),
                mIsOwnSeal, dateTime, isInvoiceRequired, invoiceTitle, taxNo, addressee, address, contactNum);
    }


    /**
     * Forwards unchanged to the presenter; the argument order must match the presenter's parameter
     * order.
     */
    private void confirmBeiAnApply(String beianType, String beianContactNum, String email,
                                   String isInvoiceRequired, String invoiceTitle,
                                   String taxNo, String addressee, String address,
                                   String contactNum) {
        presenter.confirmBeiAnApply(beianType, beianContactNum, email, isInvoiceRequired,
                invoiceTitle, taxNo, addressee, address, contactNum);
    }

    /**
     * Forwards unchanged to the presenter; only the contact number and the invoice fields are sent
     * for this kind.
     */
    private void confirmLwbsApply(String lwfxbsContactNum, String isInvoiceRequired,
                                  String invoiceTitle, String taxNo, String addressee, String address,
                                  String contactNum) {
        presenter.confirmLwbsApply(lwfxbsContactNum, isInvoiceRequired, invoiceTitle, taxNo, addressee,
                address, contactNum);
    }

    /**
     * Called with the response and a request id naming which call finished; an empty id is
     * ignored. Every handled id starts the next screen and finishes this one, which removes it
     * from the back stack.
     */
    @Override
    public void reqResult(ApplyServiceBean applyService, String requestId) {
        if (StrHelper.isEmpty(requestId)) {
            return;
        }

        if (StrHelper.equals(requestId, "confirmBeiAnApply")) {
            // The amount shown on the QR screen is getSelectedMoney, computed on this screen,
            // while the tips and the pay URL come from the response.
            startActivity(new Intent(PayConfirmActivity.this, QRWXActivity.class)
                    .putExtra("money", "￥" + getSelectedMoney)
                    .putExtra("codePayDesc", applyService.getPayTips())
                    .putExtra("payQRCode", applyService.getPayUrl())
                    .putExtra("payType", "confirmBeiAnApply"));
            finish();

        } else if (StrHelper.equals(requestId, "confirmLianWangApply")) {

            // Only the exact string "0.00" skips payment, which happens when getSelectedMoney is
            // still serviceAmt unchanged. Once the invoice switch is turned on, getSelectedMoney
            // becomes a parsed sum such as "12.0" (0.00 plus an express fee of 12), and the QR
            // screen is used instead.
            if ("0.00".equals(getSelectedMoney)) {
                Intent intent1 = new Intent(PayConfirmActivity.this, PayOkActivity.class);
                intent1.putExtra("isPayRequired", "0");
                intent1.putExtra("payType", "confirmLianWangApply");
                startActivity(intent1);
                finish();
            } else {
                // 参数是需要支付的
                startActivity(new Intent(PayConfirmActivity.this, QRWXActivity.class)
                        .putExtra("money", "￥" + getSelectedMoney)
                        .putExtra("codePayDesc", applyService.getPayTips())
                        .putExtra("payQRCode", applyService.getPayUrl())
                        .putExtra("payType", "confirmLianWangApply"));
                finish();
            }
        } else if (StrHelper.equals(requestId, "confirmWeChatApply")) {
            // The amount for "wxkb" comes from the server's getPayAmt, because getSelectedMoney is
            // never set for this kind.
            startActivity(new Intent(PayConfirmActivity.this, QRWXActivity.class)
                    .putExtra("money", "￥" + applyService.getPayAmt())
                    .putExtra("codePayDesc", applyService.getPayTips())
                    .putExtra("payQRCode", applyService.getPayUrl())
                    .putExtra("payType", "confirmWeChatApply"));
            finish();

        } else if (StrHelper.equals(requestId, "confirmOLineApply")) {

        }
    }

    /**
     * Checks the invoice fields in screen order and stops at the first failure, showing one toast
     * for it. Returns true only when title, tax number and name are non-empty, the phone passes
     * StrHelper.verPhone, and the address is non-empty.
     */
    private boolean ver() {
        if (TextUtils.isEmpty(etFp.getText().toString())) {
            ToastUtil.showToast("发票抬头不能为空");
        } else if (TextUtils.isEmpty(etSh.getText().toString())) {
            ToastUtil.showToast("税号不能为空");
        } else if (TextUtils.isEmpty(etXm.getText().toString())) {
            ToastUtil.showToast("姓名不能为空");
        } else if (!StrHelper.verPhone(etTel.getText().toString())) {
            ToastUtil.showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtil.showToast("邮寄地址不能为空");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Counts whole days from timeValueStart to timeValueEnd, both in "yyyy-MM-dd" form. The
     * millisecond difference is divided by one day's milliseconds and truncated, so a start one
     * day before the end gives 1.0 and an end before the start gives a negative count. Returns 0
     * when either string is empty or fails to parse; the parse error is only printed.
     */
    public double getGapCount(String timeValueStart, String timeValueEnd) {
        //时间格式 yyyy-MM-dd
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        long i = 0;
        try {
            if (!StrHelper.isEmpty(timeValueStart) && !StrHelper.isEmpty(timeValueEnd)) {
                Date d1 = df.parse(timeValueStart);
                Date d2 = df.parse(timeValueEnd);
                long diff = d2.getTime() - d1.getTime();
                i = diff / (1000 * 60 * 60 * 24);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The long is narrowed to int before widening to double, so callers always receive a whole
        // number.
        return (int) i;
    }

    /**
     * Rebuilds a URL through the multi-argument URI constructor, which percent-encodes characters
     * not allowed in each component; for example, a space in the path becomes %20. Empty or null
     * input gives "", and input that is not a valid URL or URI is returned unchanged.
     */
    public static String formatEncode(String url) {
        String encodeUrl = "";
        if (TextUtils.isEmpty(url)) {
            return encodeUrl;
        }
        try {
            URL oldUrl = new URL(url);
            URI uri = new URI(oldUrl.getProtocol(), oldUrl.getUserInfo(), oldUrl.getHost(),
                    oldUrl.getPort(), oldUrl.getPath(), oldUrl.getQuery(), oldUrl.getRef());
            encodeUrl = uri.toURL().toString();
        } catch (MalformedURLException e) {
            encodeUrl = url;
        } catch (URISyntaxException e) {
            encodeUrl = url;
        }
        return encodeUrl;
    }

    /**
     * Created on the main thread, so handleMessage runs on the UI thread after the click that
     * posted the message has returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Invoice off, so the express fee is dropped. For "wxkb" the day-based price is
                // shown with "￥". Other kinds show serviceAmt as given and restore it into
                // getSelectedMoney.
                case 0:
                    if ("wxkb".equals(mType)) {
                        total_price.setText("￥" + getGapCount(currentDate, endTime) / 10.0);
                    } else {
                        total_price.setText(serviceAmt);
                        getSelectedMoney = serviceAmt;
                    }
                    break;

                // Invoice on, so the express fee is added, and both amounts must parse as doubles
                // or parseDouble throws. For example, serviceAmt "100" with expressAmt "12"
                // displays "112.0" with no currency sign and sets getSelectedMoney to "112.0". For
                // "wxkb", a 30-day span with expressAmt "10" shows "13.0" and leaves
                // getSelectedMoney untouched.
                case 1:
                    if ("wxkb".equals(mType)) {
                        double t1 = Double.parseDouble(expressAmt);
                        total_price.setText("" + (getGapCount(currentDate, endTime) / 10.0 + t1));
                    } else {
                        double t1 = Double.parseDouble(serviceAmt);
                        double t2 = Double.parseDouble(expressAmt);
                        total_price.setText("" + (t1 + t2));
                        getSelectedMoney = "" + (t1 + t2);
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
