/*
 * Shows the merchant's value-added services and routes taps to the screens that open them. Each
 * onResume asks the presenter for fresh data, which comes back through ShowView as a ZzfwBean.
 * ShowView turns each service's status code into a label, keeps the bean in ZzData, and stores
 * derived codes in newLwfxbsState and line_status for later taps. LinePayInfo can rewrite the
 * online-payment row from an SKType. A tap first checks the user's role and the merchant's
 * certification status held in MyApplication, and only then starts the target activity with these
 * stored codes as extras.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.FaKaBeiAnLianWang;
import com.zallelin.sufaka.activity.KHSMActivity;
import com.zallelin.sufaka.activity.MVPActivity;
import com.zallelin.sufaka.activity.MerchantInfo;
import com.zallelin.sufaka.activity.SuBaoSongActivity;
import com.zallelin.sufaka.dialog.AlertDialog;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.SKType;
import com.zallelin.sufaka.model.ZzfwBean;
import com.zallelin.sufaka.presenter.IValueAddServicesPresenter;
import com.zallelin.sufaka.presenter.impl.ValueAddServicesPresenter;
import com.zallelin.sufaka.uiview.IValueAddServicesView;

//增值服务
public class ValueAddServicesActivity extends MVPActivity<IValueAddServicesPresenter>
        implements IValueAddServicesView<ZzfwBean>, DialogPrompt.PromptOnClickListener,View.OnClickListener {


    private Unbinder unbinder;
    private static final String TAG = "ValueAddServicesActivity";
    @BindView(R.id.titie_szb)
    TextView titie_szb;

    @BindView(R.id.titie_faka)
    TextView titie_faka;

    @BindView(R.id.titie_lianwang)
    TextView titie_lianwang;

    @BindView(R.id.titie_wx)
    TextView titie_wx;

    @BindView(R.id.titie_line)
    TextView titie_line;

    @BindView(R.id.beian_right_tv)
    TextView beian_right_tv;
    @BindView(R.id.lianwang_right_tv)
    TextView lianwang_right_tv;
    @BindView(R.id.weixin_right_tv)
    TextView weixin_right_tv;
    @BindView(R.id.line_right)
    TextView line_right;

    @BindView(R.id.szb_beian_right_tv)
    TextView szb_beian_right_tv;

    @BindView(R.id.kafa_layout)
    LinearLayout kafa_layout;

    @BindView(R.id.lianwang_layout)
    LinearLayout lianwang_layout;

    @BindView(R.id.wx_layout)
    LinearLayout wx_layout;

    @BindView(R.id.line_layout)
    LinearLayout line_layout;

    /**
     * Starts as "0" and is set by ShowView to "0", "1" or "2"; it is sent as the "ssbType" extra
     * to SuBaoSongActivity.
     */
    private String newLwfxbsState = "0";
    private String newIsLwfxbs;
    /**
     * Holds "0"/"1"/"2" when written by ShowView or "01"/"02"/"00" when written by LinePayInfo; it
     * stays null while IsOnlinePay is "0" and is passed on as the "status" extra.
     */
    private String line_status;
    private DialogPrompt dialogPrompt;
    /**
     * Null until ShowView runs; taps on the lianwang and line rows read it, so those rows need
     * data to have arrived before they are tapped.
     */
    private  ZzfwBean ZzData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valueadd_services_activity);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the labels reflect any change made on a
        // screen opened from here.
        presenter.ZzfuSelector();
    }

    @Override
    protected IValueAddServicesPresenter createPresenter() {
        return new ValueAddServicesPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("增值服务");
        // The colour is ARGB: 0x8c alpha (140 of 255, about 55 percent) over black, so the titles
        // appear as translucent grey.
        titie_szb.setText(Html.fromHtml("<font color=#8c000000><big>速账本</big></font>"));
        titie_faka.setText(Html.fromHtml("<font color=#8c000000><big>速备案</big></font>"));
        titie_lianwang.setText(Html.fromHtml("<font color=#8c000000><big>速上报</big></font>"));
        titie_wx.setText(Html.fromHtml("<font color=#8c000000><big>开通微信会员卡</big></font>"));
        titie_line.setText(Html.fromHtml("<font color=#8c000000><big>速充值</big></font>"));
        kafa_layout.setOnClickListener(this);
        lianwang_layout.setOnClickListener(this);
        wx_layout.setOnClickListener(this);
        line_layout.setOnClickListener(this);
        // Read once from the application-wide state when the view is built and not re-read in
        // onResume.
        if ("1".equals(MyApplication.getInstance().SZB_STATE)) szb_beian_right_tv.setText("已开通");
        else szb_beian_right_tv.setText("未开通");
    }

    @Override
    public void confirm() {
        // Reached from the "去认证" prompt that onClick shows for uncertified merchants; it opens
        // MerchantInfo so the user can complete certification.
        dialogPrompt.dismiss();
        startActivity(new Intent(this,MerchantInfo.class));
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void ShowView(ZzfwBean zzfwBean) {
        ZzData = zzfwBean;
        //速备案
        if ("0".equals(zzfwBean.getBeianState())){
            beian_right_tv.setText("未认证 >");
        }else if ("1".equals(zzfwBean.getBeianState())){
            beian_right_tv.setText("审核中 >");
        }else {
            MyApplication.getInstance().SBA_STATE = "速备案已开通";
            beian_right_tv.setText("已认证 >");
        }
        //速上报
        if ("0".equals(zzfwBean.getIsLwfxbs())){
            newIsLwfxbs = "0";
            if ("0".equals(zzfwBean.getLwfxbsState())){
                newLwfxbsState = "0";
                lianwang_right_tv.setText("未开通 >");
            }else if ("1".equals(zzfwBean.getLwfxbsState())){
                newLwfxbsState = "1";
                lianwang_right_tv.setText("审核中 >");
            }else {
                newLwfxbsState = "2";
                MyApplication.getInstance().SSB_STATE = "速上报已开通";
                lianwang_right_tv.setText("已开通 >");
            }
        }else {
            newIsLwfxbs = "1";
            if ("0".equals(zzfwBean.getLwfxbsState())){
                newLwfxbsState = "0";
                lianwang_right_tv.setText("未开通 >");
            }else if ("1".equals(zzfwBean.getLwfxbsState())){
                newLwfxbsState = "1";
                lianwang_right_tv.setText("审核中 >");
            }else {
                newLwfxbsState = "2";
                MyApplication.getInstance().SSB_STATE = "速上报已开通";
                lianwang_right_tv.setText("已开通 >");
            }
        }
        //微信开通
        if ("0".equals(zzfwBean.getWxcardState())){
            weixin_right_tv.setText("未开通 >");
        }else if ("1".equals(zzfwBean.getWxcardState())){
            weixin_right_tv.setText("审核中 >");
        }else {
            weixin_right_tv.setText("已开通 >");

        }
        //线上支付
        if ("0".equals(zzfwBean.getIsOnlinePay())){
            line_right.setText("未开通 >");
        }else {
            if ("0".equals(zzfwBean.getOnlinePayState())){
                line_status = "0";
                line_right.setText("未开通 >");
            }else if ("1".equals(zzfwBean.getOnlinePayState())){
                line_status = "1";
                line_right.setText("审核中 >");
            }else {
                line_status = "2";
                line_right.setText("已开通 >");
            }
        }
    }

    @Override
    public void FaKaInfo() {
    }

    @Override
    public void LianWangInfo() {

    }

    @Override
    public void WxKaBaoInfo() {

    }

    @Override
    public void LinePayInfo(final SKType info) {
        // "01" leaves the label clickable and opens KHSMActivity with the three QR-code fields
        // under request code 1200. "02" and every other value clear that listener, so later taps
        // on the label do nothing.
        if ("01".equals(info.getQRCodePayStatus())){
            line_status = "01";
            line_right.setText("未认证 > ");
            line_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ValueAddServicesActivity.this,KHSMActivity.class);
                    intent.putExtra("QRCodePayStatus",info.getQRCodePayStatus());
                    intent.putExtra("QRCodePayBrief",info.getQRCodePayBrief());
                    intent.putExtra("QRCodePayDetails",info.getQRCodePayDetails());
                    ValueAddServicesActivity.this.startActivityForResult(intent,1200);
                }
            });
        }else if ("02".equals(info.getQRCodePayStatus())){
            line_status = "02";
            line_right.setText("审核中 > ");
            line_right.setTextColor(getResources().getColor(R.color.red_delete_color));
            line_right.setOnClickListener(null);
        }else {
            line_status = "00";
            line_right.setText("已开通 > ");
            line_right.setOnClickListener(null);
        }
    }

    private void NoAuthentication() {
        new AlertDialog(this).builder()
                .setMsg("商户信息尚未认证请先前往认证")
                .setPositiveButton("前往认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        }).show();
    }

    /**
     * One-button notice used for regional and prerequisite messages; the button's own listener is
     * empty.
     */
    private void AlertDialog(String msg) {
        new AlertDialog(this).builder()
                .setMsg(msg)
                .setNegativeButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void onClick(View view) {
        // A userRole of "02" blocks all four rows with an info-only prompt, before the tapped
        // row's ID is even looked at.
        if("02".equals(MyApplication.getInstance().userRole)){
            dialogPrompt = new DialogPrompt("普通员工没有查看增值服务权限",true);
            dialogPrompt.show(getSupportFragmentManager(),"ValueAddServicesActivity");
        }else {
            switch (view.getId()){
                case R.id.kafa_layout:
                    // Each row repeats the same gate: enterpriseStatus "01" shows a prompt whose
                    // confirm leads to MerchantInfo, "02" shows an under-review notice, and any
                    // other value lets the row proceed.
                    if("01".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能",false,"去认证","");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else if("02".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证审核中，请稍后再试",true);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else {
                        startActivity(new Intent(this, FaKaBeiAnLianWang.class).putExtra("mName", "速备案"));
                    }
                    break;
                case R.id.lianwang_layout:
                    if("01".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能",false,"去认证","");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else if("02".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证审核中，请稍后再试",true);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else {
                        // Only an IsLwfxbs of exactly "1" opens the service, passing the state
                        // derived in ShowView; anything else shows the regional notice.
                        if (ZzData == null) break;
                        if("1".equals(ZzData.getIsLwfxbs())){
                            startActivity(new Intent(this, SuBaoSongActivity.class)
                                    .putExtra("ssbType",newLwfxbsState));
                        }else {
                            AlertDialog("\n 很抱歉，只有上海地区才可以开通速报送服务 \n ");
                        }
                    }
                    break;
                case R.id.wx_layout:
                    if("01".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能",false,"去认证","");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else if("02".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证审核中，请稍后再试",true);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else {
                        startActivity(new Intent(this, FaKaBeiAnLianWang.class).putExtra("mName", "开通微信会员卡"));
                    }
                    break;
                case R.id.line_layout:
                    if("01".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能",false,"去认证","");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else if("02".equals(MyApplication.getInstance().enterpriseStatus)){
                        dialogPrompt = new DialogPrompt("认证审核中，请稍后再试",true);
                        dialogPrompt.show(getSupportFragmentManager(),"TEST");
                    }else {
                        // Only an IsOnlinePay of "1" opens the page, passing the current
                        // line_status so the next screen sees the same state as this row's label.
                        if (ZzData == null) break;
                        if ("1".equals(ZzData.getIsOnlinePay())) {
                            startActivity(new Intent(this, FaKaBeiAnLianWang.class)
                                    .putExtra("status",line_status)
                                    .putExtra("mName", "线上支付"));
                            Log.i("status == ",""+line_status);
                        } else {
                            AlertDialog("\n 很抱歉，你还未进行速备案or速上报服务，请先前往开通 \n ");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
