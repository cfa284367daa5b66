/*
 * Shows one of four server-loaded lists in a RecyclerView: system messages, staff, stores or
 * manuals, chosen by the int "type" extra. onCreate reads the type, builds the adapter over the
 * shared mList, then sets the title and the toolbar actions that depend on the user's role.
 * onResume asks the presenter for page curPage, and the presenter answers through refreshList,
 * which fills mList and redraws it. Row taps and toolbar taps open editor or viewer screens, and
 * success codes returned from the people and store editors trigger a reload. For staff, the add
 * icon opens a dropdown menu while toggleBright dims the window, and dismissing the menu brightens
 * it again.
 */
package com.zallelin.sufaka.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.SimpleAdapter;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.dialog.SelectListPopupWindow;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.model.ManualList;
import com.zallelin.sufaka.model.StoreList;
import com.zallelin.sufaka.presenter.ISimpleActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SimpleActivityPresenter;
import com.zallelin.sufaka.uiview.ISimpleActivityView;
import com.zallelin.sufaka.utils.AnimUtil;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能列表（如系统消息）
 * */

public class SimpleListActivity extends MVPActivity<ISimpleActivityPresenter>
        implements ISimpleActivityView, View.OnClickListener, SimpleAdapter.ViewOnClickListener {
    /**
     * Values of the "type" extra, which are also passed to SimpleAdapter and the presenter;
     * viewOnClick compares its type argument against MANAGE_STORE.
     */
    public static final int SYS_MESSAGE = 1;
    public static final int MANAGE_PEOPLE = 2;
    public static final int MANAGE_STORE = 3;
    public static final int OPERATE = 4;
    private int mType;
    /**
     * Status filter sent with every request. initTitle sets it only for MANAGE_PEOPLE, so every
     * other type sends null.
     */
    private String userStatus;
    private RecyclerView mRecycleView;
    private SimpleAdapter mAdapter;
    /**
     * Backing list handed to SimpleAdapter at construction; refreshList mutates this same instance
     * before calling notifyDataSetChanged.
     */
    private ArrayList mList = new ArrayList();
    /**
     * Nothing in this class changes curPage, so every load asks for page 1 with 20 rows and
     * refreshList always replaces the old rows.
     */
    private int curPage = 1;
    private int pageSize = 20;

    /**
     * Distinct request codes let onActivityResult tell which editor returned.
     */
    public static final int ADD_PEOPLE_RESULT_CODE = 4353;
    public static final int ADD_STORE_RESULT_CODE = 4354;

    @Override
    protected ISimpleActivityPresenter createPresenter() {
        return new SimpleActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        // Must run before initView and initTitle, which both branch on mType. If the extra is
        // missing, finish() is called but onCreate still continues with mType 0, which matches no
        // case.
        getParams_2();
        initView();
        initTitle();
        // Created last because only toggleBright uses it, and that runs only after a click.
        animUtil = new AnimUtil();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and again on every return from a screen opened here, so the list
        // is reloaded each time.
        presenter.getList(mType, "", curPage, pageSize, userStatus);
    }

    private void getParams_2() {
        if (intent != null && intent.hasExtra("type")) {
            mType = intent.getIntExtra("type", 1);
        } else {
            ToastUtil.showToast("系统错误");
            finish();
        }
    }

    private void initTitle() {
        switch (mType) {
            case SYS_MESSAGE:
                setTitle("系统消息");
                break;
            case MANAGE_PEOPLE:
                setTitle("员工管理");
//                只查询在职员工
                userStatus = "01";
                // Only a userRole of "01" gets the add icon for staff, and the same check gates
                // the add text for stores.
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    showRightEditImage(R.mipmap.add_icon, this);
                }
                break;
            case MANAGE_STORE:
                setTitle("门店配置");
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    showRightText("添加", this);
                }
                break;
            case OPERATE:
                setTitle("操作说明");
                break;
        }
    }

    @Override
    protected void initView() {
        mRecycleView = (RecyclerView) findViewById(R.id.recycleView);
        mAdapter = new SimpleAdapter(this, mList, mType);
        mRecycleView.setAdapter(mAdapter);
//        添加分割线
        if (mType == MANAGE_PEOPLE || mType == OPERATE) {
            mRecycleView.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setHasFixedSize(true);
//        满足条件时，设置条目点击监听
        if (mType == OPERATE) {
            mAdapter.setViewOnClickListener(this);
        } else if ((mType == MANAGE_PEOPLE || mType == MANAGE_STORE) && "01".equals(MyApplication.getInstance().userRole)) {
            mAdapter.setViewOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // actionbar_text opens the editor for the current type with no extras, which is add mode.
        // editImageView opens the staff menu and starts the dim animation whose reverse runs on
        // dismiss.
        if (v.getId() == R.id.actionbar_text) {
            switch (mType) {
                case MANAGE_PEOPLE:
                    startActivityForResult(new Intent(this, PeopleActivity.class), ADD_PEOPLE_RESULT_CODE);
                    break;
                case MANAGE_STORE:
                    startActivityForResult(new Intent(this, StoreActivity.class), ADD_STORE_RESULT_CODE);
                    break;
            }
        } else if (v.getId() == R.id.labelImageView) {
            startActivity(new Intent(this, SeparatedEmployeeActivity.class));
        } else if (v.getId() == R.id.editImageView) {
            showPop();
            toggleBright();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success codes (4113 from the people screen, ADD_OK from the store screen)
        // trigger this reload. Any other result does nothing here, although onResume still reloads
        // the list.
        if (requestCode == ADD_PEOPLE_RESULT_CODE && resultCode == 4113) {
//            刷新列表
            presenter.getList(mType, "", curPage, pageSize, userStatus);
        } else if (requestCode == ADD_STORE_RESULT_CODE && resultCode == StoreActivity.ADD_OK) {
//            刷新列表
            presenter.getList(mType, "", curPage, pageSize, userStatus);
        }
    }

    @Override
    public void refreshList(List list) {
        if (curPage == 1) {//如果是第一页，重新加载
            mList.clear();//清空旧的数据
        }

        // Rows are appended after any clear, and the whole adapter is redrawn rather than just the
        // inserted range.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemViewClick(View view, Object data) {
        switch (mType) {
            case MANAGE_PEOPLE:
//                跳转到编辑
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    // For this type, data must be an EmployeeList.results. Passing the role and id
                    // makes PeopleActivity open that employee for editing, under the same request
                    // code as add.
                    EmployeeList.results bean = (EmployeeList.results) data;
                    startActivityForResult(new Intent(this, PeopleActivity.class)
                                    .putExtra("cc_userRole", bean.getEmployeeRole())
                                    .putExtra("usrId", bean.getEmployeeId())
                            , ADD_PEOPLE_RESULT_CODE);
                }
                break;
            case MANAGE_STORE:
                // Passing storeId puts StoreActivity in edit mode; its ADD_OK result comes back to
                // onActivityResult and reloads the list.
                StoreList.RecordsBean store = (StoreList.RecordsBean) data;
                startActivityForResult(new Intent(this, StoreActivity.class).putExtra("storeId", store.getStoreId()), ADD_STORE_RESULT_CODE);
                break;
            case OPERATE:
//                跳转查看操作说明
                ManualList.RecordsBean m = (ManualList.RecordsBean) data;
                startActivity(new Intent(this, WebViewAty.class)
                        .putExtra("url", m.getManualUrl())
                        .putExtra("title", m.getName()));
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void viewOnClick(int type, int position, View view) {
        // The store is read from the adapter's list at the tapped position. Its contacts fill at
        // most three popup slots, so a fourth or later number is ignored and an empty list sets no
        // slots.
        if (type == MANAGE_STORE) {
//            选择门店联系电话并拨打
            StoreList.RecordsBean recordsBean = (StoreList.RecordsBean) mAdapter.getList().get(position);
            final List<String> contactList = recordsBean.getContactList();
            SelectListPopupWindow selectListPopupWindow = new SelectListPopupWindow(this);
            for (int i = 0; i < contactList.size(); i++) {
                if (i == 0) {
                    selectListPopupWindow.setItemOneText(contactList.get(0));
                } else if (i == 1) {
                    selectListPopupWindow.setItemTwoText(contactList.get(1));
                } else if (i == 2) {
                    selectListPopupWindow.setItemThreeText(contactList.get(2));
                }
            }
            selectListPopupWindow.setCallBackListener(new CallBackListener<String>() {
                @Override
                public void callBackResult(String result) {
//            拨号
                    if (ContextCompat.checkSelfPermission(SimpleListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //sdk6.0之后需要动态申请权限
                        requestPermission(Manifest.permission.CALL_PHONE, "", 100001);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + result));
                        startActivity(intent);
                    }
                }
            });
            selectListPopupWindow.show();
        }
    }


    private PopupWindow mPopupWindow;
    private RelativeLayout tv1_layout, tv2_layout;
    /**
     * bright selects the direction of the next toggleBright run: false dims the window from 1 to
     * 0.7, and true restores it from 0.7 to 1.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;
    /**
     * Each dim or restore animates over 500 ms between alpha 0.7 and 1.
     */
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private AnimUtil animUtil;

    private void showPop() {
        // A new popup and view are built on every open, so the click listeners below always refer
        // to the current mPopupWindow.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_addstaff_menu, null);
        mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background combined with focusable and outside-touchable lets a tap
        // outside the popup or the back key dismiss it, which fires the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored below the view returned by showRightEditImage, shifted 100 px to the left.
        mPopupWindow.showAsDropDown(showRightEditImage(R.mipmap.add_icon), -100, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The second toggleBright of each pair: the first runs in onClick right after
                // showPop, and this one reverses the dim.
                toggleBright();
            }
        });

        tv1_layout = (RelativeLayout) view.findViewById(R.id.tv1_layout);
        tv2_layout = (RelativeLayout) view.findViewById(R.id.tv2_layout);
        tv1_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds an employee under ADD_PEOPLE_RESULT_CODE, so a 4113 result reloads the
                // list.
                startActivityForResult(new Intent(SimpleListActivity.this, PeopleActivity.class), ADD_PEOPLE_RESULT_CODE);
                mPopupWindow.dismiss();
            }
        });
        tv2_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SeparatedEmployeeActivity with type "01" under its own request code, which
                // onActivityResult does not check; the list still reloads through onResume.
                startActivityForResult(new Intent(SimpleListActivity.this, SeparatedEmployeeActivity.class).putExtra("type", "01"),
                        SeparatedEmployeeActivity.SEPARATER_EMPLOYEE_CODE);
                mPopupWindow.dismiss();
            }
        });
    }

    private void toggleBright() {
        //三个参数分别为==>起始值,结束值,时长,那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        final boolean toBright = bright;
        bright = !bright;
        // Example: with bright false and progress 0.8, bgAlpha = 0.7 + 1 - 0.8 = 0.9, so the alpha
        // falls from 1 toward 0.7. With bright true, bgAlpha equals progress and rises back to 1.
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = toBright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });

        // bright flips when a run starts, so the direction of each run depends on how many
        // earlier runs have been started.
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //状态已在动画开始时翻转
            }
        });
        animUtil.startAnimator();
    }

    /*
        界面暗度
         */
    private void backgroundAlpha(float bgAlpha) {
        // lp.alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added again on
        // each animation frame.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
