/*
 * Manages the frequency-boost plans screen: two fragment tabs, one for plans in use and one for
 * plans that are not. On every resume it loads the first page of in-use plans. showtEnableInfo
 * then sets the action-bar button to "停用" (stop) when plans exist or "添加" (add) when none do, and
 * onTabChanged applies the same choice again when the user returns to the first tab. Confirming
 * the stop dialog calls the presenter's stop request, and stop() closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.ConsumeCoupon;
import com.zallelin.sufaka.presenter.ILimitEnableFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.LimitEnableFragmentPresenter;
import com.zallelin.sufaka.uiview.ILimitEnableFragmentView;

public class LimitActivity extends MVPActivity<ILimitEnableFragmentPresenter> implements ILimitEnableFragmentView, TabHost.OnTabChangeListener, View.OnClickListener, DialogPrompt.PromptOnClickListener {
    /**
     * Static, so other classes can reach the tab host. It holds this activity's views and is
     * replaced each time initView runs.
     */
    public static FragmentTabHost mTabHost;
    /**
     * TAB_FRAGMENT, TAB_TAG and TAB_LAYOUT are read by the same index, so all three must keep the
     * same length and order. The tags are the strings onTabChanged switches on.
     */
    private final Class<?>[] TAB_FRAGMENT = {LimitEnableFragment.class, LimitUnEnableFragment.class};
    private final String[] TAB_TAG = {"Enable", "unEnable"};
    private final int[] TAB_LAYOUT = {R.layout.limit_tab_1_layout, R.layout.limit_tab_2_layout};
    private DialogPrompt dialogPrompt;
    /**
     * Never changed, so only page 1 with 10 items is ever asked for.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The latest in-use list from showtEnableInfo. onTabChanged uses it to rebuild the action
     * button without another request. While it is null, the add button is shown.
     */
    private ConsumeCoupon mObject;

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getLimitEnableList(true, pageNo, pageSize);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.limit_activity);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mTabHost != null && mTabHost.getContext() == this) {
            mTabHost = null;
        }
        super.onDestroy();
    }

    @Override
    protected ILimitEnableFragmentPresenter createPresenter() {
        return new LimitEnableFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("提升频度方案");
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // The tab host places the tab fragments into the container R.id.content, using this
        // activity's support fragment manager.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);
        int len = TAB_FRAGMENT.length;
        for (int i = 0; i < len; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i])
                    .setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }
        // The tab-change listener is set after the tabs are added, so adding tabs does not run
        // onTabChanged.
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);

    }

    @Override
    public void onTabChanged(String tabId) {
        switch (tabId) {
            case "Enable":
                // The same rule as showtEnableInfo: any result turns the button into stop, and an
                // empty list turns it into add.
                if (mObject != null && mObject.getResults().size() > 0) {
                    showRightText("停用", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPrompt = new DialogPrompt("方案停用以后，顾客将不再获得该方案中的优惠券，但是已经发出的优惠券仍然可以使用", false, "立即停用", "再想想");
                            dialogPrompt.setPromptOnClickListener(LimitActivity.this);
                            dialogPrompt.show(getSupportFragmentManager(), "TEST");

                        }
                    });
                } else {
                    showRightText("添加", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(LimitActivity.this, AddProgrammeActivity_two.class));
                        }
                    });

                }
                break;
            case "unEnable":
                // The second tab has no action, so the right-hand text is cleared.
                showRightText("", null);
                break;
            default:
                break;
        }

    }

    private View getTabView(int position) {
        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        return layoutInflater.inflate(TAB_LAYOUT[position], null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If the action-bar text is clicked with this activity as its listener, it opens the
            // add-plan screen.
            case R.id.actionbar_text:
                startActivity(new Intent(this, AddProgrammeActivity_two.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showtEnableInfo(ConsumeCoupon object) {
        if (object != null) {
            mObject = object;
            if (!"Enable".equals(((TabHost) findViewById(android.R.id.tabhost)).getCurrentTabTag())) {
                return;
            }
            if (object.getResults().size() > 0) {
                showRightText("停用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPrompt = new DialogPrompt("方案停用以后，顾客将不再获得该方案中的优惠券，但是已经发出的优惠券仍然可以使用", false, "立即停用", "再想想");
                        dialogPrompt.setPromptOnClickListener(LimitActivity.this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");

                    }
                });
            } else {
                showRightText("添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(LimitActivity.this, AddProgrammeActivity_two.class));
                    }
                });

            }
        }
    }

    @Override
    public void stop() {
        finish();
    }

    @Override
    public void confirm() {
        // The dialog is closed before the request so it is not left on screen. "01" is the code
        // passed to marketStop, and a successful stop then finishes the activity through stop().
        dialogPrompt.dismiss();
        presenter.marketStop("01");
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }
}
