/*
 * Shows the couponsBk entries passed in under the list_type extra, using UnBkHyAdapter. It uses
 * the same layout, title and steps as Transmission_BKActivity and differs only in the adapter.
 * Binding and reading the extras both happen before initView, because the adapter needs listview
 * and mList.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.UnBkHyAdapter;
import com.zallelin.sufaka.model.Expandmember;

import java.util.ArrayList;

public class Transmission_UnBKActivity extends BaseActivity{
    @BindView(R.id.listview)
    ListView listview;
    private UnBkHyAdapter mAdapter;
    private Bundle mBundle;
    private ArrayList<Expandmember.results.couponsBk> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transmission_hy_activity);
        ButterKnife.bind(this);
        getParams_2();
        initView();
    }

    private void getParams_2() {
        if (intent != null) {
            mBundle= intent.getExtras();
            // The unchecked cast relies on the sender storing an ArrayList of couponsBk under
            // list_type; a wrong element type only fails later, when the adapter reads an item.
            mList = (ArrayList<Expandmember.results.couponsBk>)mBundle.getSerializable("list_type");
        }
    }

    @Override
    protected void initView() {
        setTitle("新会员办卡奖励");
        mAdapter =  new UnBkHyAdapter(this,mList);
        listview.setAdapter(mAdapter);
    }
}
