/*
 * Shows the detail entries for one day, store and user, and reloads them every time the screen
 * resumes. onCreate binds the RecyclerView. onResume reads the yMonthDay, storeId and bizUserId
 * extras and asks the presenter for the list, and the presenter hands back the result through
 * setList. Tapping an entry opens the detail screen with the entry's string form.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.MxAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.model.ParticularsBean;
import com.zallelin.sufaka.presenter.ISXMX_ActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SXMX_ActivityPresenter;
import com.zallelin.sufaka.uiview.ISXMX_ActivityView;

import java.util.ArrayList;

public class SXMX_Activity extends MVPActivity<ISXMX_ActivityPresenter> implements ISXMX_ActivityView, OnRecyclerViewItemClickListener {

    /**
     * ButterKnife binds this in onCreate, so it is null until bind has run.
     */
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private ArrayList<ParticularsBean> mList = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private MxAdapter mAdapter;
    private String yMonthDay, storeId, bizUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sxmx_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        // The extras are read again before each request, so every resume sends the current field
        // values.
        getParams_2();
        Log.i("storeId ", "  =========== >" + storeId);
        Log.i("bizUserId ", "  =========== >" + bizUserId);
        // This is called on every return to the screen, not only at creation.
        presenter.getList(yMonthDay, storeId, bizUserId);
        super.onResume();
    }

    @Override
    protected ISXMX_ActivityPresenter createPresenter() {
        return new SXMX_ActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("明细");
    }

    private void getParams_2() {
        // This reads the inherited intent without a null check; any missing extra stays null and
        // is passed to the presenter as null.
        yMonthDay = intent.getStringExtra("yMonthDay");
        storeId = intent.getStringExtra("storeId");
        bizUserId = intent.getStringExtra("bizUserId");
        Log.i("yMonthDay", "" + yMonthDay);
        Log.i("storeId", "" + storeId);
        Log.i("bizUserId", "" + bizUserId);
    }

    @Override
    public void setList(Object list) {
        if (list != null) {
            // The cast throws ClassCastException if the presenter passes any other type.
            mList.clear();
            mList.add((ParticularsBean) list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            mAdapter = new MxAdapter(mList, this);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, Object data) {
        // The same string form of the clicked data is sent as both the orderId and the intent_type
        // extra.
        startActivity(new Intent(this, LSDetailActivity.class).putExtra("orderId", data.toString())
                .putExtra("intent_type", data.toString())
        );
        Log.i("orderId == ", "" + data.toString());
    }

}
