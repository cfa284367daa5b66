/*
 * Lets the user pick a deposit category from a popup list and then continue to an edit screen with
 * that choice. initView fills MsgList with the descriptions in JiDuShangBao.depositTypeList and
 * registers clicks. Tapping the selector opens an SXPopupWindow over MsgList, and confirming
 * writes the chosen text into leimu. The confirm action passes that text on as "leimuType", or
 * shows a toast if nothing is chosen. onResume restores ZJCGXXEditActivity.isEditName into leimu
 * when it is non-empty.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.SXPopupWindow;

import java.util.ArrayList;

public class ZJCGXXActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.selectleimu)
    LinearLayout selectleimu;
    public static String leimuString = "";
    private ArrayList<String> MsgList;
    @BindView(R.id.leimu)
    TextView leimu;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so leimu is already bound; a non-empty isEditName overrides
        // whatever the popup set earlier.
        if (!"".equals(ZJCGXXEditActivity.isEditName) && ZJCGXXEditActivity.isEditName != null) {
            leimu.setText(ZJCGXXEditActivity.isEditName);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zjcgxx_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text:
                // An empty category blocks navigation, so the edit screen always receives
                // non-empty "leimuType" text.
                if (!TextUtils.isEmpty(leimu.getText().toString())) {
                    // The extra holds the CharSequence from the TextView, not a String.
                    startActivity(new Intent(ZJCGXXActivity.this, ZJCGXXEditActivity.class).putExtra("leimuType", leimu.getText()));
                    finish();
                } else {
                    Toast.makeText(this, "请选择资金存管信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.selectleimu:
                // A new popup is built on every tap, each listing the same MsgList.
                SXPopupWindow timeWindow2 = new SXPopupWindow(ZJCGXXActivity.this, MsgList);
                timeWindow2.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        timeWindow2.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        // The selected item is shown through its toString text.
                        leimu.setText(result.toString());
                        timeWindow2.dismissPopupWindow();

                    }
                });
                timeWindow2.showPopupWindow(ZJCGXXActivity.this);
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("资金存款信息");
        showRightText("确定", this);
        MsgList = new ArrayList<>();
        // MsgList keeps the same order as depositTypeList, with one description per entry.
        for (int i = 0; i < JiDuShangBao.depositTypeList.size(); i++) {
            MsgList.add(JiDuShangBao.depositTypeList.get(i).getDepositTypeDesc());
        }
        selectleimu.setOnClickListener(this);
    }
}
