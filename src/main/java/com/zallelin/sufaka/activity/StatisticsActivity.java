/*
 * Statistics menu screen with a fixed title. Its onClick routes the two buttons by view id:
 * me_btn_v1 opens TJ_ReportActivity and me_btn_v2 opens BK_ReportActivity.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zallelin.sufaka.R;

/*
 * usage: 统计报表
 * */

public class StatisticsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics_activity);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("统计报表");
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        switch (v.getId()) {
            case R.id.me_btn_v1:
//                业务统计
                startActivity(new Intent(this, TJ_ReportActivity.class));
                break;
            case R.id.me_btn_v2:
//                回款列表
                startActivity(new Intent(this, BK_ReportActivity.class));
                break;
        }
    }
}
