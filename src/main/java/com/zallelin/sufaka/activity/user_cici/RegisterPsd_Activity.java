/*
 * Shows the activity_register_psd layout titled 注册 and binds register_btn_new, with no click
 * handling of its own.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;

public class RegisterPsd_Activity extends BaseActivity {
    @BindView(R.id.register_btn_new)
    TextView register_btn_new;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_psd);
        // Binding comes after setContentView, so register_btn_new can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();

    }


    @Override
    protected void initView() {
        hideNewBack();
        setTitle("注册");
    }
}
