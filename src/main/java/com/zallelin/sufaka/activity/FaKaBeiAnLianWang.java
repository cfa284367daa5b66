/*
 * Shows one of four service screens, picked by the "mName" intent extra, and redraws its buttons
 * from the service status the presenter returns. onCreate binds the views, reads the extras
 * through getParams_2, and then initView sets the fixed labels for the chosen screen. Each
 * onResume asks the presenter for that screen's data. The answer comes back through reqResult,
 * where a type tag selects which bean to cast and render. onClick routes taps by view id, and for
 * left_btn and rigth_btn by the button's current text, so the labels written in reqResult also
 * decide where a tap leads.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.BeiAnServiceInfoBean;
import com.zallelin.sufaka.model.LwServiceInfo;
import com.zallelin.sufaka.model.SKType;
import com.zallelin.sufaka.model.WeChatServiceInfo;
import com.zallelin.sufaka.presenter.IFaKaBeiAnLianWangPresenter;
import com.zallelin.sufaka.presenter.impl.FaKaBeiAnLianWangPresenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnLianWangView;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.ScrollTextView;

public class FaKaBeiAnLianWang extends MVPActivity<IFaKaBeiAnLianWangPresenter> implements IFaKaBeiAnLianWangView<Object>, View.OnClickListener {

    @BindView(R.id.title_bg)
    ImageView title_bg;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.etNumber)
    TextView etNumber;
    @BindView(R.id.type_content)
    ScrollTextView type_content;
    @BindView(R.id.left_btn)
    TextView left_btn;
    @BindView(R.id.rigth_btn)
    TextView rigth_btn;
    @BindView(R.id.centre_btn)
    TextView centre_btn;
    @BindView(R.id.faka_lianwang_layout)
    LinearLayout faka_lianwang_layout;
    @BindView(R.id.wx_line_layout)
    LinearLayout wx_line_layout;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;

    /**
     * Compared against four literal labels in onResume, initView and onClick; a null or unknown
     * value matches no branch, so nothing is loaded or wired.
     */
    private String mName;
    private int mType;
    /**
     * Static and set only when the WeChat status is "0", as the amount plus "/天", e.g. amount 2
     * gives "2/天"; it keeps its last value across instances.
     */
    public static String WxPrice;
    private BeiAnServiceInfoBean beiAnServiceInfo;
    private LwServiceInfo lwServiceInfo;
    private WeChatServiceInfo weChatServiceInfo;
    private SKType OLineSKType;
    /**
     * Points at the most recently created instance until that instance is destroyed.
     */
    public static FaKaBeiAnLianWang mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fakabeifen_activity);
        ButterKnife.bind(this);
        mActivity = this;
        // Must run before initView, because initView branches on mName and, for "线上支付", on status.
        getParams_2();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points here, so an older instance destroyed after
        // a newer one was created leaves the newer reference intact.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Data is fetched again on every resume, so coming back from a confirm or apply screen
        // shows the updated status; the fresh bean is replaced when reqResult casts the response.
        if ("速备案".equals(mName)) {
            beiAnServiceInfo = new BeiAnServiceInfoBean();
            presenter.getFaKaData();
        }else if ("速上报".equals(mName)) {
            Log.i("速上报","速上报速上报速上报");
            lwServiceInfo = new LwServiceInfo();
            presenter.getLianWangData();
        }else if ("开通微信会员卡".equals(mName)) {
            weChatServiceInfo = new WeChatServiceInfo();
            presenter.getWeiXin();
        }else if ("线上支付".equals(mName)) {
            presenter.getOnLine();
        }
        super.onResume();
    }

    @Override
    public void reqResult(Object t, String type) {
        // Makes the content scrollable for every result type, before the tag checks run.
        type_content.setMaxLines(Integer.MAX_VALUE);
        type_content.setMovementMethod(new ScrollingMovementMethod());
        // Each tag is tested by a separate if, so only the block whose tag matches renders for a
        // given call.
        if("reqBeiAnServiceInfo".equals(type)){
            beiAnServiceInfo = (BeiAnServiceInfoBean) t;
            if(beiAnServiceInfo!=null){
                String beianStatus = ((BeiAnServiceInfoBean) t).getBeianStatus();
                // An empty status skips everything below, including the record number and image;
                // any non-empty value other than "1" and "2", "0" included, shows the two-button
                // layout.
                if(!StrHelper.isEmpty(beianStatus)){
                    if(StrHelper.equals(beianStatus,"1")){//审核中
                        faka_lianwang_layout.setVisibility(View.GONE);
                        wx_line_layout.setVisibility(View.VISIBLE);
                        centre_btn.setBackgroundResource(R.drawable.common_btn_bg_hui);
                        centre_btn.setText(Html.fromHtml("<font color=#ffffffff>审核中</font>"));
                        centre_btn.setTextColor(Color.parseColor("#ffffffff"));
                        centre_btn.setOnClickListener(null);

                    }else if(StrHelper.equals(beianStatus,"2")){//已认证
                        faka_lianwang_layout.setVisibility(View.GONE);
                        wx_line_layout.setVisibility(View.VISIBLE);
                        centre_btn.setBackgroundResource(R.drawable.common_btn_linebg_write);
                        centre_btn.setText(Html.fromHtml("<font color=#ffffffff>已认证</font>"));
                        centre_btn.setTextColor(Color.parseColor("#3482FF"));
                        centre_btn.setOnClickListener(null);
                    }else{
                        faka_lianwang_layout.setVisibility(View.VISIBLE);
                        wx_line_layout.setVisibility(View.GONE);
                        left_btn.setOnClickListener(this);
                        rigth_btn.setOnClickListener(this);
                        // Once the HTML is parsed the plain text is "备案认证（免费）" with full-width
                        // parentheses, the exact string onClick compares against.
                        left_btn.setText(Html.fromHtml("<font color=#ff3482ff>备案认证</font><font color=#ff3482ff><small>（免费）</small></font>"));
                        // The label contains "代办备案", the first substring onClick looks for on
                        // rigth_btn.
                        rigth_btn.setText(Html.fromHtml("<font color=#ffffffff>代办备案</font><font color=#ffffffff><small>(￥" + beiAnServiceInfo.getServiceAmt() + ")</small></font>"));
                    }
                    etNumber.setText(beiAnServiceInfo.getRecordNo());
                    // The content is a styled heading, three newlines, then the explanation passed
                    // through ToDBC.
                    type_content.setText(TextUtils.concat(Html.fromHtml("<font color=#ff333333>单用途预付卡发卡资质用途：</font>"), "\n\n\n", StrHelper.ToDBC(beiAnServiceInfo.getBeianExplain()))) ;
                    ImageUtil.displayWithGlide(this, title_bg, beiAnServiceInfo.getBeianImgSrc());
                }
            }
        }

        if("reqLwServiceInfo".equals(type)){
            lwServiceInfo = (LwServiceInfo) t;
            if(lwServiceInfo!=null){
                String lwStatus = lwServiceInfo.getServiceStatus();
                if(!StrHelper.isEmpty(lwStatus)){
                    // In this branch only the right button stays visible, labelled "开通" with a
                    // yearly price.
                    if(StrHelper.equals(lwStatus,"0")){//未开通
                        faka_lianwang_layout.setVisibility(View.VISIBLE);
                        wx_line_layout.setVisibility(View.GONE);
                        left_btn.setVisibility(View.GONE);
                        rigth_btn.setOnClickListener(this);
                        rigth_btn.setBackgroundResource(R.drawable.common_btn_bg_blue);
                        rigth_btn.setText(Html.fromHtml("<font color=#ffffffff>开通</font><font color=#ffffffff><small>(￥" +lwServiceInfo.getServiceAmt() +"/年)</small></font>"));
                    }else if(StrHelper.equals(lwStatus,"1")){//审核中
                        faka_lianwang_layout.setVisibility(View.VISIBLE);
                        wx_line_layout.setVisibility(View.GONE);
                        left_btn.setVisibility(View.GONE);
                        // The listener stays attached, but "审核中" contains none of the substrings
                        // onClick searches for, so a tap here does nothing.
                        rigth_btn.setOnClickListener(this);
                        rigth_btn.setText(Html.fromHtml("<font color=#ffffffff>审核中</font>"));
                        rigth_btn.setBackgroundResource(R.drawable.common_btn_bg_hui);

                    }else{
                        faka_lianwang_layout.setVisibility(View.VISIBLE);
                        wx_line_layout.setVisibility(View.GONE);
                        left_btn.setVisibility(View.VISIBLE);
                        left_btn.setText(Html.fromHtml("<font color=#ff3482ff>导出报送记录</font>"));
                        left_btn.setOnClickListener(this);
                        rigth_btn.setOnClickListener(this);
                        rigth_btn.setBackgroundResource(R.drawable.common_btn_bg_blue);
                        rigth_btn.setText(Html.fromHtml("<font color=#ffffffff>续费</font><font color=#ffffffff><small>(￥" +lwServiceInfo.getServiceAmt() +"/年)</small></font>"));
                    }
                    etNumber.setText(lwServiceInfo.getEffectiveDate());
                    type_content.setText(TextUtils.concat(Html.fromHtml("<font color=#ff333333>速上报：</font>"), "\n\n\n", StrHelper.ToDBC(lwServiceInfo.getServiceContent()))) ;
                    ImageUtil.displayWithGlide(this, title_bg, lwServiceInfo.getServiceImgSrc());
                }
            }
        }

        if("reqWeChatServiceInfo".equals(type)){
            // A failed cast or a failure while rendering is caught and printed, leaving the screen
            // as it was.
            try {
                weChatServiceInfo = (WeChatServiceInfo) t;
                Log.i("weChatServiceInfo ===> ", weChatServiceInfo + "");
                if(weChatServiceInfo!=null){
                    String serviceStatus = weChatServiceInfo.getServiceStatus();
                    Log.i("serviceStatus == ", serviceStatus + "");
                    if(!StrHelper.isEmpty(serviceStatus)){
                        // Status values other than "0", "1" and "2" leave centre_btn unchanged,
                        // but the date, content and image below are still filled in.
                        if(StrHelper.equals(serviceStatus,"1")){//审核中
                            centre_btn.setBackgroundResource(R.drawable.common_btn_bg_hui);
                            centre_btn.setText(Html.fromHtml("<font color=#ffffffff>审核中</font>"));
                            centre_btn.setTextColor(Color.parseColor("#ffffffff"));
                            centre_btn.setOnClickListener(null);
                        }else if(StrHelper.equals(serviceStatus,"2")){//已开通
                            centre_btn.setBackgroundResource(R.drawable.common_btn_linebg_write);
                            centre_btn.setText(Html.fromHtml("<font color=#ffffffff>续费</font>"));
                            centre_btn.setTextColor(Color.parseColor("#3482FF"));
                            // Renewal and first application both keep the listener, and onClick
                            // sends either of them to ApplyFileActivity.
                            centre_btn.setOnClickListener(this);
                        }else if(StrHelper.equals(serviceStatus,"0")){//未开通
                            centre_btn.setBackgroundResource(R.drawable.common_btn_bg_blue);
                            centre_btn.setText(Html.fromHtml("<font color=#ffffffff>申请开通</font><font color=#ffffffff><small>(￥" + weChatServiceInfo.getServiceAmt() + "/天)</small></font>"));
                            centre_btn.setTextColor(Color.parseColor("#ffffffff"));
                            centre_btn.setOnClickListener(this);
                            WxPrice = weChatServiceInfo.getServiceAmt() + "/天";
                        }
                        etNumber.setText(weChatServiceInfo.getEffectiveDate());
                        type_content.setText(TextUtils.concat(Html.fromHtml("<font color=#ff333333>同步到微信会员卡：</font>"), "\n\n\n", StrHelper.ToDBC(weChatServiceInfo.getServiceContent())));
                        ImageUtil.displayWithGlide(this, title_bg, weChatServiceInfo.getServiceImgSrc());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if("reqOnLineServiceInfo".equals(type)){
            OLineSKType = (SKType)t;
            if(OLineSKType!=null){
                String QRCodePayStatus = OLineSKType.getQRCodePayStatus();
                // This result uses the two-digit codes "01" to "03", unlike the one-digit status
                // extra that initView reads; other codes keep the button initView drew.
                if("01".equals(QRCodePayStatus)){//未开通
                    centre_btn.setBackgroundResource(R.drawable.common_btn_bg_blue);
                    centre_btn.setText(Html.fromHtml("<font color=#ffffffff>申请开通</font>"));
                    centre_btn.setTextColor(Color.parseColor("#ffffffff"));
                    centre_btn.setOnClickListener(this);

                }else if("02".equals(QRCodePayStatus)){//审核中
                    centre_btn.setBackgroundResource(R.drawable.common_btn_bg_hui);
                    centre_btn.setText(Html.fromHtml("<font color=#ffffffff>审核中</font>"));
                    centre_btn.setTextColor(Color.parseColor("#ffffffff"));
                    centre_btn.setOnClickListener(null);
                }else if("03".equals(QRCodePayStatus)){//已开通
                    centre_btn.setBackgroundResource(R.drawable.common_btn_linebg_write);
                    centre_btn.setText(Html.fromHtml("<font color=#ffffffff>已开通</font>"));
                    centre_btn.setTextColor(Color.parseColor("#3482FF"));
                    centre_btn.setOnClickListener(null);
                }
                // The number row is hidden for this screen, so only the image, the details and the
                // button are shown.
                data_layout.setVisibility(View.GONE);
                type_content.setText(OLineSKType.getQRCodePayDetails());
                ImageUtil.displayWithGlide(this, title_bg, OLineSKType.getQRCodePayImage());
            }
        }

        // Closes the screen after a toast once an application has succeeded.
        if("reqOnLineServiceOK".equals(type)){
            ToastUtil.showToast("申请成功");
            finish();
        }

    }

    @Override
    protected IFaKaBeiAnLianWangPresenter createPresenter() {
        // The presenter receives this activity as its view, which is how results reach reqResult.
        return new FaKaBeiAnLianWangPresenter(this);
    }

    private void getParams_2() {
        // If the extra is missing the screen finishes, but onCreate still goes on to initView with
        // mName null, which matches no branch.
        if (intent != null && intent.hasExtra("mName")) {
            mName = intent.getStringExtra("mName");
            if ("线上支付".equals(mName)) {
                // The status extra is read only for the online payment screen and is used only for
                // the first drawing of centre_btn.
                status = intent.getStringExtra("status");
            }
        } else {
            ToastUtil.showToast("系统错误");
            finish();
        }
    }

    /**
     * Holds "0", "1" or "2" from the intent; other values leave centre_btn at its layout default.
     */
    private String status;

    @Override
    protected void initView() {
        if ("速备案".equals(mName)) {
            setTitle("速备案");
            typeName.setText("备案号");
        } else if ("速上报".equals(mName)) {
            setTitle("速上报");
            showRightText("记录",this);
            typeName.setText("有效期");
            faka_lianwang_layout.setVisibility(View.VISIBLE);
            wx_line_layout.setVisibility(View.GONE);

            // Placeholder label until data arrives; because it contains "开通", a tap before then
            // already opens the confirm screen.
            rigth_btn.setText(Html.fromHtml("<font color=#ffffffff>开通</font>"));
            left_btn.setOnClickListener(this);
            rigth_btn.setOnClickListener(this);
        } else if ("开通微信会员卡".equals(mName)) {
            setTitle("开通微信会员卡");
            showRightText("记录",this);
            typeName.setText("有效期");
            faka_lianwang_layout.setVisibility(View.GONE);
            wx_line_layout.setVisibility(View.VISIBLE);
            centre_btn.setOnClickListener(this);
        }  else if("线上支付".equals(mName)){
            setTitle("速充值");
            typeName.setText("有效期");
            faka_lianwang_layout.setVisibility(View.GONE);
            wx_line_layout.setVisibility(View.VISIBLE);
            Log.i("线上支付 -- ", status + "");
            // Maps "2" to opened, "1" to under review and "0" to not opened; only "0" leaves the
            // button clickable.
            if ("2".equals(status)){ //开通
                centre_btn.setBackgroundResource(R.drawable.common_btn_linebg_write);
                centre_btn.setText(Html.fromHtml("<font color=#ffffffff>已开通</font>"));
                centre_btn.setTextColor(Color.parseColor("#3482FF"));
                centre_btn.setOnClickListener(null);
            }else if("1".equals(status)){ //审核中
                centre_btn.setBackgroundResource(R.drawable.common_btn_bg_hui);
                centre_btn.setText(Html.fromHtml("<font color=#ffffffff>审核中</font>"));
                centre_btn.setTextColor(Color.parseColor("#ffffffff"));
                centre_btn.setOnClickListener(null);
            }else if("0".equals(status)){ //未开通
                centre_btn.setBackgroundResource(R.drawable.common_btn_bg_blue);
                centre_btn.setText(Html.fromHtml("<font color=#ffffffff>申请开通</font>"));
                centre_btn.setTextColor(Color.parseColor("#ffffffff"));
                centre_btn.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Routing depends on the text drawn by reqResult and initView, so changing a label can
        // silently disable a button.
        switch (view.getId()){
            case R.id.left_btn:
                // left_btn needs an exact match, so any change to the labels written in reqResult
                // breaks this routing.
                if("导出报送记录".equals(left_btn.getText().toString())){
                    startActivity(new Intent(this,SSBSXActivity.class));
                }else if("备案认证（免费）".equals(left_btn.getText().toString())){
                    startActivity(new Intent(this,FaKaBeiAnAuthenticationAcyivity.class));
                }
                break;

            case R.id.rigth_btn:
                // The substrings are checked in this order; labels containing "开通" or "续费" both
                // open the same confirm screen with type "lwbs".
                if(rigth_btn.getText().toString().indexOf("代办备案")!=-1){
                    startActivity(new Intent(this,FaKaBeiAnConfirmActivity.class).putExtra("type","beian"));
                }else if(rigth_btn.getText().toString().indexOf("开通")!=-1){
                    startActivity(new Intent(this,LianWangBaoSongConfirmActivity.class).putExtra("type","lwbs"));
                }else if(rigth_btn.getText().toString().indexOf("续费")!=-1){
                    startActivity(new Intent(this,LianWangBaoSongConfirmActivity.class).putExtra("type","lwbs"));
                }
                break;

            case R.id.actionbar_text:
                // The "记录" action that initView shows for these two screens opens the record list,
                // with a type that depends on the screen.
                if("速上报".equals(mName)){
                    startActivity(new Intent(this, WxServiceRecordActivity.class).putExtra("type","lwbsRecord"));
                }else if("开通微信会员卡".equals(mName)){
                    startActivity(new Intent(this, WxServiceRecordActivity.class).putExtra("type","wxkbRecord"));
                }
                break;

            case R.id.centre_btn:
                // Other screens, and the states where reqResult removed the listener, never reach
                // this case.
                if("开通微信会员卡".equals(mName)){
                    startActivity(new Intent(this, ApplyFileActivity.class));
                }else if("线上支付".equals(mName)) {
                    presenter.getApplyQRCodePay();
                }
                break;

        }
    }
}
