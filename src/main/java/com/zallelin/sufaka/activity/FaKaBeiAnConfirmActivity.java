/*
 * Shows the fee and contact details for a card filing request, lets the user pick a filing
 * category, and then either moves to payment or submits the request directly. onCreate reads the
 * "type" extra and builds the category picker. Every onResume asks the presenter for cost info,
 * which arrives in reqResult and fills the fee fields, phone and e-mail. The next button branches
 * on isPayRequired from that response, and a direct submission goes through the presenter, whose
 * success comes back through reqResult2.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.model.ProxyCostInfo;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.presenter.IFaKaBeiAnConfirmPresenter;
import com.zallelin.sufaka.presenter.impl.FaKaBeiAnConfirmPresenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnConfirmView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.WheelPopupWindow;

import java.util.List;

/**
 * 发卡备案确认页
 */

public class FaKaBeiAnConfirmActivity extends MVPActivity<IFaKaBeiAnConfirmPresenter> implements IFaKaBeiAnConfirmView<ProxyCostInfo>{
    /**
     * Read from the "type" extra; it stays null when the extra is absent and is passed unchanged
     * to the cost request.
     */
    private String mType;

    @BindView(R.id.tvduixiang)
    TextView tvduixiang;
    @BindView(R.id.next_btn)
    TextView next_btn;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.et_mail)
    EditText etMail;


    /**
     * 是否需要支付
     * 1:需要 ；0：不需要
     */
    private String isPayRequired;

    /**
     * 服务费
     */
    private String serviceAmt;
    /**
     * 快递费
     */
    private String expressAmt;

    /**
     * 备案行业类目选择控件
     */
    private WheelPopupWindow popupWindow;
    /**
     * Set only by a confirmed picker selection; the id drives the checks and the request, while
     * the name is the label shown on screen.
     */
    private String primaryCategoryId;
    private String primaryCategoryName;
    private String categoryResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fakabeian_confirm_activity);
        ButterKnife.bind(this);

        // Must run before onResume, which sends mType to the presenter.
        getPramas();
        initView();
    }

    private void getPramas() {
        if (intent != null && intent.hasExtra("type")){
            mType = intent.getStringExtra("type");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen fetches the costs again and overwrites
        // the phone field, and the e-mail field when the response has one.
        presenter.PoxyCostInfo(mType);
    }

    @Override
    protected IFaKaBeiAnConfirmPresenter createPresenter() {
        return new FaKaBeiAnConfirmPresenter(this);
    }

    @OnClick({R.id.tvduixiang,R.id.next_btn})
    void onclick(View v){
        switch (v.getId()) {
            case R.id.tvduixiang:
                popupWindow.show();
                break;
            case R.id.next_btn:
                // email is reused by the direct submission below; tel is only logged, and both
                // branches read etTel again.
                String tel = etTel.getText().toString().trim();
                String email = etMail.getText().toString();
                Log.i("tel == > ",""+tel);
                Log.i("email == > ",""+email);


                // For example, isPayRequired "1" validates, passes fees, contact data and category
                // to PayConfirmActivity, and closes this screen. Any other non-null value checks the
                // category, the phone and any e-mail typed (an empty one is allowed), then submits
                // with fee type "0" and empty strings for the remaining five arguments. While it is
                // still null before the first response, the tap does nothing.
                if (isPayRequired == null) {
                    break;
                }
                if ("1".equals(isPayRequired)){
                    if (ver()){
                        startActivity(new Intent(this,PayConfirmActivity.class)
                                .putExtra("type","fkba")
                                .putExtra("serviceAmt",serviceAmt)
                                .putExtra("expressAmt",expressAmt)
                                .putExtra("beianContactNum",etTel.getText().toString())
                                .putExtra("email",etMail.getText().toString())
                                .putExtra("primaryCategoryId",primaryCategoryId)
                                .putExtra("primaryCategoryName",primaryCategoryName));
                        finish();
                    }

                }else {
                    if (ver()){
                        confirmBeiAnApply(primaryCategoryId,etTel.getText().toString(),email,"0","","","","","");
                    }
                }


                break;
        }
    }

    @Override
    public void reqResult(ProxyCostInfo costInfo,String tag) {
        // A null response leaves all previous values unchanged.
        if (costInfo != null) {
            isPayRequired = costInfo.getIsPayRequired();
            serviceAmt = costInfo.getServiceAmt();
            expressAmt = costInfo.getExpressAmt();
            etTel.setText(costInfo.getBeianContactNum());

            Log.i("Email == > ",""+costInfo.getEmail());
            // An empty e-mail leaves the field text as it is and shows a hint instead.
            if (costInfo.getEmail() != null && !"".equals(costInfo.getEmail())){
                etMail.setText(costInfo.getEmail());
            }else {
                etMail.setHint("请输入邮箱");
            }
        }
    }

    @Override
    public void reqResult2() {
        // Opens PayOkActivity with extras marking that no payment was involved and naming the
        // request type, then closes this screen.
        Intent resultIntent = new Intent(this,PayOkActivity.class);
        resultIntent.putExtra("isPayRequired","0");
        resultIntent.putExtra("payType","confirmBeiAnApply");
        startActivity(resultIntent);
        finish();

    }

    /**
     * Passes the nine strings to the presenter in the same order; since all are strings,
     * correctness depends only on their position.
     */
    private void confirmBeiAnApply(String beian_lx,String beian_sj,String beian_email,String feeType,String kaipiaifs,String kaipai_gsmc,String kaipai_gsrbh,String feeType2,String youjijiesu){
        presenter.confirmBeiAnApply(beian_lx,beian_sj,beian_email,feeType,kaipiaifs,kaipai_gsmc,kaipai_gsrbh,feeType2,youjijiesu);
    }



    @Override
    protected void initView() {
        setTitle("信息确认");

        popupWindow = new WheelPopupWindow(this,1);

        // The picker's first wheel is filled from DataFactory; the callback below returns an empty
        // array for any selection.
        popupWindow.setmFirstWheelData(DataFactory.pruductBeiAnWheelData());
        popupWindow.setCallBackListener(new WheelPopupWindow.WheelCallBackListener() {
            @Override
            public WheelDataBean[] getWheelDataBean(WheelDataBean firstWheelData, WheelDataBean secondWheelData,int position) {

                return new WheelDataBean[0];
            }

            @Override
            public void onConfirm(List<WheelDataBean> mData, int type) {
                if((mData != null) && (mData.size() > 0)) {
                    if (type==1) {
                        WheelDataBean wheelDataBean = mData.get(0);
                        primaryCategoryId = wheelDataBean.getDataCode();
                        primaryCategoryName = wheelDataBean.getDataValue();

                    }
                }
                // Checked even when mData was empty, so confirming without data applies the
                // previous choice again; the label is also stored in MyApplication's
                // chooseBeiAnResult.
                if(!StrHelper.isEmpty(primaryCategoryId)) {
                    categoryResult = primaryCategoryName ;
                    MyApplication.getInstance().chooseBeiAnResult = categoryResult;
                    tvduixiang.setText(categoryResult);
                    Log.i("最终选择好的类目 === > ",""+MyApplication.getInstance().chooseBeiAnResult);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 验证信息
     * @return 信息是否有效
     *
     */
    private boolean ver(){
        boolean onlyOne = true;

        // Only the first failing check shows a toast, in the order category, phone, e-mail. The
        // category counts as chosen when either the id or the name is set. Without payment the
        // e-mail may be left empty; one that is typed is still checked.
        if ((StrHelper.isEmpty(primaryCategoryName)) && (StrHelper.isEmpty(primaryCategoryId))) {
            ToastUtil.showToast("请选择备案对象");
            onlyOne = false;
        }else {
            if (!StrHelper.verPhone(etTel.getText().toString())){
                ToastUtil.showToast("请确认正确手机号");
                onlyOne = false;
            }else {
                String mail = etMail.getText().toString();
                if (("1".equals(isPayRequired) || !StrHelper.isEmpty(mail)) && !StrHelper.verIsMail(mail)){
                    ToastUtil.showToast("请输入正确的邮箱");
                    onlyOne = false;
                }
            }

        }
        return onlyOne;
    }

}
