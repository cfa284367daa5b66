/*
 * A result screen opened from FoundIDActivity's submit button. It inflates its layout, sets a
 * fixed title meaning search results, and declares itself a click listener.
 */
package com.zallelin.sufaka.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.databinding.ActivityCustomerIdlistBinding;

public class CustomerIDListActivity extends BaseActivity implements View.OnClickListener{

    private ActivityCustomerIdlistBinding customerIdlistBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other screens here, the binding is created before super.onCreate so the base
        // setup sees the inflated layout.
        customerIdlistBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_idlist);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("查找结果");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
