/*
 * Shows the activity_login_new layout as an MVPActivity that implements the login view and click
 * interfaces. Every callback body is empty, so the screen responds to none of them.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.MVPActivity;
import com.zallelin.sufaka.presenter.ILoginActivityPresenter;
import com.zallelin.sufaka.uiview.ILoginActivityView;

//new login activity
public class LoginActivity_New extends MVPActivity<ILoginActivityPresenter> implements ILoginActivityView, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
    }

    @Override
    protected ILoginActivityPresenter createPresenter() {
        // Returns null, so no presenter exists for this screen.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showCaptcha(String captcha) {

    }

    @Override
    public void refreshCaptcha() {

    }

    @Override
    public void goMainActivity() {

    }

    @Override
    public void onClick(View view) {

    }
}
