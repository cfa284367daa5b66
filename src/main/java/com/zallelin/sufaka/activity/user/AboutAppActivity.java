/*
 * A static about screen: it inflates its layout through data binding, lets BaseActivity finish
 * setup, then sets a fixed title.
 */
package com.zallelin.sufaka.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.databinding.ActivityAboutAppBinding;

public class AboutAppActivity extends BaseActivity {

    private ActivityAboutAppBinding aboutAppBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees the content view.
        aboutAppBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_app);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("关于极速会员卡");
    }
}
