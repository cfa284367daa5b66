/*
 * Lists separated employees and lets the caller reopen one of them. On each resume it asks the
 * presenter for the people list with "99", and setPeopleList passes the result to the adapter.
 * When the type extra is "01", tapping an employee opens PeopleActivity for that person and keeps
 * the selection. A 4113 result from that screen reloads the list, and againPeople returns the kept
 * employee to the caller.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.SeparatedEmployeeAdapter;
import com.zallelin.sufaka.databinding.ActivitySeparatedEmployeeBinding;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.presenter.ISXActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SXActivityPresenter;
import com.zallelin.sufaka.uiview.ISXActivityView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.DividerItemDecoration;

import java.util.List;

/**
 * 离职员工
 */
public class SeparatedEmployeeActivity extends MVPActivity<ISXActivityPresenter> implements SeparatedEmployeeAdapter.ViewOnClickListener, ISXActivityView<EmployeeList.results> {

    /**
     * This request code links onActivityResult to the PeopleActivity launch in onItemViewClick.
     */
    public static final Integer SEPARATER_EMPLOYEE_CODE = 9098;
    ActivitySeparatedEmployeeBinding separatedEmployeeBinding;
    private SeparatedEmployeeAdapter separatedEmployeeAdapter;
    /**
     * The last employee tapped while type is "01". againPeople returns it, so it stays null if no
     * such tap happened first.
     */
    private EmployeeList.results mRecordsBean;
    /**
     * Read from the inherited intent in initView; any value other than "01" makes rows ignore
     * taps.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        separatedEmployeeBinding = DataBindingUtil.setContentView(this, R.layout.activity_separated_employee);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("onResume == ", "onResume");
        // The list is reloaded on every resume, so it is current when the user comes back from
        // another screen.
        presenter.getPeopleList("99");
    }

    @Override
    protected ISXActivityPresenter createPresenter() {
        return new SXActivityPresenter(this);
    }

    @Override
    protected void initView() {
        type = intent.getStringExtra("type");
        setTitle("离职员工");
        separatedEmployeeAdapter = new SeparatedEmployeeAdapter(this);
        separatedEmployeeAdapter.setViewOnClickListener(this);
        separatedEmployeeBinding.recycleView.setAdapter(separatedEmployeeAdapter);
        separatedEmployeeBinding.recycleView.addItemDecoration(new DividerItemDecoration(this, 1));
        // The third argument reverses the layout, so the first item is drawn at the bottom.
        separatedEmployeeBinding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
    }

    @Override
    public void onItemViewClick(View view, EmployeeList.results recordsBean) {
        // An empty or non-"01" type drops the click without storing the employee.
        if (StrHelper.isEmpty(type) || !StrHelper.equals(type, "01")) {
            return;
        }
        // The employee is stored before the launch so that againPeople can return it later.
        mRecordsBean = recordsBean;

        // Sends the employee's id and role to PeopleActivity with "type" set to "99", and waits
        // for a result under SEPARATER_EMPLOYEE_CODE.
        startActivityForResult(new Intent(this, PeopleActivity.class)
                .putExtra("usrId", recordsBean.getEmployeeId())
                .putExtra("cc_userRole", recordsBean.getEmployeeRole())
                .putExtra("type", "99"), SEPARATER_EMPLOYEE_CODE);

    }

    /**
     * Required by the view interface; this screen does not show store lists.
     */
    @Override
    public void setStoreList(List<EmployeeList.results> list) {

    }

    @Override
    public void setPeopleList(List<EmployeeList.results> list) {
        // The adapter gets the new list and redraws in full.
        separatedEmployeeAdapter.setList(list);
        separatedEmployeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void againPeople() {
        /**
         * 把选中的员工回传给上一个界面
         */

        Log.i("RESULT_OK ", "RESULT_OK");
        // Only onItemViewClick sets mRecordsBean, so the result carries whichever employee was
        // tapped last, with RESULT_OK, and then the screen closes.
        Intent intent = new Intent();
        intent.putExtra("employee", mRecordsBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEPARATER_EMPLOYEE_CODE) {
            // Only result code 4113 from that request reloads the list; any other result leaves it
            // unchanged.
            if (resultCode == 4113) {
                Log.i("离职请求 ", " --- > ");
                presenter.getPeopleList("99");
                separatedEmployeeAdapter.notifyDataSetChanged();
            }
        }
    }

}
