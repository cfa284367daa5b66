/*
 * Account settings screen: it fills two labels with the phone and name extras from the launching
 * intent, opens the password-change screen, and logs out by closing every activity and starting
 * the login screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.AppManager;

public class UsrInfoActivity extends BaseActivity implements View.OnClickListener {
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usr_info);
        getParams_2();
        initView();
    }

    private void getParams_2() {
        if (intent != null ) {
            bundle = intent.getExtras();
        }
    }

    @Override
    protected void initView() {
        // Reads the extras directly from intent rather than from the stored bundle; a missing
        // extra gives a null string, which leaves the TextView empty.
        setTitle("账号设置");
        ((TextView) findViewById(R.id.userName)).setText(intent
                .getStringExtra("phone"));
        ((TextView) findViewById(R.id.name)).setText(intent
                .getStringExtra("name"));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                logout();

                break;
            case R.id.btn_update:
                startActivity(new Intent(UsrInfoActivity.this, UpdateUsrPsdActivity.class));
                break;

            default:
                break;
        }

    }

    //退出登录
    public void logout() {

        // All screens are closed first, so the login screen started next is the only one left and
        // Back cannot return to the logged-in screens.
        AppManager.getAppManager().finishAllActivity(true);

        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        // The login screen is started from the application context rather than an Activity, and
        // Android requires a new task in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
