/*
 * Lists the couponsBk entries handed over by the calling screen in a plain ListView under a fixed
 * title. onCreate binds the views, reads the list from the intent's extras and then builds the
 * adapter. This order matters because the adapter needs both listview and mList to be set.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.BkHyAdapter;
import com.zallelin.sufaka.model.Expandmember;

import java.util.ArrayList;

public class Transmission_BKActivity extends BaseActivity{
    @BindView(R.id.listview)
    ListView listview;
    private BkHyAdapter mAdapter;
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
            // The list arrives as a Serializable under the key list_type. The unchecked cast
            // relies on the sender having stored an ArrayList of couponsBk there; a wrong element
            // type only fails later, when the adapter reads an item.
            mList = (ArrayList<Expandmember.results.couponsBk>)mBundle.getSerializable("list_type");
        }
    }

    @Override
    protected void initView() {
        setTitle("新会员办卡奖励");
        mAdapter =  new BkHyAdapter(this,mList);
        listview.setAdapter(mAdapter);
    }
}
