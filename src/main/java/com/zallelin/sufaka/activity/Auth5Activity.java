/*
 * Shows the merchant-info screen that ends the auth flow; the next_4_btn click only finishes the
 * activity.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;

public class Auth5Activity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_5);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("商户信息");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.next_4_btn:
                finish();
                break;
        }
    }
}
