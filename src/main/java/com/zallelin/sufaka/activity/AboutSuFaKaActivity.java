/*
 * Shows a static about screen: it inflates the layout, binds two text views with ButterKnife, sets
 * the title, and releases the bindings when the activity is destroyed.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallelin.sufaka.R;

public class AboutSuFaKaActivity extends BaseActivity {
    private Unbinder unbinder;

    @BindView(R.id.weixin_name)
    TextView weixinName;
    @BindView(R.id.ver_name)
    TextView verName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_sufaka);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        //初始化控件
        initView();
    }
    @Override
    protected void initView() {
        setTitle("关于极速会员卡");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate failed before binding, hence the check; unbind also
        // clears the view fields so they no longer point at the destroyed activity's views.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

}
