/*
 * Lets the user turn the admin password on or off for consume, deposit, refund and discount
 * operations, with a master switch over all of them. Each time the screen resumes it asks the
 * presenter to reload the password settings. When the presenter closes its progress dialog,
 * refreshView copies the "1" flags held in MyApplication into the four switches and then calls
 * openOrCloseAll to line up the master switch and the visible sections. Each switch tap is passed
 * to the presenter as "on" or "off" plus a type tag.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivitySetAdminPsdBinding;
import com.zallelin.sufaka.presenter.ISetAdminPsdActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SetAdminPsdActivityPresenter;
import com.zallelin.sufaka.view.CheckedView;

public class SetAdminPsdActivity extends
        MVPActivity<ISetAdminPsdActivityPresenter> implements View.OnClickListener {

    /**
     * Data-binding object for activity_set_admin_psd; it is assigned in onCreate, and initView and
     * every refresh depend on it being set first.
     */
    private ActivitySetAdminPsdBinding view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_set_admin_psd);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from UpdateAdminPsdActivity reloads the settings
        // before refreshView runs again.
        presenter.reqManagePwdConfig();
    }

    @Override
    protected ISetAdminPsdActivityPresenter createPresenter() {
        return new SetAdminPsdActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("设置管理密码");

        // The master switch sends an empty type, while each per-operation switch sends its own
        // tag.
        view.btnSwitch.setOnClickListener(new MyOnClickListener(""));
        view.btnSwitch1.setOnClickListener(new MyOnClickListener("Consume"));
        view.btnSwitch2.setOnClickListener(new MyOnClickListener("Deposit"));
        view.btnSwitch3.setOnClickListener(new MyOnClickListener("Refund"));
        view.btnSwitch4.setOnClickListener(new MyOnClickListener("Discount"));
    }

    /**
     * The two conditions are exact opposites, so one branch always runs. For example, if only
     * btnSwitch2 is checked, the master switch becomes checked and ll is shown; if all four are
     * off, the master is unchecked and ll is hidden.
     */
    public void openOrCloseAll() {
        if (view.btnSwitch1.isChecked()
                || view.btnSwitch2.isChecked()
                || view.btnSwitch3.isChecked()
                || view.btnSwitch4.isChecked()) {
            view.btnSwitch.setChecked(true);
            view.ll.setVisibility(View.VISIBLE);
        } else if (!view.btnSwitch1.isChecked()
                && !view.btnSwitch2.isChecked()
                && !view.btnSwitch3.isChecked()
                && !view.btnSwitch4.isChecked()) {
            view.btnSwitch.setChecked(false);
            view.ll.setVisibility(View.GONE);
        }

        // The change-password section is shown only when isManagePwdSet is exactly "1".
        if (!MyApplication.getInstance().isManagePwdSet.equals("1")) {
            view.managerPwdLayout.setVisibility(View.GONE);
        } else {
            view.managerPwdLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_update_btn:
                // 1010 is the request code passed with the UpdateAdminPsdActivity launch.
                startActivityForResult(new Intent(this,
                                UpdateAdminPsdActivity.class),
                        1010);
                break;
        }
    }

    public void refreshView() {
        //绑定
        view.btnSwitch1.setChecked("1".equals(MyApplication.getInstance().isConsumePwdOn));
        view.btnSwitch2.setChecked("1".equals(MyApplication.getInstance().isDepositPwdOn));
        view.btnSwitch3.setChecked("1".equals(MyApplication.getInstance().isRefundPwdOn));
        view.btnSwitch4.setChecked("1".equals(MyApplication.getInstance().isDiscountPwdOn));
        openOrCloseAll();
    }

    @Override
    public void closeProgressDialog() {
        super.closeProgressDialog();
        // Refreshing here ties the switch state to the end of each presenter request that showed a
        // progress dialog.
        refreshView();
    }

    /**
     * Binds one switch to the type tag that is sent with every on/off request.
     */
    class MyOnClickListener implements View.OnClickListener {

        private String type;

        public MyOnClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            CheckedView switchView = (CheckedView) view;
            // The CheckedView handles the tap first, so isChecked is read after it has processed
            // the click.
            switchView.onClick(view);
            if (switchView.isChecked()) {
                presenter.switchManagePwd("on", type);
            } else {
                presenter.switchManagePwd("off", type);
            }
        }

    }
}
