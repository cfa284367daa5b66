/*
 * Shows one member's details in two modes chosen by the "type" extra: types "0" and "1" ask the
 * presenter for a StockCardDetail, and type "2" asks for an HYGLDetail. The view callbacks
 * showCardHYInfo and showInfo then fill the screen. onCreate reads the extras before initView,
 * because initView uses type to decide which layouts are visible. Data is requested again in every
 * onResume, so returning from the screens this one opens redraws current values. The show
 * callbacks also store the ids and fields that later clicks put into the intents for those
 * screens.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.HYGLDetail;
import com.zallelin.sufaka.model.HYInfo;
import com.zallelin.sufaka.model.StockCardDetail;
import com.zallelin.sufaka.presenter.IHYGLDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.HYGLDetailActivityPresenter;
import com.zallelin.sufaka.uiview.IHYGLDetailActivityView;
import com.zallelin.sufaka.utils.ActivityTransitionManager;

public class HYGNewLDetailActivity extends MVPActivity<IHYGLDetailActivityPresenter> implements IHYGLDetailActivityView, View.OnClickListener{
    @BindView(R.id.zhye_layout)
    RelativeLayout zhye_layout;
    @BindView(R.id.yhq_layout)
    RelativeLayout yhq_layout;

    /**
     * Set only in showInfo and null until then; the remark screen receives it as the "hYGLDetail"
     * extra.
     */
    private HYGLDetail currentHYGLDetail;

    //点击展示会员信息界面
    @BindView(R.id.userInfoTextView)
    TextView userInfoTextView;

    @BindView(R.id.faka_lianwang_layout)
    RelativeLayout faka_lianwang_layout;

    @BindView(R.id.left_btn)
    TextView left_btn;

    @BindView(R.id.rigth_btn)
    TextView rigth_btn;

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.zhye_tv)
    TextView zhye_tv;
    @BindView(R.id.yhq_tv)
    TextView yhq_tv;
    @BindView(R.id.jf_tv)
    TextView jf_tv;
    @BindView(R.id.old_cardNo)
    TextView old_cardNo;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.khsj)
    TextView khsj;

    @BindView(R.id.card_balance)
    TextView card_balance;
    @BindView(R.id.zhye)
    TextView zhye;

    @BindView(R.id.kahao_layout)
    LinearLayout kahao_layout;
    @BindView(R.id.kaihushijian_layout)
    LinearLayout kaihushijian_layout;
    @BindView(R.id.old_yue_layout)
    LinearLayout old_yue_layout;
    @BindView(R.id.ye_xiugai)
    ImageView old_yue_image;
    @BindView(R.id.old_kahao_layout)
    LinearLayout old_kahao_layout;

    @BindView(R.id.remarkLayout)
    LinearLayout remarkLayout;
    @BindView(R.id.cz_btn)
    TextView cz_btn;

    private StockCardDetail stockCardDetail;

    /**
     * Filled by whichever show callback ran last: the customer id from HYGLDetail or the card
     * number from StockCardDetail. It is null before either has run and is passed to the balance
     * and coupon screens.
     */
    private String custUserId;


    /**
     * Starts as an empty string, so the edit screen gets a non-null extra if it is opened before
     * data arrives. showInfo replaces it with the record's remark.
     */
    private String remarkText = "";

    /**
     * Copied from the StockCardDetail in showCardHYInfo and forwarded to the edit screen only for
     * types other than "2".
     */
    private String StockcustUserName;
    private String StockcustSex;
    private String StockcustBirthday;
    private String Stockcustphone;

    /**
     * Reads the "usrId" and "type" extras from the intent field. Each stays null if its extra is
     * absent, and a null type matches no branch in initView or onResume, so nothing is loaded or
     * shown.
     */
    private void getParams_2() {
        //获取上页面传过来的参数
        if (intent != null && intent.hasExtra("usrId")) {
            usrId = intent.getStringExtra("usrId");
        }

        if (intent != null && intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
    }

    private String type;
    private String usrId;

    @Override
    protected IHYGLDetailActivityPresenter createPresenter() {
        return new HYGLDetailActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hygl_new_detail);
        ButterKnife.bind(this);
        // Must run before initView, which reads type to pick the visible layouts.
        getParams_2();
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.i("type == ", "" + type);
        // Types "0" and "1" both load the stock card record and "2" loads the HYGLDetail record.
        // Any other value loads nothing. Because this runs on every resume, edits made on other
        // screens show up when the user returns.
        if ("0".equals(type)) {
            presenter.getStockCardDetail(usrId);

        } else if ("1".equals(type)) {
            presenter.getStockCardDetail(usrId);

        } else if ("2".equals(type)) {
            presenter.getHYGLDetail(usrId);
        }

    }

    @Override
    protected void initView() {
        setTitle("会员信息");
        zhye_layout.setOnClickListener(this);
        yhq_layout.setOnClickListener(this);
        userInfoTextView.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);


        // Only type "0" shows faka_lianwang_layout and only "2" shows cz_btn. remarkLayout is made
        // visible for all three types, but showCardHYInfo may hide it again later.
        if ("0".equals(type)) {
            faka_lianwang_layout.setVisibility(View.VISIBLE);
            remarkLayout.setVisibility(View.VISIBLE);


        } else if ("1".equals(type)) {
            faka_lianwang_layout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.VISIBLE);


        } else if ("2".equals(type)) {
            faka_lianwang_layout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.VISIBLE);
            cz_btn.setVisibility(View.VISIBLE);


        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userInfoTextView:
                // Type "2" sends only the id and remark text. Other types also pass the four
                // Stock* values, which are still null if showCardHYInfo has not run yet.
                if ("2".equals(type)) {
                    Intent resultIntent = new Intent(this, HYEditActivity.class);
                    resultIntent.putExtra("type", type);
                    resultIntent.putExtra("custUserId", usrId);
                    resultIntent.putExtra("remarkText", remarkText);
                    startActivity(resultIntent);

                } else {
                    Intent resultIntent = new Intent(this, HYEditActivity.class);
                    resultIntent.putExtra("type", type);
                    resultIntent.putExtra("custUserId", usrId);
                    resultIntent.putExtra("remarkText", remarkText);
                    resultIntent.putExtra("StockcustUserName", StockcustUserName);
                    resultIntent.putExtra("StockcustSex", StockcustSex);
                    resultIntent.putExtra("StockcustBirthday", StockcustBirthday);
                    resultIntent.putExtra("Stockcustphone", Stockcustphone);
                    startActivity(resultIntent);

                }
                break;
            case R.id.remarkLayout:
                // Opens the remark editor with a 30-character limit and plain-text input. It is
                // animated from the tapped view and started for a result with request code 9999.
                Intent remarkIntent = new Intent(this, AddRemarkActivity.class);
                remarkIntent.putExtra("hYGLDetail", currentHYGLDetail);
                remarkIntent.putExtra("remarkType", "hyglRemark");
                remarkIntent.putExtra("hintContent", "请输入30字以内备注");
                remarkIntent.putExtra("maxLength", 30);
                remarkIntent.putExtra("inputType", InputType.TYPE_CLASS_TEXT);
                ActivityTransitionManager.with(this).from(v).launchForResult(remarkIntent, 9999);
                break;
            case R.id.zhye_layout:
                startActivity(new Intent(this, UserBalanceActivity.class).putExtra("custUserId", custUserId));
                break;
            case R.id.yhq_layout:
                startActivity(new Intent(this, UserCouponActivity.class).putExtra("custUserId", custUserId));
                break;
            case R.id.cz_btn:
                startActivity(new Intent(this, CZActivity.class).putExtra("usrId", usrId));
                break;
            default:
                break;

        }
    }

    @Override
    public void showInfo(HYGLDetail object) {
        // Keeps the whole record for the remark screen and its customer id for the balance and
        // coupon screens.
        currentHYGLDetail = object;
        custUserId = object.getCustUserId();
        userName.setText(object.getCustUserName());
        tv_phone.setText(object.getMobile());
        zhye_tv.setText(object.getBalance());
        remarkText = object.getRemark();

        String OriginalCardNo = object.getOriginalCardNo();
        Log.i("OriginalCardNo == ", "" + OriginalCardNo);
        // A non-empty original card number keeps old_kahao_layout visible and fills it; otherwise
        // that row is hidden. old_yue_layout is hidden in both branches.
        if (OriginalCardNo != null && !"".equals(OriginalCardNo)) {
            old_yue_layout.setVisibility(View.GONE);

            cardNo.setText(object.getCardNo());
            khsj.setText(object.getAddTime());

            old_cardNo.setText(object.getOriginalCardNo());


        } else {
            old_yue_layout.setVisibility(View.GONE);
            old_kahao_layout.setVisibility(View.GONE);

            cardNo.setText(object.getCardNo());
            khsj.setText(object.getAddTime());
        }

        // A null or empty coupon count is displayed as "0". For example, "" shows 0 and "3" shows
        // 3.
        if (object.getCouponFissionCount() != null && !"".equals(object.getCouponFissionCount())) {
            yhq_tv.setText(object.getCouponFissionCount());
        } else {
            yhq_tv.setText("0");
        }
    }

    @Override
    public void showCardHYInfo(StockCardDetail object) {
        Log.i("存量会员显示 == ", " === ");
        // In this mode the card number, not a user id, becomes custUserId, so the balance and
        // coupon screens receive the card number.
        stockCardDetail = object;
        StockcustUserName = object.getCustUserName();
        StockcustSex = object.getSex();
        StockcustBirthday = object.getBirthday();
        Stockcustphone = object.getMobile();
        custUserId = object.getCardNo();

        userName.setText(object.getCustUserName());
        tv_phone.setText(object.getMobile());
        zhye_tv.setText(object.getCardBalance());


        boolean isActivation = object.isActivation();
        // Both branches hide kahao_layout and kaihushijian_layout and show the card number and
        // balance. Activation only decides whether old_yue_image and remarkLayout are visible, and
        // this overrides the remarkLayout visibility set in initView.
        if (isActivation) {

            kahao_layout.setVisibility(View.GONE);
            kaihushijian_layout.setVisibility(View.GONE);
            old_yue_image.setVisibility(View.VISIBLE);

            remarkLayout.setVisibility(View.VISIBLE);

            old_cardNo.setText(object.getCardNo());
            zhye.setText(object.getCardBalance());


        } else {

            kahao_layout.setVisibility(View.GONE);
            kaihushijian_layout.setVisibility(View.GONE);
            old_yue_image.setVisibility(View.GONE);

            remarkLayout.setVisibility(View.GONE);

            old_cardNo.setText(object.getCardNo());

            zhye.setText(object.getCardBalance());
        }
    }


    /**
     * The two remaining view callbacks do nothing on this screen.
     */
    @Override
    public void showHYInfo(HYInfo hyInfo) {
    }

    @Override
    public void saveHYInfoSuccess() {

    }


}
