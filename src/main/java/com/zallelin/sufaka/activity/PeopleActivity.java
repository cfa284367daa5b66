/*
 * Lets the user add a new employee or edit an existing one, depending on whether a usrId extra
 * came in. In edit mode the presenter loads the record and calls back show, which fills the fields
 * and locks the phone. In add mode the name, phone and store are typed or picked by hand. Stores
 * arrive from presenter.getStores in showStore, and the popup's pick sets storeId through
 * OnSelected. Saving and deleting go through the presenter, whose success callback addOk hands
 * ADD_OK back to the caller.
 */
package com.zallelin.sufaka.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityPeopleBinding;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.AdministratorsList;
import com.zallelin.sufaka.model.EmployeeDetails;
import com.zallelin.sufaka.model.StoreList;
import com.zallelin.sufaka.presenter.IPeopleActivityPresenter;
import com.zallelin.sufaka.presenter.impl.PeopleActivityPresenter;
import com.zallelin.sufaka.uiview.IPeopleActivityView;
import com.zallelin.sufaka.utils.DialogUtils;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.ListViewPopupWindow;
import com.zallelin.sufaka.view.dialog.TwoBtnDialog;

import java.util.List;

public class PeopleActivity extends MVPActivity<IPeopleActivityPresenter> implements
        View.OnClickListener, IPeopleActivityView, ListViewPopupWindow.OnSelectedListener {
    /**
     * Data-binding object for activity_people, set in onCreate and used for every field read and
     * write.
     */
    private ActivityPeopleBinding view;
    private ListViewPopupWindow popupWindow;
    /**
     * Starts empty, so checkInput rejects an add until a store is picked or copied from a
     * separated employee.
     */
    private String storeId = "";
    private String usrId, cc_userRole,type;
    private DialogPrompt dialogPrompt;
    public static final int ADD_OK = 4113;

    /**
     * Must run before initView, which branches on usrId. cc_userRole is read only when usrId is
     * present, while type is read on its own, so either may stay null.
     */
    private void getIntentParams() {
        if (intent != null && intent.hasExtra("usrId")) {
            usrId = intent.getStringExtra("usrId");
            cc_userRole = intent.getStringExtra("cc_userRole");
        }
        if (intent != null && intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
    }


    @Override
    protected IPeopleActivityPresenter createPresenter() {
        return new PeopleActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_people);
        getIntentParams();
        initView();
    }

    @Override
    protected void initView() {
        // An empty or null usrId means add mode.
        if (TextUtils.isEmpty(usrId)) {
            setTitle("添加人员");
        } else {
            setTitle("编辑人员");
            // Delete appears only in edit mode, and only when type is not "99" and cc_userRole is
            // not "01"; null values pass both tests.
            if(!"99".equals(type) && !"01".equals(cc_userRole)) {
                showRightText("删除", this);
            }
        }
        popupWindow = new ListViewPopupWindow(this);
        popupWindow.setOnSelectedListener(this);
        if (!TextUtils.isEmpty(usrId)) {
            presenter.getPeopleDetail(usrId);
        }
        view.btn.findViewById(R.id.btn);
        view.btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.labelImageView: {
                // Opens the separated-employee list; the chosen record comes back in
                // onActivityResult under the same request code.
                startActivityForResult(new Intent(this, SeparatedEmployeeActivity.class).putExtra("type",
                        "01"), SeparatedEmployeeActivity.SEPARATER_EMPLOYEE_CODE);

            }
            break;
            case R.id.btn: {
                // Both modes validate all three inputs. Add mode sends an empty id. Edit mode sends
                // an empty phone, since the phone field is read-only there.
                if (TextUtils.isEmpty(usrId)) {
                    if (checkInput()) {
                        presenter.updatePeople("", view.etName.getText().toString(),
                                view.etPhone.getText().toString(), storeId);
                    }
                } else if (checkInput()) {
                    presenter.updatePeople(usrId, view.etName.getText().toString(), "",
                            storeId);
                }
            }
            break;
            case R.id.selectStore: {
                presenter.getStores();
            }
            break;
            case R.id.actionbar_text:
                // Only the right button deletes, and it passes the current usrId to the presenter.
                DialogUtils.getInstance().showTwoBtnDialog(this, "提示", "删除员工将被移转移到离职员工名单中，请确认是否删除",
                        "取消", "确定", new TwoBtnDialog.DialogBtnClickListener() {
                            @Override
                            public void leftBtnClick() {

                            }

                            @Override
                            public void rightBtnClick() {
                                presenter.deletePeople(usrId);
                            }

                            @Override
                            public void dialogDismiss() {

                            }
                        });
                break;
        }
    }

    /**
     * Checks run in order and stop at the first empty value, so only one toast shows; for example,
     * an empty name and an empty phone report only the name.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(view.etName.getText().toString())) {
            ToastUtil.showToast("请输入员工姓名");
            return false;
        }
        if (TextUtils.isEmpty(view.etPhone.getText().toString())) {
            ToastUtil.showToast("请输入员工联系方式");
            return false;
        }
        if (TextUtils.isEmpty(storeId)) {
            ToastUtil.showToast("请选择员工所属门店");
            return false;
        }
        return true;
    }


    @Override
    public void addOk() {
        // The caller can recognise success by the ADD_OK result code; no data is attached.
        setResult(ADD_OK, null);
        this.finish();
    }

    @Override
    public void showStore(List list) {
        // A null or empty list shows a toast instead of opening an empty popup.
        if (list == null || list.size() == 0) {
            ToastUtil.showToast("商户尚未添加商铺信息");
        } else {
            popupWindow.showPopupWindow(this, list);
        }
    }

    @Override
    public void OnSelected(Object data) {
        // Assumes every popup item is a StoreList.RecordsBean, since any other type throws
        // ClassCastException. Concatenating with "" turns the id into a string, so 12 becomes
        // "12".
        StoreList.RecordsBean bean = (StoreList.RecordsBean) data;
        storeId = bean.getStoreId() + "";
        view.storeName.setText(bean.getStoreName());
    }

    @Override
    public void show(EmployeeDetails jsonData) {
        view.etName.setText(jsonData.getEmployeeName());
        view.etPhone.setText(jsonData.getEmployeeMobile());
        storeId = jsonData.getStoreId();
        view.etPhone.setEnabled(false);
        view.storeName.setText(jsonData.getStoreName());
    }

    /**
     * 展示提示弹窗
     */
    @Override
    public void showDialog(String msg) {
        dialogPrompt = new DialogPrompt(msg, true);
        dialogPrompt.show(getSupportFragmentManager(), "TEST");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == SeparatedEmployeeActivity.SEPARATER_EMPLOYEE_CODE) {
            if (data != null) {
                AdministratorsList.RecordsBean recordsBean = (AdministratorsList.RecordsBean) data.getSerializableExtra("employee");
                if (recordsBean != null) {
                    // Setting usrId makes the next save take the edit branch with this employee's
                    // id instead of creating a new one.
                    usrId = recordsBean.getBizUserId();
                    storeId = recordsBean.getStoreId();
                    view.etName.setText(recordsBean.getUserName());
                    view.etPhone.setText(recordsBean.getBizUserMobile());
                    view.etPhone.setEnabled(false);
                    view.storeName.setText(recordsBean.getStoreName());
                }
            }
        }
    }
}
