/*
 * Lets the user edit an email address and return it to the caller. onCreate reads an optional
 * "mail" extra, and initView pre-fills the field and installs a save action. The save action
 * validates the text and hands it to EditMailPresenter, which createPresenter binds to this view.
 * SaveOK, the view callback for a finished save, puts the text into a result Intent and closes the
 * screen.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.MVPActivity;
import com.zallelin.sufaka.presenter.IEditMailPresenter;
import com.zallelin.sufaka.presenter.impl.EditMailPresenter;
import com.zallelin.sufaka.uiview.IEditMailActivityView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

public class EditMail extends MVPActivity<IEditMailPresenter> implements IEditMailActivityView {

    @BindView(R.id.etMail)
    EditText etMail;

    private Unbinder unbinder;
    private String mail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mail);
        unbinder = ButterKnife.bind(this);
        getParams_2();
        initView();
    }

    /**
     * Reads the intent field this class inherits. mail stays null when that intent is null or has
     * no "mail" extra, and initView treats null and empty the same way.
     */
    private void getParams_2() {
        if (intent != null && intent.hasExtra("mail")) {
            mail = intent.getStringExtra("mail");
        }
    }

    @Override
    protected IEditMailPresenter createPresenter() {
        return new EditMailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("邮箱");
        // Only a non-empty address is pre-filled, so a missing extra leaves the field blank.
        if (!"".equals(mail) && mail != null)
            etMail.setText(mail);
        etMail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        showSave("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless ver passes, so an invalid address only shows a toast.
                if (ver())
                    presenter.SaveMail(etMail.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void SaveOK() {
        Intent intent = new Intent();
        // Sends back the field's current text, not the original mail extra, under the key
        // "editMail" with result code 10000, then finishes.
        intent.putExtra("editMail", etMail.getText().toString());
        setResult(10000, intent);
        finish();
    }

    /**
     * Returns false and shows a toast when StrHelper.verIsMail rejects the text; an empty field
     * goes through the same check.
     */
    private boolean ver() {
        boolean isValid = true;
        if (!StrHelper.verIsMail(etMail.getText().toString())) {
            ToastUtil.showToast("邮箱格式不正确!");
            isValid = false;
        }
        return isValid;
    }
}
