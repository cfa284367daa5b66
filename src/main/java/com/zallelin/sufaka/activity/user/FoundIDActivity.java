/*
 * A screen for recovering a merchant ID, reached from ResetFoundPwdActivity. It sets up its layout
 * and title, and opens CustomerIDListActivity when the submit button is clicked.
 */
package com.zallelin.sufaka.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.databinding.ActivityFoundIdBinding;

public class FoundIDActivity extends BaseActivity implements View.OnClickListener {

    ActivityFoundIdBinding foundIdBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, matching the other screens, so BaseActivity runs with the
        // layout already set.
        foundIdBinding = DataBindingUtil.setContentView(this, R.layout.activity_found_id);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("找回商户ID");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. A submit click opens the result list without
        // putting any data into the Intent.
        switch (v.getId()){
            case R.id.submitBtn:
                startActivity(new Intent(this,CustomerIDListActivity.class));
                break;
        }
    }
}
