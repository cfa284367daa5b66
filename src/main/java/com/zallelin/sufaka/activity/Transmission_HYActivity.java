/*
 * Lists the couponsHysc entries handed over by the calling screen in a plain ListView under a
 * fixed title. onCreate binds the views, reads the list from the intent's extras, logs it, and
 * only then builds the adapter. The adapter needs both listview and mList to be set, which is why
 * the steps run in this order.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.HyBkAdapter;
import com.zallelin.sufaka.model.Expandmember;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Transmission_HYActivity extends BaseActivity{
    @BindView(R.id.listview)
    ListView listview;
    private HyBkAdapter mAdapter;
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
            // Read from the list_type extra with an unchecked cast, so a wrong element type only
            // fails when the adapter reads an item.
            mList = (ArrayList<Expandmember.results.couponsHysc>)mBundle.getSerializable("list_type");
            Gson s = new Gson();
            // Gson turns the received list into JSON only for this log line; a null list is logged
            // as null.
            Log.i("数据 === ",""+s.toJson(mList).toString());
        }
    }

    @Override
    protected void initView() {
        setTitle("邀请好友办卡首充奖励");
        mAdapter =  new HyBkAdapter(this,mList);
        listview.setAdapter(mAdapter);
    }
}
