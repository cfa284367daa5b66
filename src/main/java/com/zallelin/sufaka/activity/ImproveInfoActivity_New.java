/*
 * Shows the improve_info_new_activity layout with the new-style back button hidden. It adds a "跳过"
 * right-side action whose click listener has an empty body, so tapping it does nothing.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zallelin.sufaka.R;

/**
 * 完善信息
 */

public class ImproveInfoActivity_New extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.improve_info_new_activity);
        initView();
    }

    @Override
    protected void initView() {
        hideNewBack();
        showRightText("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
