/*
 * Builds a coupon scheme screen whose rule inputs live in a RecyclerView driven by
 * HeaderFootRecyclerAdapter. Pressing the action-bar text pulls the current inputs out of the
 * adapter through its static ed1 to ed5 fields. When all of them are filled, it replaces the
 * static mList's content with one coupons entry and serializes it with Gson. A six-digit PasswordKeypad
 * opens through the adminPsd view callback; once the password is accepted, reqData passes it
 * through AESHelper and asks the presenter to save, and SaveOk closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.HeaderFootRecyclerAdapter;
import com.zallelin.sufaka.model.coupons;
import com.zallelin.sufaka.presenter.IAddProgrammePresenter;
import com.zallelin.sufaka.presenter.impl.AddProgrammePresenter;
import com.zallelin.sufaka.uiview.IAddProgrammeView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.pay.PasswordKeypad;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AddProgrammeActivity extends MVPActivity<IAddProgrammePresenter> implements IAddProgrammeView,
        View.OnClickListener, com.zallelin.sufaka.view.pay.Callback {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * Static, so entries survive between instances of this screen; every completed action-bar
     * press clears it and then adds the latest element.
     */
    public static ArrayList<coupons> mList = new ArrayList<coupons>();
    public static ArrayList<coupons> mList_temp;
    public static coupons coupons;
    public static coupons coupons_temp;
    private HeaderFootRecyclerAdapter mAdapter;

    private String managePassword = "";
    private PasswordKeypad mKeypad;
    private String couponsGson;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_programme_activity);
        ButterKnife.bind(this);
        initView();

        // The adapter gets a single blank coupons placeholder rather than mList, so it shows one
        // input row; this list must exist before initDatas creates the adapter from it.
        mList_temp = new ArrayList<coupons>();
        coupons_temp = new coupons();
        mList_temp.add(coupons_temp);
        initDatas();

        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);

    }

    @Override
    protected IAddProgrammePresenter createPresenter() {
        return new AddProgrammePresenter(this);
    }

    public void initDatas() {

        //LinearLayoutManager 默认垂直布局
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);

        //创建Adapter
        mAdapter = new HeaderFootRecyclerAdapter(this, mList_temp);

        //设置Adapter
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        setTitle("添加方案");
        showRightText("完成", AddProgrammeActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text:
                // getEdit runs first so that the adapter's static ed fields hold what was typed
                // before they are checked below.
                mAdapter.getEdit();
                mAdapter.notifyDataSetChanged();
                //判断规则是否填写完整
                if (HeaderFootRecyclerAdapter.ed1 == null || "".equals(HeaderFootRecyclerAdapter.ed1)
                        || HeaderFootRecyclerAdapter.ed2 == null || "".equals(HeaderFootRecyclerAdapter.ed2)
                        || HeaderFootRecyclerAdapter.ed3 == null || "".equals(HeaderFootRecyclerAdapter.ed3)
                        || HeaderFootRecyclerAdapter.ed4 == null || "选择".equals(HeaderFootRecyclerAdapter.ed4)
                        || HeaderFootRecyclerAdapter.ed5 == null || "选择".equals(HeaderFootRecyclerAdapter.ed5)) {
                    Toast.makeText(this, "11111", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when the three amount fields are non-empty and both pickers
                    // show something other than the unselected label; each press creates a new
                    // object, so the static coupons always refers to the latest entry.
                    coupons = new coupons();
                    coupons.setTakeCouponLeastAmt(HeaderFootRecyclerAdapter.ed1);
                    coupons.setLeastAmt(HeaderFootRecyclerAdapter.ed2);
                    coupons.setReduceAmt(HeaderFootRecyclerAdapter.ed3);
                    coupons.setEffectiveDays(HeaderFootRecyclerAdapter.ed4);
                    coupons.setTakeLimit(HeaderFootRecyclerAdapter.ed5);
                    mList.clear();
                    mList.add(coupons);

                    Gson s = new Gson();
                    Log.i("数据集 === ", s.toJson(mList).toString());
                    // The list is cleared before each append, so the JSON holds only the latest
                    // entry as a one-element array.
                    couponsGson = s.toJson(mList).toString();
                    Log.i("数据集 === json ", couponsGson);
                }

                break;

        }
    }

    /**
     * 用逗号连接列表中的字符串
     */
    public String ArrayList2String(ArrayList<String> arrayList) {
        // Appends a comma after every item and then drops the last character, so ["a","b"] gives
        // "a,b," and then "a,b"; a null or empty list returns the empty string without reaching
        // substring, which would throw on a length of zero.
        String returnStr = "";
        if (arrayList != null && arrayList.size() > 0) {
            for (String str : arrayList) {
                returnStr += str + ",";
            }
            returnStr = returnStr.substring(0, returnStr.length() - 1);
        }
        return returnStr;
    }

    @Override
    public void SaveOk() {
        finish();
    }

    @Override
    public void adminPsd() {
        KeyBoardUtils.closeKeybord(this);
        mKeypad.show(getSupportFragmentManager(), "AdminPSD");
    }

    @Override
    public void onForgetPassword() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onInputCompleted(CharSequence password) {
        // Marks the entry as accepted on the keypad and keeps the raw digits for reqData.
        mKeypad.setPasswordState(true);
        managePassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        // reqData runs after the keypad closes and uses the password stored by onInputCompleted.
        reqData();
    }

    @Override
    public void keyBoardDismiss() {

    }

    public void reqData() {
        // Only a non-empty password goes through AESHelper; an empty one is sent unchanged. The
        // couponsGson built in onClick is sent as the coupon JSON, or an empty string if none.
        if (!StrHelper.isEmpty(managePassword)) {
            AESHelper aesHelper = new AESHelper();
            managePassword = aesHelper.encrypt(managePassword);
        }
        presenter.saveProgramme(managePassword, couponsGson == null ? "" : couponsGson);

    }
}
