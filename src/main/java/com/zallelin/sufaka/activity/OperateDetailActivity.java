/*
 * Lists operating manuals in the RecyclerView provided by CommonListActivity and opens a chosen
 * manual's URL in WebViewAty. initView builds OperateDetailAdapter, turns off pull-to-refresh and
 * makes a single request. The presenter's reply comes back through refreshView, which replaces the
 * adapter's data.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.OperateDetailAdapter;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.model.ManualList;
import com.zallelin.sufaka.presenter.ICommonActivityPresenter;
import com.zallelin.sufaka.presenter.impl.CommonActivityPresenter;
import com.zallelin.sufaka.uiview.ICommonActivityView;

/**
 * 操作说明
 */
public class OperateDetailActivity extends CommonListActivity<ICommonActivityPresenter> implements ICommonActivityView<ManualList>, CallBackListener<ManualList.RecordsBean> {

    private OperateDetailAdapter operateDetailAdapter;

    @Override
    protected ICommonActivityPresenter createPresenter() {
        return new CommonActivityPresenter<>(this);
    }

    @Override
    protected void initView() {
        setTitle("操作说明");
        // The activity itself is passed in as the CallBackListener, whose callBackResult opens the
        // manual it is given.
        operateDetailAdapter = new OperateDetailAdapter(this, R.layout.item_manual, this);
        bindingView.recycleView.setAdapter(operateDetailAdapter);
        bindingView.recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is switched off, so the single request below is the only load.
        bindingView.swipeRefreshLayout.setEnabled(false);
        presenter.reqDataList(1000, 0, 0, null);
    }


    @Override
    public void refreshView(ManualList list) {
        // Only getRecords() is used, and the adapter's previous data is replaced rather than
        // extended.
        operateDetailAdapter.setDatas(list.getRecords());
        operateDetailAdapter.notifyDataSetChanged();
    }



    @Override
    public void callBackResult(ManualList.RecordsBean bean) {
        // The record's URL and name go to WebViewAty as the "url" and "title" extras.
        startActivity(new Intent(this,WebViewAty.class).putExtra("url",bean.getManualUrl()).putExtra("title",bean.getName()));

    }
}
