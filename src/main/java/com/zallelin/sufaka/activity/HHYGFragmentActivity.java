/*
 * Hosts two tabs in a FragmentTabHost and adds a right-side action text that opens a
 * non-cancelable explanation dialog. Each tab is built from parallel arrays of classes, tags and
 * indicator layouts that share an index. Tab changes reach onTabChanged, but neither case acts.
 */
package com.zallelin.sufaka.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class HHYGFragmentActivity extends BaseActivity implements TabHost.OnTabChangeListener, View.OnClickListener {
    /**
     * Public and static, so other classes can reach the tab host; it is assigned on each initView.
     */
    public static FragmentTabHost mTabHost;
    /**
     * The three arrays are read by the same index in initView, so they must keep equal length and
     * matching order. These classes are what addTab instantiates as each tab's fragment.
     */
    private final Class<?>[] TAB_FRAGMENT = {DJHHYGLActivity.class,DJUNHHYGLActivity.class};
    private final String[] TAB_TAG = {"Enable","unEnable"};
    private final int[] TAB_LAYOUT = {R.layout.hhyg_tab_1_layout,R.layout.hhyg_tab_2_layout};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhyg_fragment_activity);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mTabHost == findViewById(android.R.id.tabhost)) {
            mTabHost = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text: {
                final Dialog mDialog = new Dialog(this, R.style.CustomDialog);
                mDialog.setContentView(R.layout.dialog_sm);
                // Not cancelable, so the back key or an outside touch cannot close it; only the
                // no_tks text dismisses it.
                mDialog.setCancelable(false);
                mDialog.show();

                TextView btn = (TextView) mDialog.findViewById(R.id.no_tks);

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页由 tab 里的 fragment 经本 activity 打开, 结果交回当前 tab 的 fragment
        getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTabChanged(String tabId) {
        switch (tabId) {
            case "Enable":
                break;
            case "unEnable":
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("待激活会员");
        showRightText("说明", this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab. R.id.content is the container where the selected tab's
        // fragment is placed.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);

        int len = TAB_FRAGMENT.length;

        for (int i = 0; i < len; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }

        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);
    }

    private View getTabView(int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the layout root's layout parameters are not applied; the
        // tab host uses the view as the tab indicator.
        return layoutInflater.inflate(TAB_LAYOUT[position], null);
    }
}
