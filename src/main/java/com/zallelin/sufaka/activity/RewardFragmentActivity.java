/*
 * Hosts a two-tab reward setup screen whose tabs show AddRewardFragment_two and
 * AddUnRewardFragment_Two, and tracks the visible tab in ClickType. When the action-bar "完成" text
 * is tapped, it reads the static couponsGson held by the current tab's fragment; if that is null
 * or empty it shows a toast and stays open, otherwise it serializes the shared GsonList with Gson
 * into AddSpreadActivity.couponsGson and finishes. Data moves between these screens only through
 * static fields shared with the fragments and AddSpreadActivity.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.couponss;
import com.google.gson.Gson;

import java.util.ArrayList;

//奖励配置

public class RewardFragmentActivity extends BaseActivity implements TabHost.OnTabChangeListener, View.OnClickListener, DialogPrompt.PromptOnClickListener {

    /**
     * Static so other classes can reach the host; onDestroy clears it only while it still points
     * at this activity's own tab host, so a newer instance's host is left alone.
     */
    public static FragmentTabHost mTabHost;
    public  static String couponsGson = ""; //传递出去的Json
    public  static String leftcouponsGson = ""; //新会员办卡Json
    public  static String rightcouponsGson = ""; //邀请好友办卡
    public static ArrayList<couponss> GsonList = new ArrayList<>();

    /**
     * TAB_FRAGMENT, TAB_TAG and TAB_LAYOUT are parallel: tab i uses entry i of each, and the loop
     * in initView runs over TAB_FRAGMENT.length, so all three must stay the same length.
     */
    private final Class<?> TAB_FRAGMENT[] = {
            AddRewardFragment_two.class, AddUnRewardFragment_Two.class
    };
    private final String TAB_TAG[] = {"Enable", "unEnable"};
    private final int TAB_LAYOUT[] = {
            R.layout.reward_tab_1_layout, R.layout.reward_tab_2_layout
    };

    /**
     * Starts as "Enable" because the first tab added is the one shown when the screen opens.
     */
    private String ClickType = "Enable";

    @Override
    protected void onDestroy() {
        if (mTabHost == findViewById(android.R.id.tabhost)) {
            mTabHost = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_fragment_activity);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("奖励配置");
        showRightText("完成", this);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; the tab fragments are placed in R.id.content.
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
        return layoutInflater.inflate(TAB_LAYOUT[position], null);
    }

    //选择卡片点击
    @Override
    public void onTabChanged(String tabId) {
        // Cases must match the strings in TAB_TAG; any other tag leaves ClickType as it was.
        switch (tabId) {
            case "Enable":
                ClickType = "Enable";
                break;
            case "unEnable":
                ClickType = "unEnable";
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text: //右侧点击

                Log.i("ClickType == ", " " + ClickType);
                // Cleared first so a value left from an earlier tap cannot let the check below
                // finish the activity.
                couponsGson = "";
                if ("Enable".equals(ClickType)) {
                    leftcouponsGson = AddRewardFragment_two.couponsGson;

                    if (leftcouponsGson == null || "".equals(leftcouponsGson)) {
                        Toast.makeText(this, "新会员办卡奖励未保存",Toast.LENGTH_SHORT).show();
                    }else{
                        leftcouponsGson = AddRewardFragment_two.couponsGson; //静态引用
                        couponsGson = AddRewardFragment_two.couponsGson;
                    }

                } else if ("unEnable".equals(ClickType)) {
                    rightcouponsGson = AddUnRewardFragment_Two.couponsGson;
                    if (rightcouponsGson == null || "".equals(rightcouponsGson)) {
                        Toast.makeText(this, "邀请好友办卡未保存",Toast.LENGTH_SHORT).show();
                    }else{
                        rightcouponsGson = AddUnRewardFragment_Two.couponsGson;
                        couponsGson = AddUnRewardFragment_Two.couponsGson;
                    }
                }


                // Example: on the "unEnable" tab with an empty
                // AddUnRewardFragment_Two.couponsGson, the toast shows, couponsGson stays empty
                // and the activity remains open.
                if (couponsGson != null && !"".equals(couponsGson)) {
                    Gson s = new Gson();

                    Log.i("合并之后的List == ",""+s.toJson(GsonList).toString());
                    AddSpreadActivity.couponsGson = s.toJson(GsonList).toString();
                    finish();
                }

                break;

        }
    }


    @Override
    public void confirm() {

    }

    @Override
    public void cancel() {

    }


}
