/*
 * Shows one service's status screen. onCreate binds the views, reads the optional "ssbType" extra
 * from the inherited intent, and initView uses that value to choose button text, row labels and
 * which rows respond to clicks. Every onResume asks the presenter for data through
 * getLianWangData, and the presenter answers through reqResult with the tag "reqLwServiceInfo".
 * That answer caches fields from LwServiceInfo and relabels the button and date. onClick reads
 * those cached fields when it starts the next screens, so a row tapped before the first answer
 * passes null extras.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.LwServiceInfo;
import com.zallelin.sufaka.presenter.IFaKaBeiAnLianWangPresenter;
import com.zallelin.sufaka.presenter.impl.FaKaBeiAnLianWangPresenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnLianWangView;
import com.zallelin.sufaka.utils.StrHelper;

public class SuBaoSongActivity extends com.zallelin.sufaka.activity.MVPActivity<IFaKaBeiAnLianWangPresenter> implements
        IFaKaBeiAnLianWangView<Object>, View.OnClickListener{

    @BindView(R.id.serviceContent) TextView serviceContent;
    @BindView(R.id.jzri_data) TextView jzri_data;
    @BindView(R.id.lwbs_name) TextView lwbs_name;
    @BindView(R.id.lwxx_layout) LinearLayout lwxx_layout;
    @BindView(R.id.lssh_name) TextView lssh_name;
    @BindView(R.id.lssj_layout) LinearLayout lssj_layout;
    @BindView(R.id.rcyysj_name) TextView rcyysj_name;
    @BindView(R.id.rcyysj_layout) LinearLayout rcyysj_layout;
    @BindView(R.id.weixin_name) TextView weixin_name;
    @BindView(R.id.jdyysj_layout) LinearLayout jdyysj_layout;
    @BindView(R.id.centre_btn) TextView centre_btn;
    @BindView(R.id.centre_btn2) TextView centre_btn2;
    /**
     * Comes from the "ssbType" extra. It stays null when the extra is missing, and initView treats
     * null like any value other than "1" or "2".
     */
    private String ssbType;
    /**
     * Copied from the last LwServiceInfo and passed on to JiDuShangBao. It is false until the
     * first answer arrives.
     */
    private boolean isReporting;
    private LwServiceInfo lwServiceInfo;
    private String logo;
    private String name;
    private String UpHistoryUrl;
    private String uniqueQueryUrl;
    /**
     * Set in reqResult. Because it is public and static, it keeps the last amount across instances
     * and can be read without a reference to this activity.
     */
    public static String serviceAmt;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the views are already bound and initView has set the
        // defaults that reqResult later overwrites. Requesting on every resume also refreshes the
        // screen after returning from a child screen.
        presenter.getLianWangData();
    }

    private void getParams_2() {
        // intent is an inherited field. The extra is read only when present, so ssbType otherwise
        // keeps its previous value, which is null on first creation.
        if (intent != null) {
            if (intent.hasExtra("ssbType")) {
                ssbType = intent.getStringExtra("ssbType");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subaosong_activity);
        ButterKnife.bind(this);
        // Must run before initView, which branches on ssbType.
        getParams_2();
        initView();
    }

    @Override
    protected IFaKaBeiAnLianWangPresenter createPresenter() {
        // The presenter is handed this view so that it can call reqResult back.
        return new FaKaBeiAnLianWangPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This id is the right-hand action bar text registered by showRightText in initView,
            // so it works in every ssbType branch.
            case R.id.actionbar_text:
                startActivity(new Intent(this, WxServiceRecordActivity.class)
                        .putExtra("type", "lwbsRecord"));
                break;
            case R.id.centre_btn://申请开通
                startActivity(new Intent(this, LianWangBaoSongConfirmActivity.class)
                        .putExtra("type", "lwbs"));
                break;
            case R.id.lwxx_layout://联网信息
                // Passes values captured in reqResult. uniqueQueryUrl is only set when the status
                // is neither "0" nor "1", so otherwise it is null here.
                startActivity(new Intent(this, LwfxIdentificationActivity.class)
                        .putExtra("uniqueQueryUrl", uniqueQueryUrl)
                        .putExtra("name", name)
                        .putExtra("logo", logo));
                break;
            case R.id.lssj_layout://历史数据
                startActivity(new Intent(this, UpHistoryData.class)
                        .putExtra("UpHistoryUrl", UpHistoryUrl));
                Log.i("UpHistoryUrl == ", "" + UpHistoryUrl);
                break;
            case R.id.rcyysj_layout://日常运营数据
                startActivity(new Intent(this, SSBSXActivity.class));
                break;
            case R.id.jdyysj_layout://季度运营数据
                startActivity(new Intent(this, JiDuShangBao.class)
                        .putExtra("isReporting", isReporting));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("速报送");
        showRightText("记录", this);
        // "2" shows centre_btn, colours the four labels "#3482FF" and makes all four rows
        // clickable. "1" shows only centre_btn2, with no listener on any row or button. Any other
        // value, null included, shows centre_btn as the only clickable control, and it leads to
        // LianWangBaoSongConfirmActivity.
        if ("2".equals(ssbType)) {
            centre_btn.setVisibility(View.VISIBLE);
            centre_btn2.setVisibility(View.GONE);
            centre_btn.setText("续费");
            jzri_data.setText("截止至:");
            lwbs_name.setText("查看");
            lwbs_name.setTextColor(Color.parseColor("#3482FF"));
            lssh_name.setText("下载模板");
            lssh_name.setTextColor(Color.parseColor("#3482FF"));
            rcyysj_name.setText("导出记录");
            rcyysj_name.setTextColor(Color.parseColor("#3482FF"));
            weixin_name.setText("上报数据");
            weixin_name.setTextColor(Color.parseColor("#3482FF"));
            lwxx_layout.setOnClickListener(this);
            lssj_layout.setOnClickListener(this);
            rcyysj_layout.setOnClickListener(this);
            jdyysj_layout.setOnClickListener(this);
            centre_btn.setOnClickListener(this);
            centre_btn2.setOnClickListener(null);
        } else if ("1".equals(ssbType)) {
            centre_btn.setVisibility(View.GONE);
            centre_btn2.setVisibility(View.VISIBLE);
            jzri_data.setText("");
            lwbs_name.setText("未开通");
            lssh_name.setText("未开通");
            rcyysj_name.setText("未开通");
            weixin_name.setText("未开通");
            lwxx_layout.setOnClickListener(null);
            lssj_layout.setOnClickListener(null);
            rcyysj_layout.setOnClickListener(null);
            jdyysj_layout.setOnClickListener(null);
            centre_btn.setOnClickListener(null);
            centre_btn2.setOnClickListener(null);
        } else {
            centre_btn.setVisibility(View.VISIBLE);
            centre_btn2.setVisibility(View.GONE);
            centre_btn.setText("申请开通");
            jzri_data.setText("");
            lwbs_name.setText("未开通");
            lssh_name.setText("未开通");
            rcyysj_name.setText("未开通");
            weixin_name.setText("未开通");
            lwxx_layout.setOnClickListener(null);
            lssj_layout.setOnClickListener(null);
            rcyysj_layout.setOnClickListener(null);
            jdyysj_layout.setOnClickListener(null);
            centre_btn.setOnClickListener(this);
            centre_btn2.setOnClickListener(null);
        }

    }

    @Override
    public void reqResult(Object object, String tag) {
        // Only this tag is handled; results with any other tag are ignored.
        if ("reqLwServiceInfo".equals(tag)) {
            // The cast assumes that the presenter sends an LwServiceInfo with this tag.
            lwServiceInfo = (LwServiceInfo) object;
            serviceContent.setText(lwServiceInfo.getServiceContent());
            isReporting = lwServiceInfo.isReporting();
            name = lwServiceInfo.getUniqueNo();
            logo = lwServiceInfo.getUniqueLogoSrc();
            UpHistoryUrl = lwServiceInfo.getHistoryTplDownloadUrl();
            serviceAmt = lwServiceInfo.getServiceAmt();//需缴费用
            if (lwServiceInfo != null) {
                String lwStatus = lwServiceInfo.getServiceStatus();
                // An empty status leaves the initView labels in place. For "0", serviceAmt and a
                // yearly unit are appended to the button text, so an amount of "99" gives
                // "申请开通99元/年". "1" changes nothing. Any other status writes the effective date
                // into jzri_data and stores uniqueQueryUrl.
                if (!StrHelper.isEmpty(lwStatus)) {
                    //未开通
                    if (StrHelper.equals(lwStatus, "0")) {
                        // This replaces whatever initView put on centre_btn, including the "续费"
                        // text of the "2" branch.
                        centre_btn.setText("申请开通" + serviceAmt+"元/年");
                    } else if (!StrHelper.equals(lwStatus, "1")) {
                        jzri_data.setText("截止至：" + lwServiceInfo.getEffectiveDate());
                        uniqueQueryUrl = lwServiceInfo.getUniqueQueryUrl();
                    }
                }
            }
        }

    }


}
