/*
 * Presents the new registration screen: onCreate inflates activity_register_new, binds its views
 * with ButterKnife, then initView installs a back action that finishes the activity. Tapping
 * register_btn_new starts RegisterYzm_Activity, while the view callbacks showVerCode and
 * goLoginActivity do nothing.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.presenter.IRegisterActivityPresenter;
import com.zallelin.sufaka.uiview.IRegisterActivityView;

public class RegisterActivity_New extends MVPActivity<IRegisterActivityPresenter> implements IRegisterActivityView {


    @BindView(R.id.btn_protocol)
    TextView btn_protocol;
    @BindView(R.id.register_btn_new)
    TextView register_btn_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        // Binding has to follow setContentView, since the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void showVerCode(String s) {

    }

    @Override
    protected IRegisterActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        showNewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reached through the ButterKnife binding, which forwards clicks on register_btn_new here; any
     * other id falls through the switch untouched.
     */
    @OnClick({R.id.register_btn_new})
    void onclick(View v){
        switch (v.getId()){
            case R.id.register_btn_new:
                startActivity(new Intent(this,RegisterYzm_Activity.class));
                break;
        }
    }

    @Override
    public void goLoginActivity() {

    }
}
