/*
 * Acts as a menu screen titled 重置找回. It sends the user to ForgetUserActivity to reset a password
 * or to ForgetMerchantActivity to recover a merchant ID, and it closes when the back icon is
 * tapped. Clicks reach OnClick through the ButterKnife binding made in onCreate, which onDestroy
 * releases.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.MVPActivity;
import com.zallelin.sufaka.presenter.IResetPassWordPresenter;
import com.zallelin.sufaka.presenter.impl.ResetPassWordPresenter;
import com.zallelin.sufaka.uiview.IResetPassWordActivityView;

public class ResetPassWordActivity extends MVPActivity<IResetPassWordPresenter> implements IResetPassWordActivityView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.restPwd_layout)
    RelativeLayout restPwdLayout;

    @BindView(R.id.restID_layout)
    RelativeLayout reatIDLayout;

    private Unbinder unbinder;

    @Override
    protected IResetPassWordPresenter createPresenter() {
        return new ResetPassWordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rest_psd_activity);
        initView();
        // Binding comes after setContentView so the ids resolve. initView can run first because it
        // only sets the title.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("重置找回");
    }

    /**
     * Each target is started on top of this screen without finishing it, so returning from a
     * target lands back here.
     */
    @OnClick({R.id.iv_back, R.id.restPwd_layout, R.id.restID_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.restPwd_layout:
                startActivity(new Intent(this, ForgetUserActivity.class));
                break;
            case R.id.restID_layout:
                startActivity(new Intent(this, ForgetMerchantActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the field bindings and click listeners set up in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
