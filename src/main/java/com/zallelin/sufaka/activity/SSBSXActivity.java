/*
 * Lets the user export reporting records for a date range to an email address. onCreate reads the
 * int extra "type", builds the views and asks the presenter for data; the reply arrives in
 * getDates, which stores the remaining daily export count in times, fills the email box and builds
 * the custom date picker bounded by the returned start and end times. The range is set either by
 * the radio group presets or by the picker, and the export buttons validate the email and both
 * dates, then call presenter.exportData unless times is "0". setDataOK toasts the count left and
 * closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.BaseDialog;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.LwbsExportInfo;
import com.zallelin.sufaka.presenter.ISSBSXActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SSBXActivityPresenter;
import com.zallelin.sufaka.uiview.ISSBSXActivityView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.TimePickerView;
import com.zallelin.sufaka.view.wheel.CustomListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 导出报送记录
 */

public class SSBSXActivity extends MVPActivity<ISSBSXActivityPresenter> implements ISSBSXActivityView, View.OnClickListener, DialogPrompt.PromptOnClickListener {

    public static final int SX_RESULT_CODE = 18;
    private RadioGroup radioGroup;
    private DatePickerDialog dialog;
    private TextView tvStart, tvEnd;
    /**
     * Working calendar for the presets; the listener shifts it back by days and then replaces it
     * with a fresh instance so offsets never pile up between selections.
     */
    private Calendar c = Calendar.getInstance();
    private EditText mail;
    private DialogPrompt dialogPrompt;
    private TextView sureBtn;
    private TimePickerView pvCustomTime;

    /**
     * "start" or "end", set by the button that opened the picker, so onTimeSelect knows which date
     * to write; empty means neither.
     */
    private String clickType = "";

    /**
     * Read from the intent extra; the value 2 switches to the reduced layout with sureBtn.
     */
    private int type = 0;

    //筛选点击按钮之后的结果处理
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Preset ranges end yesterday: if today is day 20 of a month, endDate is day 19 and
            // startDate day 12, seven days earlier; the other branch goes back 30 days instead.
            // Calendar is lenient, so a day below 1 rolls into the previous month.
            if (checkedId == R.id.rb_date_1) {
                c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
                endDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvEnd.setText(endDate);
                c.set(Calendar.DATE, c.get(Calendar.DATE) - 7);
                startDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvStart.setText(startDate);
                c = Calendar.getInstance();
            } else {
                // Any checked id other than rb_date_1 lands here, including -1 from clearCheck.
                c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
                endDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvEnd.setText(endDate);
                c.set(Calendar.DATE, c.get(Calendar.DATE) - 30);
                startDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvStart.setText(startDate);
                c = Calendar.getInstance();
            }
        }
    };
    /**
     * An empty startDate or endDate means not chosen yet, which ver rejects.
     */
    private String startDate = "", endDate = "", storeId = "", bizUserId = "";
    private List storeList = new ArrayList(), peopleList = new ArrayList();
    private String flag = "";

    /**
     * Remaining exports for today as text from getDates; null until then, and "0" blocks
     * exporting.
     */
    private String times;
    private String eMail;

    /**
     * 自定义时间
     *
     * @param endTime
     */

    private void initCustomTimePicker(String startTime, String endTime) {

        // Builds pvCustomTime with the wheel starting on today and limited to the given range; the
        // picker writes its choice, through clickType, into startDate or endDate and the matching
        // label.
        int startYeah = 0;
        int startMonth = 0;
        int startDay = 0;
        int endYeah = 0;
        int endMonth = 0;
        int endDay = 0;

        Calendar selectedDate;
        Calendar startDate;
        Calendar endDate;
        // If either bound is empty the range falls back to the fixed earliest day set below
        // through the current time.
        if ("".equals(startTime) || "".equals(endTime)) {
            selectedDate = Calendar.getInstance();
            startDate = Calendar.getInstance();
            startDate.set(1970, 0, 1);
            endDate = Calendar.getInstance();
            endDate.setTime(new Date());
        } else {
            //按照"-"分割处理得到年，月，日
            String[] tempStart = startTime.split("-");
            String[] tempendTime = endTime.split("-");
            // Bounds are expected as year, month and day joined by "-"; a part that fails to parse
            // is logged, and it and every part after it stay 0.
            try {
                startYeah = Integer.parseInt(tempStart[0]);
                startMonth = Integer.parseInt(tempStart[1]);
                startDay = Integer.parseInt(tempStart[2]);

                endYeah = Integer.parseInt(tempendTime[0]);
                endMonth = Integer.parseInt(tempendTime[1]);
                endDay = Integer.parseInt(tempendTime[2]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            selectedDate = Calendar.getInstance();
            startDate = Calendar.getInstance();
            // Calendar months start at 0, so month 3 in the string becomes 2 here.
            startDate.set(startYeah, startMonth - 1, startDay);
            endDate = Calendar.getInstance();
            endDate.set(endYeah, endMonth - 1, endDay);
        }
        //时间选择器
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                    // Both checks are separate ifs, but clickType holds one value, so at most one
                    // date is written per selection.
                    if ("start".equals(clickType)) {
                        //开始时间
                        SSBSXActivity.this.startDate = getTime(date);
                        tvStart.setText(getTime(date));
                    }
                    if ("end".equals(clickType)) {
                        //结束时间
                        SSBSXActivity.this.endDate = getTime(date);
                        tvEnd.setText(getTime(date));
                    }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        // Finish asks the picker to return its data and then closes it; cancel
                        // only closes it, so no date changes.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    //按照设置格式获取
    private String getTime(Date date) {
        // Same yyyy-MM-dd pattern as the radio presets, so exportData gets one format whichever
        // way the range was picked.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssbsx);
        // getParams_2 must run before initView, which reads type to choose the layout.
        getParams_2();
        initView();
        // Until this data arrives and getDates builds the picker, pvCustomTime is null and the
        // start and end buttons do nothing.
        presenter.getData();
    }

    @Override
    protected ISSBSXActivityPresenter createPresenter() {
        return new SSBXActivityPresenter(this);
    }

    private void getParams_2() {
        // Without a "type" extra, type stays 0 and the full layout is kept.
        if (intent != null && intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    protected void initView() {
        setTitle("导出报送记录");
        radioGroup = (RadioGroup) findViewById(R.id.rg_date);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        tvStart = (TextView) findViewById(R.id.start);
        tvEnd = (TextView) findViewById(R.id.end);
        mail = (EditText) findViewById(R.id.mail);
        sureBtn = (TextView) findViewById(R.id.sureBtn);

        // Type 2 replaces the export button with sureBtn and hides the date presets and picker
        // buttons.
        if (type == 2) {
            sureBtn.setVisibility(View.VISIBLE);
            findViewById(R.id.btn).setVisibility(View.GONE);
            findViewById(R.id.choiceDataLabel).setVisibility(View.GONE);
            findViewById(R.id.rg_date).setVisibility(View.GONE);
            findViewById(R.id.btn_start).setVisibility(View.GONE);
            findViewById(R.id.btn_end).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
            case R.id.sureBtn:
                if (ver()) {
                    Log.i("导出数据 -- ", startDate);
                    Log.i("导出数据 -- ", endDate);
                    Log.i("导出数据 -- ", mail.getText().toString());
                    // times is null if getDates has not run, and that also passes this check; only
                    // the exact text "0" shows the limit dialog.
                    if (!"0".equals(times)) {
                        presenter.exportData(startDate, endDate, mail.getText().toString());
                    } else {
                        //弹出窗口提示
                        dialogPrompt = new DialogPrompt("今日导出次数已用完\n请明日进行尝试\n", true);
                        dialogPrompt.show(getSupportFragmentManager(), "TEST");
                        dialogPrompt.setPromptOnClickListener(new DialogPrompt.PromptOnClickListener() {
                            @Override
                            public void confirm() {
                                dialogPrompt.dismiss();
                            }

                            @Override
                            public void cancel() {
                                dialogPrompt.dismiss();
                            }
                        });
                        dialogPrompt.setDismissListener(new BaseDialog.DismissListener() {
                            @Override
                            public void onDialogDismiss(DialogInterface dialog) {
                                dialogPrompt.dismiss();
                            }
                        });
                    }


                }
                break;
            case R.id.btn_start:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    // clickType is set after show, but it is only read once a date is selected, so
                    // the order does not matter.
                    clickType = "start";
                }
                break;
            case R.id.btn_end:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    clickType = "end";
                }
                break;
        }
    }

    /**
     * clearCheck fires the change listener with -1, whose 30-day branch fills both dates, so the
     * date resets below must come after it.
     */
    private void clearSX() {
        radioGroup.clearCheck();
        storeId = "";
        bizUserId = "";
        startDate = "";
        endDate = "";
        tvStart.setText("选择日期");
        tvEnd.setText("选择日期");
        flag = "";
    }

    private void getSelectedType() {
        // Drops the last character of flag, so "a,b," becomes "a,b"; an empty flag is left alone.
        if (flag.length() > 0) {
            flag = flag.substring(0, flag.length() - 1);
        }
    }

    /**
     * Checks run in order and only the first failure is toasted: a valid email with an empty
     * startDate reports the missing start date and returns false.
     */
    private boolean ver() {
        boolean s = false;
        if (!StrHelper.verIsMail(mail.getText().toString())) {
            ToastUtil.showToast("邮箱格式不正确!");
        } else if (TextUtils.isEmpty(startDate)) {
            ToastUtil.showToast("起始日期不能为空");
        } else if (TextUtils.isEmpty(endDate)) {
            ToastUtil.showToast("结束不能为空");
        } else {
            s = true;
        }
        return s;
    }

    @Override
    public void confirm() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void getDates(LwbsExportInfo lwbsExportInfo) {
        if (lwbsExportInfo != null) {
            times = lwbsExportInfo.getTimes();
            // An empty email shows the "未设置" (not set) placeholder and leaves eMail null.
            if (!"".equals(lwbsExportInfo.getEmail())) {
                mail.setText(lwbsExportInfo.getEmail());
                eMail = lwbsExportInfo.getEmail();
            } else {
                mail.setText("未设置");
            }
            //时间选择器
            initCustomTimePicker(lwbsExportInfo.getStartTime(),lwbsExportInfo.getEndTime());
        }
    }

    @Override
    public void setDataOK() {
        if (times != null) {
            // The toast shows the count minus one for the export just done, so times "3" reports 2
            // left; the screen closes either way.
            int i = Integer.parseInt(times) - 1;
            ToastUtil.showToast("今日还剩 " + i + " 次导出次数!");
        }
        finish();
    }
}
