/*
 * Confirmation step for a networked-issuance filing service. onResume loads the merchant's cost
 * info for the type passed in the intent, and reqResult stores the protocol link, payment flag,
 * fees, deadline and contact number in fields. The submit button needs the agreement box ticked.
 * It then sends the user either to payment with those values, or straight to the presenter's apply
 * call when no payment is needed. reqResult2 handles the apply result by opening the success
 * screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.AlertDialog;
import com.zallelin.sufaka.model.LwbsProxyCostInfo;
import com.zallelin.sufaka.presenter.IFaKaBeiAnConfirmPresenter;
import com.zallelin.sufaka.presenter.impl.FaKaBeiAnConfirmPresenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnConfirmView;

public class LianWangBaoSongConfirmActivity extends MVPActivity<IFaKaBeiAnConfirmPresenter> implements IFaKaBeiAnConfirmView<LwbsProxyCostInfo> {


    @BindView(R.id.radio_btn)
    CheckBox radio_btn;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.xieyi_tv)
    TextView xieyi_tv;
    @BindView(R.id.ktdx_layout)
    LinearLayout ktdx_layout;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etTel)
    TextView etTel;
    /**
     * The "type" intent extra. It stays null when the extra is missing and is still passed to
     * PoxyCostInfo.
     */
    private String mType;
    private String lwfxbsProtocol;
    /**
     * "1" means payment is needed. Any other non-null value sends the user down the free path;
     * while it is still null before reqResult runs, submit does nothing.
     */
    private String isPayRequired;
    private String serviceAmt;
    private String expressAmt;
    private String deadline;
    private String lwfxbsContactNum;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lianwangbaosong_confirm_activity);
        ButterKnife.bind(this);
        getPramas();
        initView();
    }

    @Override
    protected IFaKaBeiAnConfirmPresenter createPresenter() {
        return new FaKaBeiAnConfirmPresenter(this);
    }

    private void getPramas() {
        if (intent != null && intent.hasExtra("type")) {
            mType = intent.getStringExtra("type");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume, not only in onCreate, so the stored cost fields are refreshed
        // each time the screen comes back.
        presenter.PoxyCostInfo(mType);
    }
    @Override
    protected void initView() {
        setTitle("信息确认");
    }

    @OnClick({R.id.btn, R.id.ktdx_layout, R.id.xieyi_tv,R.id.radio_btn})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn: {
                if (radio_btn.isChecked()) {
                    if (isPayRequired == null) {
                        break;
                    }
                    // The fees, deadline and contact number forwarded here are the values
                    // reqResult saved.
                    if ("1".equals(isPayRequired)) {
                        startActivity(new Intent(LianWangBaoSongConfirmActivity.this, PayConfirmActivity.class)
                                .putExtra("type", "lwbs")
                                .putExtra("deadline", deadline)
                                .putExtra("lwfxbsContactNum", lwfxbsContactNum)
                                .putExtra("serviceAmt", serviceAmt)
                                .putExtra("expressAmt", expressAmt));
                        finish();
                    }else {
                        // Applies without an invoice: invoiceNeed "0" and empty invoice and
                        // address fields, with only the contact number filled in.
                        confirmLwbsApply(lwfxbsContactNum,"0","","","","","");
                    }

                } else {
                    // Tapping submit without ticking the agreement only shows a notice and changes
                    // nothing.
                    AlertDialog("\n 请先阅读并同意 \n 《联网发行报送协议》 \n ");
                }
                break;
            }


            case R.id.ktdx_layout: {
                startActivity(new Intent(this, MerchantInfo.class));
                break;
            }
            case R.id.radio_btn:{
                // The checkbox has toggled before this click handler runs, so the button color
                // shows the new state: blue when ticked, grey when not.
                if (radio_btn.isChecked()){
                    btn.setBackgroundResource(R.drawable.common_btn_bg_blue);
                }else {
                    btn.setBackgroundResource(R.drawable.common_btn_bg_hui);
                }
                break;
            }
            case R.id.xieyi_tv: {
                Log.i("阅读-- ", "协议");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = null;
                // Opens the protocol link from the server when there is one, otherwise a fixed
                // default page, in whatever app handles ACTION_VIEW.
                if (!"".equals(lwfxbsProtocol) && lwfxbsProtocol != null) {
                    content_url = Uri.parse(lwfxbsProtocol);
                } else {
                    content_url = Uri.parse("http://www.merchant-portal.example/");
                }
                intent.setData(content_url);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void reqResult(LwbsProxyCostInfo lwbsProxyCostInfo,String tag) {
        // A null response leaves every earlier value and the on-screen fields unchanged.
        if (lwbsProxyCostInfo != null) {
            lwfxbsProtocol = lwbsProxyCostInfo.getLwfxbsProtocol();
            isPayRequired = lwbsProxyCostInfo.getIsPayRequired();
            serviceAmt = lwbsProxyCostInfo.getServiceAmt();
            expressAmt = lwbsProxyCostInfo.getExpressAmt();
            deadline = lwbsProxyCostInfo.getDeadline();
            lwfxbsContactNum=lwbsProxyCostInfo.getContactNum();
            etName.setText(lwbsProxyCostInfo.getEnterpriseName());
            etTel.setText(lwbsProxyCostInfo.getContactNum());
        }
    }
    @Override
    public void reqResult2() {
        Intent resultIntent=new Intent(this, PayOkActivity.class);
        // Tells the success screen that no payment took place and which flow finished.
        resultIntent.putExtra("isPayRequired","0");
        resultIntent.putExtra("payType","confirmLianWangApply");
        startActivity(resultIntent);
        finish();
    }
    private void confirmLwbsApply(String contractNum,String invoiceNeed,String invoiceTitle,String taxCode,String linkMan,String address,String phone){
        presenter.confirmLwbsApply(contractNum,invoiceNeed,invoiceTitle,taxCode,linkMan,address,phone);
    }
    private void AlertDialog(String msg) {
        new AlertDialog(this).builder().setMsg(msg).setNegativeButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }
}
