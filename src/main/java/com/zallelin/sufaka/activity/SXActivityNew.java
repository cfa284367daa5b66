/*
 * Filter screen variant in which stores and employees are picked in separate activities, with the
 * picks shared through the static lists NewStore_Activity.mStoreList and
 * NewPeople_Activity.mPeopleList. An entry whose isCheck is "1" counts as selected; onResume reads
 * those flags to update the labels, and clearSX sets them back to "0". The integer type extra
 * chooses which rows are visible. sureBtn validates the dates, builds the payment-type string, and
 * either opens SXLHResultActivity (type 0) or returns the filter to the caller. The bottom button
 * instead logs both shared lists as JSON and finishes with result code 700 and no data.
 */
package com.zallelin.sufaka.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.presenter.ISXActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SXActivityPresenter;
import com.zallelin.sufaka.uiview.ISXActivityView;
import com.zallelin.sufaka.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SXActivityNew extends MVPActivity<ISXActivityPresenter> implements ISXActivityView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Calendar c = Calendar.getInstance();
    private RadioGroup radioGroup;
    private TextView tvStart;
    private TextView tvEnd;
    private DatePickerDialog dialog;
    private TextView tvStore;
    private TextView tvPeople;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private TextView typeLabel;
    private int type = 0;
    public static final int SX_RESULT_CODE = 18;
    private TextView sureBtn;

    @Override
    protected ISXActivityPresenter createPresenter() {
        return new SXActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sx_new);
        import_ms();
        initView();
        // Only modes 0 and 2 ask the presenter for lists; the store and employee buttons here open
        // separate activities instead of reading them.
        if (type == 0 || type == 2) {
            presenter.getList();
        }
    }

    @Override
    protected void onResume() {

        Log.i("onResume == > "," ==== ");
        for (int i = 0; i < NewStore_Activity.mStoreList.size(); i++) {

            if ("1".equals(NewStore_Activity.mStoreList.get(i).getIsCheck())) {
                tvStore.setText("已选择");
            }
        }

        for (int i = 0; i < NewPeople_Activity.mPeopleList.size(); i++) {
            if ("1".equals(NewPeople_Activity.mPeopleList.get(i).getIsCheck())) {
                tvPeople.setText("已选择");
            }
        }


        super.onResume();
    }

    private void import_ms() {
        if (intent != null && intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    protected void initView() {
        setTitle("筛选");
        showRightText("重置", this);
        radioGroup = (RadioGroup) findViewById(R.id.rg_date);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        tvStart = (TextView) findViewById(R.id.start);
        tvEnd = (TextView) findViewById(R.id.end);
        tvPeople = (TextView) findViewById(R.id.store_people);
        tvStore = (TextView) findViewById(R.id.store);
        cb1 = (CheckBox) findViewById(R.id.rb1);
        cb2 = (CheckBox) findViewById(R.id.rb2);
        cb3 = (CheckBox) findViewById(R.id.rb3);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        typeLabel = (TextView) findViewById(R.id.tv1);
        sureBtn = (TextView) findViewById(R.id.sureBtn);
        // Mode 0 only forces the store and employee buttons visible; the rg group and type label
        // keep their layout defaults.
        if (type == 0) {
            findViewById(R.id.btn_select_store).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_select_people).setVisibility(View.VISIBLE);
        } else if (type == 2) {
            typeLabel.setText("选择支付方式");
            cb1.setText("线上");
            cb2.setText("现金");
            sureBtn.setVisibility(View.VISIBLE);
            findViewById(R.id.btn).setVisibility(View.GONE);
            findViewById(R.id.choiceDataLabel).setVisibility(View.GONE);
            findViewById(R.id.rg_date).setVisibility(View.GONE);
            findViewById(R.id.btn_start).setVisibility(View.GONE);
            findViewById(R.id.btn_end).setVisibility(View.GONE);
            cb3.setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.rg).setVisibility(View.GONE);
            typeLabel.setVisibility(View.GONE);
            findViewById(R.id.btn_select_store).setVisibility(View.GONE);
            findViewById(R.id.btn_select_people).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishes with result code 700 and a null data intent, so the caller receives only
            // the code. The selections travel through the static lists, which are logged here as
            // JSON.
            case R.id.btn:

                Gson gson = new Gson();
                Log.i("选择的数据 PeoPleId ==== ",""+ gson.toJson(NewPeople_Activity.mPeopleList).toString());
                Log.i("选择的数据  StoreId==== ",""+ gson.toJson(NewStore_Activity.mStoreList).toString());

                setResult(700,null);
                finish();

                break;
            case R.id.btn_start:
                // The picker opens on c and writes the chosen day back into it; month numbers are
                // zero-based on both sides. Clearing the preset afterwards sends -1 to the radio
                // listener, which skips it, so the hand-picked date survives.
                dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c.set(year, monthOfYear, dayOfMonth);
                        startDate = DateFormat.format("yyyy-MM-dd", c).toString();
                        tvStart.setText(startDate);
                        radioGroup.clearCheck();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                dialog.show();
                break;
            case R.id.btn_end:
                dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c.set(year, monthOfYear, dayOfMonth);
                        endDate = DateFormat.format("yyyy-MM-dd", c).toString();
                        tvEnd.setText(endDate);
                        radioGroup.clearCheck();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                dialog.show();
                break;
            case R.id.sureBtn:
                // Mode 2 hides the date controls, so both dates may be empty and are sent as they
                // are.
                if (type != 2) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = null;
                    Date date2 = null;
                    // Parsing "" throws ParseException; it is printed, and the null date triggers
                    // the toast below. A start and end on the same day passes the after() check.
                    try {
                        date1 = sdf.parse(startDate);
                        date2 = sdf.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date1 == null || date2 == null) {
                        ToastUtil.showToast("请选择日期");
                        return;
                    }
                    if (date1.after(date2)) {
                        ToastUtil.showToast("截止日期应在起始日期之后");
                        return;
                    }
                }
                getSelectedType();
                openResultActivity();
                break;
            // Opens the store picker activity; the choice comes back through
            // NewStore_Activity.mStoreList and is read in onResume.
            case R.id.btn_select_store:

                startActivity(new Intent(this, NewStore_Activity.class));

                break;
            case R.id.btn_select_people:
                startActivity(new Intent(this, NewPeople_Activity.class));
                break;
            case R.id.actionbar_text:
                clearSX();
                break;
        }
    }

    /**
     * Besides resetting fields, labels and flag (which getSelectedType only appends to), this
     * unflags every selected entry in both static lists so onResume no longer marks them as
     * chosen.
     */
    private void clearSX() {
        cb1.setChecked(false);
        cb2.setChecked(false);
        cb3.setChecked(false);
        radioGroup.clearCheck();
        storeId = "";
        bizUserId = "";
        startDate = "";
        endDate = "";
        tvStore.setText("");
        tvPeople.setText("");
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
        flag = "";
        for (int i = 0; i < NewStore_Activity.mStoreList.size(); i++) {
            if ("1".equals(NewStore_Activity.mStoreList.get(i).getIsCheck())) {
                NewStore_Activity.mStoreList.get(i).setIsCheck("0");
            }
        }

        for (int i = 0; i < NewPeople_Activity.mPeopleList.size(); i++) {
            if ("1".equals(NewPeople_Activity.mPeopleList.get(i).getIsCheck())) {
                NewPeople_Activity.mPeopleList.get(i).setIsCheck("0");
            }
        }

    }

    /**
     * rb_date_1 gives the 7 days up to today and any other checked preset 30 days; -1 from
     * clearCheck is ignored. The lenient Calendar normalizes the subtracted day: day 10 minus 30
     * is -20, which lands on the 10th of a 30-day previous month.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if (checkedId == R.id.rb_date_1) {
                c = Calendar.getInstance();
                endDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvEnd.setText(endDate);
                c.set(Calendar.DATE, c.get(Calendar.DATE) - 7);
                startDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvStart.setText(startDate);
                c = Calendar.getInstance();
            } else if (checkedId != -1) {
                // -1 means the selection was cleared
                c = Calendar.getInstance();
                endDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvEnd.setText(endDate);
                c.set(Calendar.DATE, c.get(Calendar.DATE) - 30);
                startDate = DateFormat.format("yyyy-MM-dd", c).toString();
                tvStart.setText(startDate);
                // Reset to now so a later date picker opens on today.
                c = Calendar.getInstance();
            }
        }
    };

    private String startDate = "";
    private String endDate = "";
    private String storeId = "";
    private String bizUserId = "";
    private List storeList = new ArrayList<>();
    private List peopleList = new ArrayList<>();
    private String flag = "";
    private String PeoPleId[];
    private String StoreId[];

    /**
     * Concatenates the codes of the checked boxes in order cb1, cb2, cb3, then drops the final
     * comma. With only cb2 checked, "03," becomes "03"; with nothing checked, flag stays empty.
     */
    private void getSelectedType() {
        if (cb1.isChecked()) {
            flag += "02,";
        }
        if (cb2.isChecked()) {
            flag += "03,";
        }
        if (cb3.isChecked()) {
            flag += "01,";
        }
        if (flag.length() > 0) {
            flag = flag.substring(0, flag.length() - 1);
        }
    }

    /**
     * Mode 0 opens the result screen with a copy of the extras and finishes; other modes set
     * SX_RESULT_CODE with the same extras before finishing.
     */
    private void openResultActivity() {
        Intent intent = new Intent();
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("type", flag);
        intent.putExtra("storeId", storeId);
        intent.putExtra("bizUserId", bizUserId);
        if (type == 0) {
            intent.setClass(this, SXLHResultActivity.class);
            startActivity(new Intent(intent));
        } else {
            setResult(SX_RESULT_CODE, intent);
        }
        finish();
    }

    /**
     * Only cb1 and cb2 report here. In mode 2 they behave like a radio pair, and the b check
     * filters out the callback caused by setChecked(false).
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (type == 2 && b) {
            switch (compoundButton.getId()) {
                case R.id.rb1:
                    cb2.setChecked(false);
                    break;
                case R.id.rb2:
                    cb1.setChecked(false);
                    break;
            }
        }
    }

    /**
     * Appends non-empty presenter results to storeList; the store button in this class opens an
     * activity instead of reading it.
     */
    @Override
    public void setStoreList(List list) {
        if (list != null && list.size() != 0) {
            storeList.addAll(list);
        }
    }

    @Override
    public void setPeopleList(List list) {
        if (list != null && list.size() != 0) {
            peopleList.addAll(list);
        }
    }

    @Override
    public void againPeople() {
    }
}
