/*
 * Shows the merchant's notices in a list whose rows offer a delete action, with an action-bar
 * entry that opens the notice editor. Every resume requests page pageNo with pageSize items, so
 * returning from EditGonGaoActivity reloads the list. A non-empty result replaces mList and
 * rebuilds the adapter in initDates. An empty result only shows a "no notices" toast and leaves
 * the current list as it is.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.ShangHuGongGaoAdapter;
import com.zallelin.sufaka.model.NoticeList;
import com.zallelin.sufaka.presenter.IShangHuGongGaoPresenter;
import com.zallelin.sufaka.presenter.impl.ShangHuGongGaoPresenter;
import com.zallelin.sufaka.uiview.IShangHuGongGaoView;
import com.zallelin.sufaka.view.DeleteRecyclerView;
import com.zallelin.sufaka.view.OnItemClickListener;

import java.util.ArrayList;

/**
 * 商户公告界面
 */
public class ShangHuGongGaoActivity extends MVPActivity<IShangHuGongGaoPresenter> implements IShangHuGongGaoView, View.OnClickListener {
    private DeleteRecyclerView recyclerView;
    private ShangHuGongGaoAdapter mAdapter;
    private ArrayList<NoticeList.results> mList;
    /**
     * Never changed in this class, so every request asks for page 1 with 10 items.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getList(pageNo,pageSize);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shanghugonggao_activity);
        initView();
    }

    @Override
    protected IShangHuGongGaoPresenter createPresenter() {
        return new ShangHuGongGaoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("商户公告");
        // Registers this activity as the click handler for the right-hand action-bar text, which
        // onClick matches by R.id.actionbar_text.
        showRightText("发布公告" ,this);
    }

    /**
     * Runs only after a non-empty result; before that, recyclerView and mAdapter stay null.
     */
    public void initDates() {
        recyclerView = (DeleteRecyclerView) findViewById(R.id.id_item_remove_recyclerview);
        mAdapter = new ShangHuGongGaoAdapter(this, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteClick(int position) {

                // Asks the presenter to delete the notice at this position of mList, then removes
                // its row from the adapter, which shares mList.
                presenter.deleteList(mList.get(position).getNoticeId());
                mAdapter.removeItem(position);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_text:
                startActivity(new Intent(this,EditGonGaoActivity.class));
                break;
        }
    }

    @Override
    public void getListOK(NoticeList list) {
        Log.i("list == ", "" + list.getResults().size());
        // An empty page returns early with a toast, so mList and the adapter keep their earlier
        // contents.
        if (list.getResults().size() == 0){
            Toast.makeText(this,"暂无公告",Toast.LENGTH_SHORT).show();
        }else {
            mList = list.getResults();
            initDates();
        }
    }

    @Override
    public void getPushListOK() {
    }

    @Override
    public void getDeleteListOK() {
    }
}
