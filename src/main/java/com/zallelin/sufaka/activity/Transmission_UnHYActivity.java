/*
 * Shows the couponsHysc entries passed in under the list_type extra, using UnHyBkAdapter. It uses
 * the same layout, title and steps as Transmission_HYActivity, including the JSON log of the list.
 * Binding and reading the extras both happen before initView, because the adapter needs listview
 * and mList.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.UnHyBkAdapter;
import com.zallelin.sufaka.model.Expandmember;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Transmission_UnHYActivity extends BaseActivity{
    @BindView(R.id.listview)
    ListView listview;
    private UnHyBkAdapter mAdapter;
    private Bundle mBundle;
    private ArrayList<Expandmember.results.couponsHysc> mList;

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
            // The unchecked cast relies on the sender storing an ArrayList of couponsHysc here;
            // the Gson call below only builds text for the log and logs a null list as null.
            mList = (ArrayList<Expandmember.results.couponsHysc>)mBundle.getSerializable("list_type");
            Gson s = new Gson();
            Log.i("数据 === ",""+s.toJson(mList).toString());
        }
    }

    @Override
    protected void initView() {
        setTitle("邀请好友办卡首充奖励");
        mAdapter =  new UnHyBkAdapter(this,mList);
        listview.setAdapter(mAdapter);
    }
}
