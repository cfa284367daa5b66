/*
 * Hosts the app's three-tab home screen and routes every button on the tabs and action bar to its
 * next screen. onCreate builds the FragmentTabHost from three parallel arrays, then may show an
 * update prompt and a guide-finished dialog, driven by application state and intent state.
 * onTabChanged resets the shared action bar for each tab tag. onClick checks MyApplication's
 * enterpriseStatus for most destinations: for "00" it stores a code in confirmText and shows a
 * DialogPrompt instead. The prompt calls back confirm or cancel, and confirm reads confirmText to
 * pick the activity, so the code must be set before the prompt is shown.
 */
package com.zallelin.sufaka.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.user_cici.ValueAddServicesActivity;
import com.zallelin.sufaka.dialog.AlertDialog;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.fragment.IndexFragment;
import com.zallelin.sufaka.fragment.MeFragment_ByCiCi;
import com.zallelin.sufaka.fragment.OrderFragment;

public class MainActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener, DialogPrompt.PromptOnClickListener {

    private static final String TAG = "MainActivity";
    /**
     * Static handle on the tab host, replaced each time initView runs; it is public, so code
     * outside this class can reach it.
     */
    public static FragmentTabHost mTabHost;
    private String yd_over;

    /**
     * TAB_FRAGMENT, TAB_TAG and TAB_LAYOUT are parallel arrays read by the same index in initView:
     * index 1, for example, pairs OrderFragment with tag "company" and main_tab_2_layout. The loop
     * length comes from TAB_FRAGMENT, so the other two arrays must be at least as long.
     */
    private final Class<?>[] TAB_FRAGMENT = new Class<?>[]{IndexFragment.class, OrderFragment.class,
            MeFragment_ByCiCi.class};

    /**
     * These tags are the ids that onTabChanged switches on; renaming one here without changing
     * that switch leaves its tab with no action-bar update.
     */
    private final String[] TAB_TAG = new String[]{"index", "company", "me"};

    private final int[] TAB_LAYOUT = new int[]{R.layout.main_tab_1_layout, R.layout.main_tab_2_layout,
            R.layout.main_tab_3_layout};

    /**
     * Static reference to the live instance, assigned in onCreate and overwritten by each new
     * instance.
     */
    public static Activity MainActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainActivity = this;
        // initView runs first; initCheckApp and getParams_2 may each show a dialog, so both appear
        // together when the version is not latest and the guide extra is present.
        initView();
        initCheckApp();
        getParams_2();
    }

    private void setIsFirst() {
        SharedPreferences shared = getSharedPreferences("is", 0);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("isfer", false);
        editor.commit();
    }

    private void getParams_2() {
        // yd_over is read only when the intent carries the extra, so it stays null otherwise; the
        // check below calls equals on the literal, so a null value simply fails it.
        if (intent != null && intent.hasExtra("yd_over")) {
            yd_over = getIntent().getStringExtra("yd_over");
            Log.i(" yd_over === > ", yd_over);
        }

        // The dialog appears only when the extra's value is the literal "yd_over"; any other
        // value, or no extra, shows nothing.
        if ("yd_over".equals(yd_over)) {
            CreateOverDialog();
        }

    }

    public void CreateOverDialog() {
        // Records "0" under key "isfer" in the "is" preferences (mode 0, private) before the
        // dialog is built; commit writes synchronously.
        SharedPreferences shared = getSharedPreferences("is", 0);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("isfer", "0");
        editor.commit();
        final Dialog mDialog = new Dialog(this, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_yd_over);
        // Back presses and outside taps cannot dismiss the dialog; only the btn view's click
        // listener below does.
        mDialog.setCancelable(false);
        mDialog.show();
        TextView btn = (TextView) mDialog.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void initCheckApp() {
        // An update is offered only when MyApplication marks the installed version as not latest
        // with "0". The button hands latestVersionDownUrl to whichever app handles ACTION_VIEW for
        // that URI.
        if ("0".equals(MyApplication.getInstance().isLatestVersion)) {
            new AlertDialog(this).builder()
                    .setMsg("\n " + MyApplication.getInstance().latestVersionDesc + "\n ").setNegativeButton("更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(MyApplication.getInstance().latestVersionDownUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            }).show();
        }
    }

    @Override
    protected void initView() {
        // The action bar is set to the index tab's state directly, because the change listener is
        // registered only after the tabs are added and is therefore not called for the first tab.
        setTitle("极速会员卡");
        hideBack();
        hideRightText();
        showMsg(this);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must precede addTab; it ties the host to the support fragment manager and uses
        // R.id.content as the container for the selected tab's fragment.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);

        int len = TAB_FRAGMENT.length;
        for (int i = 0; i < len; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(TAB_TAG[i]).setIndicator(getTabView(i));
            // Passing null args means each tab fragment is created without an arguments Bundle.
            mTabHost.addTab(tabSpec, TAB_FRAGMENT[i], null);
        }
        // Removes the divider drawn between the tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Each case sets the title, right text, message icon and change icon in full, because all
        // tabs share one action bar and the previous tab's state would otherwise remain. Entering
        // "company" with enterpriseStatus "00" also shows the prompt with confirmText "00", so
        // confirming opens ImproveInfoActivity.
        switch (tabId) {
            case "index":
                setTitle("极速会员卡");
                hideRightText();
                hideChange();
                showMsg(this);
                break;
            case "company":
                setTitle("流水");
                showRightText("筛选", this);
                hideMsg();
                hideMsgRed();
                hideChange();
                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                    confirmText = "00";
                    dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getSupportFragmentManager(), "TEST");
                }
                break;
            case "me":
                setTitle("我的");
                hideRightText();
                hideMsg();
                hideMsgRed();
                showChange(this);
                break;
            default:
                break;
        }
    }

    private View getTabView(int postion) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflates with no parent, so the tab widget supplies each indicator's layout parameters
        // when the tab is added.
        return layoutInflater.inflate(TAB_LAYOUT[postion], null);
    }

    @Override
    public void onClick(View v) {
        // This first if stands apart from the chain below. A shanghu_renzheng click is therefore
        // also tested against every later branch and ends in the switch's default. Almost every
        // destination repeats the same check: enterpriseStatus "00" sets confirmText to "00" and
        // shows the prompt instead of opening the screen.
        if (v.getId() == R.id.shanghu_renzheng) {

            if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                confirmText = "00";
                dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                dialogPrompt.setPromptOnClickListener(this);
                dialogPrompt.show(getSupportFragmentManager(), "TEST");
            } else {
                startActivity(new Intent(this, MerchantInfo.class));
            }
        }
        if (v.getId() == R.id.me_btn_v1) {
            // The Bundle stored as this view's tag is forwarded as extras to UsrInfoActivity.
            Bundle info = (Bundle) findViewById(R.id.me_btn_v1).getTag();
            startActivity(new Intent(this, UsrInfoActivity.class).putExtras(info));
        } else if (v.getId() == R.id.actionbar_msg) {
            hideMsgRed();
            // SimpleListActivity is opened with type 1 here and with types 3 and 2 from me_btn_h2
            // and me_btn_h3; only the type extra differs.
            startActivity(new Intent(this, SimpleListActivity.class).putExtra("type", 1));
        } else if (v.getId() == R.id.me_btn_v3) {
            startActivity(new Intent(this, OperateDetailActivity.class));
        } else {
            if (v.getId() == R.id.me_btn_v6) {
                startActivity(new Intent(this, AboutSuFaKaActivity.class));
            }
            if (v.getId() == R.id.actionbar_addshanghu) {
                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                    confirmText = "00";
                    dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getSupportFragmentManager(), "TEST");
                } else {
                    startActivity(new Intent(this, HandoverMerchantActivity.class));
                }
            }
            switch (v.getId()) {
                case R.id.actionbar_text:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, SXActivity.class));
                    }
                    break;

                case R.id.index_btn_1:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, CashActivity.class));
                    }
                    break;
                case R.id.index_btn_2:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, KaiHuActivity.class));
                    }
                    break;
                case R.id.index_btn_3:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, MarketingProgramActivity.class));
                    }
                    break;
                case R.id.index_btn_4:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, HYGLActivity.class));
                    }
                    break;
                // Graded check. "00" and "01" each set confirmText, so confirm opens
                // ImproveInfoActivity or MerchantInfo. "02" shows a prompt built with true and no
                // listener, leaving confirmText unchanged. Any other status opens
                // ValueAddServicesActivity, which me_btn_v9 also opens with no check.
                case R.id.me_btn_h1:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else if ("01".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "01";
                        dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能", false, "去认证", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else if ("02".equals(MyApplication.getInstance().enterpriseStatus)) {
                        dialogPrompt = new DialogPrompt("认证审核中，请稍后再试", true);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, ValueAddServicesActivity.class));
                    }
                    break;
                case R.id.me_btn_h2:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, SimpleListActivity.class).putExtra("type", 3));
                    }
                    break;
                case R.id.me_btn_h3:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, SimpleListActivity.class).putExtra("type", 2));
                    }
                    break;
                case R.id.me_btn_h4:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, CardSettingActivity.class));
                    }
                    break;

                case R.id.me_btn_v2:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else if ("1".equals(MyApplication.getInstance().isManagePwdSet)) {
                        startActivity(new Intent(this, SetAdminPsdActivity.class));
                    } else {
                        startActivity(new Intent(this, UpdateAdminPsdActivity.class));
                    }
                    break;
                case R.id.me_btn_v4:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, IncomeActivity.class));
                    }
                    break;
                case R.id.me_btn_v5:
                    if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {
                        confirmText = "00";
                        dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                        dialogPrompt.setPromptOnClickListener(this);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                    } else {
                        startActivity(new Intent(this, SKTypeActivity.class));
                    }
                    break;
                // The last four cases open their screens with no enterpriseStatus check.
                case R.id.me_btn_v8:
                    startActivity(new Intent(this, ShangHuPeiZhi_Activity.class));
                    break;
                case R.id.me_btn_v9:
                    startActivity(new Intent(this, ValueAddServicesActivity.class));
                    break;
                case R.id.me_btn_v10:
                    startActivity(new Intent(this, StatisticsActivity.class));
                    break;
                case R.id.me_btn_v11:
                    startActivity(new Intent(this, PeopleSetting_Activity.class));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Most recent prompt, shared by onClick, onTabChanged, confirm, cancel and onActivityResult.
     * Each new prompt replaces the reference, so only the latest one can be dismissed from here.
     */
    private DialogPrompt dialogPrompt;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a started activity dismisses the prompt that may still be showing,
        // whatever the request or result code.
        if (dialogPrompt != null) {
            dialogPrompt.dismiss();
        }

    }

    /**
     * Set to "00" or "01" just before a prompt is shown, and read by confirm; it is never cleared,
     * so it keeps its last value.
     */
    private String confirmText;

    @Override
    public void confirm() {
        // Picks the destination from confirmText, then dismisses the prompt; any value other than
        // "00" or "01" only dismisses it.
        if ("00".equals(confirmText)) {
            startActivity(new Intent(this, ImproveInfoActivity.class));
        } else if ("01".equals(confirmText)) {
            startActivity(new Intent(this, com.zallelin.sufaka.activity.MerchantInfo.class));
        }
        dialogPrompt.dismiss();
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }

    private static final int SELECT_IMAGE_REQUEST_CODE = 17;

}
