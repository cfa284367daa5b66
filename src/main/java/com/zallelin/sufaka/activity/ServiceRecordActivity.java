/*
 * Shows the service statement records, loaded once when the screen is created. onCreate sets up
 * the RecyclerView with a ServiceRecordAdapter and asks the presenter for the records. The
 * presenter answers through reqResult, which hands the records to the adapter.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.ServiceRecordAdapter;
import com.zallelin.sufaka.databinding.ActivityServiceRecordBinding;
import com.zallelin.sufaka.model.WeChatBaseBean;
import com.zallelin.sufaka.model.WeChatServiceRecord;
import com.zallelin.sufaka.presenter.IWeChatPresenter;
import com.zallelin.sufaka.presenter.impl.WeChatPresenter;
import com.zallelin.sufaka.uiview.IWeChatActivityView;

/**
 * 服务声明记录
 */
public class ServiceRecordActivity extends MVPActivity<IWeChatPresenter> implements IWeChatActivityView<WeChatBaseBean> {

    ActivityServiceRecordBinding serviceRecordBinding;
    private ServiceRecordAdapter serviceRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceRecordBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_record);
        initView();
        // The request comes after initView, so the adapter exists whenever reqResult uses it.
        presenter.reqWeChatServiceRecord();
    }

    @Override
    protected IWeChatPresenter createPresenter() {
        return new WeChatPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("记录");
        serviceRecordAdapter = new ServiceRecordAdapter(this, R.layout.service_record_item_layout);
        // The reversed layout draws the first record at the bottom.
        serviceRecordBinding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        serviceRecordBinding.recycleView.setAdapter(serviceRecordAdapter);
    }

    /**
     * Required by the view interface; nothing in this screen uses it.
     */
    @Override
    public void reqWeChatResult(String tag) {

    }

    @Override
    public void reqResult(WeChatBaseBean weChatBaseBean, String tag) {
        try {
            WeChatServiceRecord weChatServiceRecord = (WeChatServiceRecord) weChatBaseBean;
            if (weChatServiceRecord != null) {
                serviceRecordAdapter.setDatas(weChatServiceRecord.getRecords());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
