/*
 * Hosts a two-tab screen of fragments for enabled and disabled customer-acquisition schemes and
 * reloads the scheme data from the presenter on every resume. The right-hand action bar text
 * depends on the last loaded result. A non-empty result offers "停用", which goes through a
 * confirmation dialog to presenter.marketStop("02"). An empty result offers "添加", which opens
 * AddSpreadActivity. The tab host and the last result are held in static fields.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.presenter.ITransmissionFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.TransmissionFragmentPresenter;
import com.zallelin.sufaka.uiview.ITransmissionFragmentView;

//传播获客方案
public class Transmission extends MVPActivity<ITransmissionFragmentPresenter> implements View.OnClickListener, ITransmissionFragmentView, TabHost.OnTabChangeListener, DialogPrompt.PromptOnClickListener {

    /**
     * Static, so it outlives this instance. onDestroy clears it only while it still refers to this
     * activity's own tab host.
     */
    public static FragmentTabHost mTabHost;
    private DialogPrompt dialogPrompt;
    /**
     * Last result passed to showtTransmissionInfo. onTabChanged reads it to restore the right-hand
     * button when the "Enable" tab is selected.
     */
    public static Expandmember mObject;

    /**
     * The three arrays are parallel and indexed by tab position. The tags must match the case
     * labels in onTabChanged.
     */
    private final Class<?>[] TAB_FRAGMENT = {TransmissionFragment.class, UnTransmissionFragment.class};
    private final String[] TAB_TAG = {"Enable", "unEnable"};
    private final int[] TAB_LAYOUT = {R.layout.limit_tab_1_layout, R.layout.limit_tab_2_layout};
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddSpreadActivity reloads the data. pageNo and
        // pageSize are never changed in this class, so this always asks for page 1 of 10.
        presenter.getExpandmember(true, pageNo, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transmission_activity);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("传播获客方案");
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab, and it binds the fragments to the R.id.content
        // container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);
        int len = TAB_FRAGMENT.length;
        for (int i = 0; i < len; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);
    }

    /**
     * Inflates the indicator layout for the given tab index without a parent view.
     */
    private View getTabView(int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        return layoutInflater.inflate(TAB_LAYOUT[position], null);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before any data has arrived, mObject is null and selecting "Enable" leaves the button as
        // it is. "unEnable" clears the text and the listener.
        switch (tabId) {
            case "Enable":
                if (mObject != null) {
                    // A non-empty result list means an active scheme exists, so the button offers
                    // stopping it. An empty list offers adding one.
                    if (mObject.getResults().size() > 0) {

                        showRightText("停用", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPrompt = new DialogPrompt("方案停用以后，顾客将不再获得该方案中的优惠券，但是已经发出的优惠券仍然可以使用",
                                        false, "立即停用", "再想想");
                                dialogPrompt.setPromptOnClickListener(Transmission.this);
                                dialogPrompt.show(getSupportFragmentManager(), "TEST");
                            }
                        });
                    } else {
                        showRightText("添加", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Transmission.this, AddSpreadActivity.class));
                            }
                        });


                    }
                }
                break;
            case "unEnable":
                showRightText("", null);
                break;
        }

    }

    @Override
    public void showtTransmissionInfo(Expandmember object) {


        if (object != null) {
            mObject = object;
            if (object.getResults().size() > 0) {

                showRightText("停用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPrompt = new DialogPrompt("方案停用以后，顾客将不再获得该方案中的优惠券，但是已经发出的优惠券仍然可以使用",
                                false, "立即停用", "再想想");
                        dialogPrompt.setPromptOnClickListener(Transmission.this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    }
                });
            } else {
                showRightText("添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Transmission.this, AddSpreadActivity.class));
                    }
                });

            }
        }


    }

    @Override
    public void stopMark() {
        finish();
    }

    @Override
    public void MarkInfo(MarketingInfo marketingInfo) {

    }

    @Override
    protected void onDestroy() {
        // Comparing with this activity's own view keeps a static host that now belongs to a newer
        // instance from being cleared.
        if (mTabHost != null && mTabHost == findViewById(android.R.id.tabhost)) {
            mTabHost = null;
        }
        super.onDestroy();
    }

    @Override
    protected ITransmissionFragmentPresenter createPresenter() {
        return new TransmissionFragmentPresenter(this);
    }

    @Override
    public void confirm() {
        presenter.marketStop("02");
        dialogPrompt.dismiss();
    }

    @Override
    public void cancel() {
        // Only closes the dialog, so the scheme stays active.
        dialogPrompt.dismiss();
    }
}
