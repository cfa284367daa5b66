/*
 * Collects up to ten coupons for a scheme directly from form fields: three amount EditTexts plus
 * two popup pickers, one for the validity period and one for the take limit. Each add press checks
 * the form, appends a coupons entry to the static mList, re-serializes the list into couponsGson,
 * rebuilds the list adapter and resets the form. The action-bar text sends couponsGson to the
 * presenter with an empty password, while the PasswordKeypad path sends the processed password
 * with the same JSON. mList is emptied in onDestroy, so a new instance starts without the previous
 * entries.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.AddProgrammeTwoAdapter;
import com.zallelin.sufaka.model.coupons;
import com.zallelin.sufaka.presenter.IAddProgrammePresenter;
import com.zallelin.sufaka.presenter.impl.AddProgrammePresenter;
import com.zallelin.sufaka.uiview.IAddProgrammeView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.view.NoScrollListView;
import com.zallelin.sufaka.view.SXBXPopupWindow;
import com.zallelin.sufaka.view.SXPopupWindow;
import com.zallelin.sufaka.view.pay.PasswordKeypad;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AddProgrammeActivity_two extends MVPActivity<IAddProgrammePresenter> implements IAddProgrammeView,
        View.OnClickListener, com.zallelin.sufaka.view.pay.Callback {
    @BindView(R.id.edtext1)
    EditText edtext1;
    @BindView(R.id.edtext2)
    EditText edtext2;
    @BindView(R.id.edtext3)
    EditText edtext3;
    @BindView(R.id.btn_select_time)
    LinearLayout btn_select_time;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.btn_select_count)
    LinearLayout btn_select_count;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.listview)
    NoScrollListView listview;
    private ArrayList<String> sxTimeList;
    private ArrayList<String> sxCountList;
    private String sxTime;
    private String sxCount;
    private AddProgrammeTwoAdapter mAdapter;
    /**
     * Shared by all instances; onDestroy is the only place it is cleared, and the size check in
     * onClick caps it at ten entries.
     */
    public static ArrayList<coupons> mList = new ArrayList<coupons>();
    public static coupons coupons;
    private String ed_tv1;
    private String ed_tv2;
    private String ed_tv3;
    private String ed_tv4;
    private String ed_tv5;
    /**
     * Starts empty so the action-bar press can tell that no coupon has been added yet; after each
     * successful add it holds the JSON of the whole mList.
     */
    private String couponsGson="";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here stops coupons from a closed screen from showing up, or counting against
        // the limit, in the next instance.
        mList.clear();
    }

    /****** 密码 *****/
    private PasswordKeypad mKeypad;
    /**
     * Set to true when adminPsd shows the keypad and back to false once keyBoardDismiss reports
     * that it closed.
     */
    private boolean keypadIdShowing = false;
    private String isManagePwdEnable = "0";
    private String payPassword = "";
    private Integer loadingType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_programme_activity_two);
        ButterKnife.bind(this);
        initView();
        Log.i("AddProgrammeA == ", "AddProgrammeActivity_two");
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);
    }

    @Override
    public void onClick(View v) {
        SXPopupWindow timeWindow;
        SXBXPopupWindow count_Window;
        switch (v.getId()) {
            case R.id.add:

                // The limit is checked before the form is read, so with ten entries already stored
                // an eleventh press only shows the limit message and leaves the fields as typed.
                if (mList.size() >= 10)
                    Toast.makeText(AddProgrammeActivity_two.this, "最多添加10张优惠券", Toast.LENGTH_SHORT).show();
                else {
                    // The picker labels are read only for the completeness test; the stored values
                    // come from sxTime and sxCount, which the popups below set.
                    ed_tv1 = edtext1.getText().toString();
                    ed_tv2 = edtext2.getText().toString();
                    ed_tv3 = edtext3.getText().toString();
                    ed_tv4 = time.getText().toString();
                    ed_tv5 = count.getText().toString();

                    //判断优惠券是否填写完整
                    if (ed_tv1 != null && !"".equals(ed_tv1) && ed_tv2 != null && !"".equals(ed_tv2) &&
                            ed_tv3 != null && !"".equals(ed_tv3) && ed_tv4 != null &&
                            !"选择".equals(ed_tv4) && !"请选择".equals(ed_tv4) && ed_tv5 != null &&
                            !"选择".equals(ed_tv5) && !"请选择".equals(ed_tv5)) {
                        // Reached only when all three amounts are non-empty and neither picker
                        // shows an unselected label; an incomplete form leaves both the list and
                        // the fields unchanged.
                        coupons = new coupons();
                        coupons.setTakeCouponLeastAmt(ed_tv1);
                        coupons.setLeastAmt(ed_tv2);
                        coupons.setReduceAmt(ed_tv3);
                        coupons.setEffectiveDays(sxTime);
                        coupons.setTakeLimit(sxCount);
                        mList.add(coupons);

                        Gson s = new Gson();
                        couponsGson = s.toJson(mList).toString();

                        // A fresh adapter over the same mList is set on every add, so the list
                        // shows all entries, including the new one.
                        mAdapter = new AddProgrammeTwoAdapter(this, mList);
                        listview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                        edtext1.setText("");
                        edtext2.setText("");
                        edtext3.setText("");
                        // Resetting both labels to the unselected text makes the completeness
                        // check fail until both pickers are chosen again.
                        time.setText("请选择");
                        count.setText("请选择");

                    }
                }

                break;

            case R.id.btn_select_time:

                // The popup is built on each press from the option list filled in initView.
                timeWindow = new SXPopupWindow(this, sxTimeList);
                timeWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        timeWindow.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object object) {
                        // Maps the chosen label to the day count stored in sxTime, so the 15-day
                        // label gives "15"; the label itself goes into time for the completeness
                        // check.
                        if ("领券后30日内".equals(object.toString())) {
                            sxTime = "30";
                        } else if ("领券后15日内".equals(object.toString())) {
                            sxTime = "15";
                        } else if ("领券后7日内".equals(object.toString())) {
                            sxTime = "7";
                        }

                        time.setText(object.toString());
                        timeWindow.dismissPopupWindow();
                    }
                });
                timeWindow.showPopupWindow(this);
                break;

            case R.id.btn_select_count:

                count_Window = new SXBXPopupWindow(this, sxCountList);
                count_Window.setOnSelectedListener(new SXBXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        count_Window.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object object) {

                        // The unlimited option is stored as "0", and each digit option is stored
                        // as that same digit, so "3" gives "3".
                        if ("不限".equals(object.toString())) {
                            sxCount = "0";
                        } else if ("5".equals(object.toString())) {
                            sxCount = "5";
                        } else if ("4".equals(object.toString())) {
                            sxCount = "4";
                        } else if ("3".equals(object.toString())) {
                            sxCount = "3";
                        } else if ("2".equals(object.toString())) {
                            sxCount = "2";
                        } else if ("1".equals(object.toString())) {
                            sxCount = "1";
                        }

                        count.setText(object.toString());
                        count_Window.dismissPopupWindow();
                    }
                });
                count_Window.showPopupWindow(this);
                break;

            case R.id.actionbar_text:

                Log.i("数据集 === ", couponsGson);
                // An empty couponsGson means no successful add since this instance started, so
                // nothing is sent; otherwise the whole list goes to the presenter with an empty
                // password.
                if ("".equals(couponsGson) || couponsGson == null) {
                    Toast.makeText(this, "请先保存优惠券", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.saveProgramme("", couponsGson);
                }

                break;
        }
    }




    @Override
    public void onForgetPassword() {

    }

    @Override
    public void onInputCompleted(CharSequence password) {
        mKeypad.setPasswordState(true);
        payPassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        // The stored digits are replaced with the AESHelper output before they are sent, together
        // with the current couponsGson.
        payPassword = new AESHelper().encrypt(payPassword);
        loadingType = 0;
        presenter.saveProgramme(payPassword, couponsGson);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void keyBoardDismiss() {
        keypadIdShowing = false;
    }

    @Override
    public void SaveOk() {
        finish();
    }

    @Override
    public void adminPsd() {
        // The system keyboard is closed before the keypad dialog is shown.
        KeyBoardUtils.closeKeybord(AddProgrammeActivity_two.this);
        keypadIdShowing = true;
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }

    @Override
    protected IAddProgrammePresenter createPresenter() {
        return new AddProgrammePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("添加方案");
        showRightText("完成", AddProgrammeActivity_two.this);
        add.setOnClickListener(this);
        // These labels must match the strings tested in the onConfirm handlers exactly; a label
        // with no matching branch would leave sxTime or sxCount unchanged when chosen.
        sxTimeList = new ArrayList<String>();
        sxTimeList.add("领券后30日内");
        sxTimeList.add("领券后15日内");
        sxTimeList.add("领券后7日内");

        sxCountList = new ArrayList<String>();
        sxCountList.add("不限");
        sxCountList.add("5");
        sxCountList.add("4");
        sxCountList.add("3");
        sxCountList.add("2");
        sxCountList.add("1");
    }
}
