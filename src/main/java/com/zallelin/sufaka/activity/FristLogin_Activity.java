/*
 * Shows a start screen with login and register buttons bound through ButterKnife. Only the
 * register button acts, opening RegisterActivity_New; the login case and initView are empty.
 */
package com.zallelin.sufaka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallelin.sufaka.R;

public class FristLogin_Activity extends Activity {
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.zhuceBtn)
    Button zhuceBtn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, hence the call ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fristlogin_activity);
        // Must follow setContentView so the annotated fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.loginBtn, R.id.zhuceBtn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:

                break;
            case R.id.zhuceBtn:
                startActivity(new Intent(FristLogin_Activity.this, RegisterActivity_New.class));
                break;
        }
    }

    public void initView() {

    }
}
