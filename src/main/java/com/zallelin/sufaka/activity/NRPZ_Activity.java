/*
 * Shows the 内容配置 screen: a fixed layout with a title and no other behaviour.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zallelin.sufaka.R;

public class NRPZ_Activity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nrpz_activity);

    }

    @Override
    protected void initView() {
        setTitle("内容配置");
    }


}
