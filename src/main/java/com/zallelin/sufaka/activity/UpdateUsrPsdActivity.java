/*
 * Change-password screen. It reads the old, new and confirmation fields, checks each with
 * StrHelper.verPsd and makes sure the two new entries match. It then encrypts the old and new
 * passwords with AESHelper and sends them to presenter.modifyPwd. The presenter calls goBack when
 * it is done, and that simply closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.presenter.IUpdateUsrPsdActivityPresenter;
import com.zallelin.sufaka.presenter.impl.UpdateUsrPsdActivityPresenter;
import com.zallelin.sufaka.uiview.IUpdateUsrPsdActivityView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

public class UpdateUsrPsdActivity extends MVPActivity<IUpdateUsrPsdActivityPresenter> implements IUpdateUsrPsdActivityView, View.OnClickListener {

    private EditText etOldPsd;
    private EditText etNewPsd1;
    private EditText etNewPsd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_usr_psd);
        initView();
    }

    @Override
    protected IUpdateUsrPsdActivityPresenter createPresenter() {
        return new UpdateUsrPsdActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("修改密码");
        etOldPsd = (EditText) findViewById(R.id.et_ole_psd);
        etNewPsd1 = (EditText) findViewById(R.id.et_new_psd1);
        etNewPsd2 = (EditText) findViewById(R.id.et_new_psd2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                setPsd();
                break;
        }
    }

    /**
     * The checks stop at the first failure and show one toast. For example, if all three fields
     * pass verPsd but new1 and new2 differ, the user sees the mismatch message and nothing is
     * sent.
     */
    private void setPsd() {
        AESHelper aesHelper = new AESHelper();
        String old = etOldPsd.getText().toString();
        String new1 = etNewPsd1.getText().toString();
        String new2 = etNewPsd2.getText().toString();

        if (!StrHelper.verPsd(old)) {
            ToastUtil.showToast("旧密码有误");
        } else if (!StrHelper.verPsd(new1)) {
            ToastUtil.showToast("新密码有误");
        } else if (!StrHelper.verPsd(new2)) {
            ToastUtil.showToast("确认密码有误");
        } else if (!new1.equals(new2)) {
            ToastUtil.showToast("两次密码不一致");
        } else {
            // Only the old and first new passwords are sent. The confirmation entry is used only
            // for the equality check.
            presenter.modifyPwd(aesHelper.encrypt(old), aesHelper.encrypt(new1));
        }
    }

    @Override
    public void goBack() {
        finish();
    }
}
