/*
 * Shows the service statement and lets the user apply when the service status allows it. initView
 * binds a WeChatServiceInfo that holds only an image source. Each resume asks the presenter for
 * the current info, and reqResult rebinds the layout, stores serviceStatus and restyles the apply
 * button. onClick opens either the apply screen or the records screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityServiceStatementBinding;
import com.zallelin.sufaka.model.WeChatBaseBean;
import com.zallelin.sufaka.model.WeChatServiceInfo;
import com.zallelin.sufaka.presenter.IWeChatPresenter;
import com.zallelin.sufaka.presenter.impl.WeChatPresenter;
import com.zallelin.sufaka.uiview.IWeChatActivityView;
import com.zallelin.sufaka.utils.StrHelper;

/**
 * 服务声明
 */
public class ServiceStatementActivity extends MVPActivity<IWeChatPresenter> implements View.OnClickListener,IWeChatActivityView<WeChatBaseBean> {

    ActivityServiceStatementBinding serviceStatementBinding;
    /**
     * Null until the first reqResult; while it is null, tapping apply does nothing.
     */
    private String serviceStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceStatementBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_statement);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The info is requested on every resume, so the layout and status are refreshed each time
        // the screen returns.
        presenter.reqWeChatServiceInfo();
    }

    @Override
    protected IWeChatPresenter createPresenter() {
        return new WeChatPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("服务声明");
        // The right-side text uses this activity as its listener, and onClick matches it by the
        // actionbar_text id.
        showRightText("记录",this);
        WeChatServiceInfo weChatServiceInfo = new WeChatServiceInfo();
        weChatServiceInfo.setServiceImgSrc("http://h.hiphotos.baidu.com/image/pic/item/e824b899a9014c0899ee068a067b02087af4f4cc.jpg");
        serviceStatementBinding.setWeChatServiceInfo(weChatServiceInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyBtn:
                // Only status "0" opens the apply screen; "1", "2", empty or missing status ignore
                // the tap.
                if (StrHelper.isEmpty(serviceStatus) || !StrHelper.equals(serviceStatus, "0")) {
                    return;
                }
                startActivity(new Intent(this, ApplyFileActivity.class));
                break;
            case R.id.actionbar_text:
                startActivity(new Intent(this, ServiceRecordActivity.class));
                break;
        }

    }

    @Override
    public void reqWeChatResult(String tag) {

    }

    @Override
    public void reqResult(WeChatBaseBean weChatBaseBean, String tag) {
        try {
            // A response that is not a WeChatServiceInfo throws in this cast. The exception is
            // only printed, and the previous status and binding stay in place.
            WeChatServiceInfo weChatServiceInfo = (WeChatServiceInfo) weChatBaseBean;
            if (weChatServiceInfo != null) {
                // The status is saved before rebinding, so the apply button's click check uses the
                // latest value.
                serviceStatus = weChatServiceInfo.getServiceStatus();
                serviceStatementBinding.setWeChatServiceInfo(weChatServiceInfo);


                // Statuses "1" and "2" each get their own button style; "0" and any other value
                // keep the button's current background.
                if (!StrHelper.isEmpty(serviceStatus)) {
                    if (StrHelper.equals(serviceStatus, "1")) {
                        // Only the background changes here; the text color stays as it was.
                        serviceStatementBinding.applyBtn.setBackgroundResource(R.drawable.common_btn_bg_no);
                    } else if (StrHelper.equals(serviceStatus, "2")) {
                        serviceStatementBinding.applyBtn.setBackgroundResource(R.drawable.common_btn_blue_bg);
                        serviceStatementBinding.applyBtn.setTextColor(getResources().getColor(R.color.money_blue_color));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
