/*
 * Builds a new promotion plan from a start/end time pair, separately configured content and
 * rewards, and a save call to the presenter. State shared with other screens lives in public
 * static fields: ContentConfigurationActivity and the reward fragments fill content_str,
 * title_str, isFinish, couponsGson and the coupon lists, and this activity reads them on resume
 * and on save. Tapping the right-hand action text validates that state and calls
 * presenter.saveExpandmember with an empty password. If the presenter then calls adminPsd, a
 * 6-digit keypad is shown, and the save is repeated with the encrypted password. onDestroy resets
 * the shared static state so the next plan starts empty.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.couponss;
import com.zallelin.sufaka.presenter.IAddRewardPresenter;
import com.zallelin.sufaka.presenter.impl.AddRewardPresenter;
import com.zallelin.sufaka.uiview.IAddRewardView;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.view.CustomDatePicker;
import com.zallelin.sufaka.view.pay.PasswordKeypad;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 *  新增推广方案
 */
public class AddSpreadActivity extends  MVPActivity<IAddRewardPresenter>
        implements IAddRewardView,View.OnClickListener,com.zallelin.sufaka.view.pay.Callback,DialogPrompt.PromptOnClickListener
{

    @BindView(R.id.btn_content_time)LinearLayout contentClick;
    @BindView(R.id.neirong_tv)TextView neirong_tv;
    @BindView(R.id.btn_jl_time)LinearLayout jlClick;
    @BindView(R.id.jiangli_tv)TextView jiangli_tv;
    @BindView(R.id.btn_begin_time)LinearLayout btn_begin_time;
    @BindView(R.id.btn_end_time)LinearLayout btn_end_time;
    @BindView(R.id.begin_tv)
    TextView begin_tv;//开始
    @BindView(R.id.end_tv)
    TextView end_tv;//结束

    /**
     * customDatePicker1 picks the start time and customDatePicker2 picks the end time; each is
     * rebuilt on every tap so it gets the current bounds.
     */
    private CustomDatePicker customDatePicker1,customDatePicker2;
    /**
     * BeginTime2 and EneTime2 are the 90-day-ahead strings handed to the start and end pickers;
     * EndTime is the earliest end handed to the end picker.
     */
    private String BeginTime,EndTime,BeginTime2,EneTime2,type_end2;

    private PasswordKeypad  mKeypad;
    private String isManagePwdEnable = "0";
    private boolean keypadIdShowing  = false;
    /**
     * startTime and enTime are the values actually sent to the presenter; both pickers and
     * initView write them.
     */
    private String  startTime,enTime;

    /**
     * Static so that ContentConfigurationActivity can write the title and content, which this
     * activity submits; onDestroy resets them to empty.
     */
    public static String content_str = "",title_str = "";

    /**
     * Set elsewhere once the content is configured; both onResume and the save check read it.
     */
    public static  boolean isFinish = false;

    /**
     * Holds the chosen coupons as JSON; an empty or null value means rewards are not configured,
     * which blocks saving and shows the "未配置" label.
     */
    public static String couponsGson="",Left_couponsGson="",Right_couponsGson="";//已选择的卡券 列表

    public static ArrayList<couponss> BK_mList = new ArrayList<couponss>();
    public static ArrayList<couponss> HY_mList = new ArrayList<couponss>();

    /**
     * Clears every shared static list and flag, including those owned by the reward fragments, so
     * stale coupons or content cannot leak into the next plan opened in this process.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BK_mList.clear();
        HY_mList.clear();
        AddRewardFragment_two.mList.clear();
        AddUnRewardFragment_Two.mList.clear();
        RewardFragmentActivity.GsonList.clear();
        Log.i("onDestroy === ",""+isFinish);
        content_str = "";
        title_str = "";
        isFinish = false;
        couponsGson = "";
        AddRewardFragment_two.couponsGson = null;
        AddUnRewardFragment_Two.couponsGson = null;
        RewardFragmentActivity.couponsGson = "";
        ContentConfigurationActivity.mTempPhotoPath = "";
        ImageGridMoBanActivity.IsCheck = false;
    }

    @Override
    protected void onResume() {

        // Runs on every return from the content or reward screens, so the two status labels
        // reflect whatever those screens wrote into the static fields.
        if(isFinish){
            neirong_tv.setText("已配置");
        }else{
            neirong_tv.setText("未配置");
        }
        if(couponsGson==null||"".equals(couponsGson)){
            jiangli_tv.setText("未配置");
        }else{
            jiangli_tv.setText("已配置");
        }
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_spread_activity);
        ButterKnife.bind(this);

        // initView must run after ButterKnife.bind, because it writes to the bound TextViews.
        initView();
        mKeypad = new PasswordKeypad();
        // The keypad collects 6 characters; its callbacks come back to this activity through the
        // Callback interface.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(this);
    }

    @Override
    protected IAddRewardPresenter createPresenter() {
        return new AddRewardPresenter(this);
    }

    /*
    导航条与默认时间初始化
     */
    @Override
    protected void initView() {
        setTitle("添加方案");
        showRightText("完成",this);
        setBack(this);
        btn_begin_time.setOnClickListener(this);
        btn_end_time.setOnClickListener(this);

        // The "yyyy-MM-dd HH:mm:ss" pattern must match the one in getDateStr, which parses these
        // strings again.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = sdf.format(new Date());
        begin_tv.setText(now);
        // The default end is one day after now, while picking a start later moves the end to two
        // days after that start.
        end_tv.setText(getDateStr(now, 1));

        startTime = now;
        // The start picker gets now and now plus 90 days, for example 90 × 86,400,000 ms further
        // on.
        BeginTime2 = getDateStr(now,90);

        EndTime = now;
        EneTime2 = getDateStr(now,90);
        enTime = getDateStr(now,1);
        type_end2 = getDateStr(now,1);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_begin_time://点击开始时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                final String now = sdf.format(new Date());

                customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        begin_tv.setText(time);
                        startTime = time;

                        BeginTime = time;

                        // A new start pushes the end to start + 2 days, and the end picker's upper
                        // value moves to that end + 90 days; any end chosen earlier is overwritten
                        // through enTime.
                        EndTime = getDateStr(BeginTime, 2);
                        EneTime2 = getDateStr(EndTime, 90);

                        enTime = EndTime;

                        end_tv.setText(EndTime);
                    }
                }, now, BeginTime2);
                customDatePicker1.showSpecificTime(true); // 显示时和分
                customDatePicker1.setIsLoop(false); // 不允许循环滚动
                customDatePicker1.show(begin_tv.getText().toString());

                break;
            case R.id.btn_end_time://点击结束时间
                customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        enTime = time;
                        end_tv.setText(time);
                    }
                }, EndTime, EneTime2);
                customDatePicker2.showSpecificTime(true); // 显示时和分
                customDatePicker2.setIsLoop(false); // 不允许循环滚动
                customDatePicker2.show(end_tv.getText().toString());
                break;
            case R.id.btn_content_time://点击内容配置
                startActivity(new Intent(this,ContentConfigurationActivity.class));
                break;
            case R.id.btn_jl_time://点击奖励配置
                startActivity(new Intent(this,RewardFragmentActivity.class));
                break;
            case R.id.actionbar_back:
                // Backing out asks for confirmation; confirm() finishes the activity and cancel()
                // only closes the dialog.
                dialogPrompt = new DialogPrompt("您尚未完成方案配置，是否退出?", false, "确定", "取消");
                dialogPrompt.setPromptOnClickListener(this);
                dialogPrompt.show(getSupportFragmentManager(), "TEST");
                break;
            case R.id.actionbar_text:
                // Content is checked before rewards, so when both are missing only the content
                // toast appears.
                if(!isFinish){
                    Toast.makeText(this,"内容配置未完成",Toast.LENGTH_SHORT).show();
                }
                    else  if(couponsGson == null || "".equals(couponsGson)){
                    Toast.makeText(this,"奖励配置未完成",Toast.LENGTH_SHORT).show();
                }else {

                    Log.i("startTime"," == "+startTime);
                    Log.i("enTime"," == "+enTime);
                    Log.i("templateId "," == "+ImageGridMoBanActivity.templateId);
                    Log.i("title_str"," == "+title_str);
                    Log.i("content_str"," == "+content_str);
                    Log.i("weixinImgFile "," == "+ContentConfigurationActivity.mTempPhotoPath);
                    Log.i("点击完成couponsGson "," == "+couponsGson);
                    // The first save attempt sends an empty password; onPasswordCorrectly repeats
                    // the call with the encrypted one.
                    presenter.saveExpandmember(
                            ""
                            ,startTime
                            ,enTime
                            ,ImageGridMoBanActivity.templateId  //海报模板id
                            ,title_str
                            ,content_str
                            ,prepareFilePart(ContentConfigurationActivity.mTempPhotoPath,"weixinImgFile")//(微信朋友圈分享海报)
                            ,couponsGson
                    );
                }
                break;
        }
    }

    /*
    将日期字符串按天数偏移
     */
    public static String getDateStr(String day, int Num) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowDate = null;
        try {
            nowDate = df.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The (long) cast comes before the multiplication; for Num = 90 the product is
        // 7,776,000,000, which would overflow an int.
        Date newDate2 = new Date(nowDate.getTime() + (long) Num * 24 * 60 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateOk = simpleDateFormat.format(newDate2);
        return dateOk;
    }

    @Override
    public void saveOk() {
        // After a successful save the share screen opens, and this screen closes so that back does
        // not return to a plan that is already saved.
        startActivity(new Intent(this,PhotosShare.class));
        finish();
    }

    /**
     * Called by the presenter when the save needs the admin password; the soft keyboard is closed
     * first so that it does not cover the keypad.
     */
    @Override
    public void adminPsd() {

        KeyBoardUtils.closeKeybord(this);
        keypadIdShowing         = true;
        mKeypad.show(getSupportFragmentManager(),"AdminPSD");
    }

    @Override
    public void onForgetPassword() {

    }

    private String payPassword  = ""; // 付款密码
    private Integer loadingType = -1;

    /**
     * Only stores the raw input and marks the state; the value is encrypted later, in
     * onPasswordCorrectly.
     */
    @Override
    public void onInputCompleted(CharSequence password) {
        mKeypad.setPasswordState(true);
        payPassword = password.toString();
    }

    @Override
    public void onPasswordCorrectly() {
        mKeypad.dismiss();
        // payPassword is replaced by its encrypted form, so after this line it no longer holds the
        // plain text.
        payPassword = new AESHelper().encrypt(payPassword);
        loadingType             = 0;

        presenter.saveExpandmember(
                payPassword
                ,startTime
                ,enTime
                ,ImageGridMoBanActivity.templateId
                ,title_str
                ,content_str
                ,prepareFilePart(ContentConfigurationActivity.mTempPhotoPath,"weixinImgFile")//(微信朋友圈分享海报)
                ,couponsGson
        );
    }

    @Override
    public void onCancel() {

    }

    /**
     * Keeps keypadIdShowing in step with the keypad: adminPsd sets it and this dismissal clears
     * it.
     */
    @Override
    public void keyBoardDismiss() {
        keypadIdShowing = false;
    }

    private DialogPrompt dialogPrompt;

    @Override
    public void confirm() {
        dialogPrompt.dismiss();
        finish();
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }
}
