/*
 * Edits a member's name, sex and birthday and submits them through the detail presenter. Fields
 * are pre-filled from intent extras. When a custUserId is present and type is not "1", they are
 * also fetched through presenter.reqHYInfo, which answers in showHYInfo. Two wheel popups pick the
 * sex (one wheel) and the birthday (three wheels), and both report back through onConfirm. The
 * right action text calls saveUserInfo, which validates the input and calls presenter.saveHYInfo.
 * The presenter then calls saveHYInfoSuccess, which closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.databinding.ActivityHyeditBinding;
import com.zallelin.sufaka.model.HYGLDetail;
import com.zallelin.sufaka.model.HYInfo;
import com.zallelin.sufaka.model.StockCardDetail;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.presenter.IHYGLDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.HYGLDetailActivityPresenter;
import com.zallelin.sufaka.uiview.IHYGLDetailActivityView;
import com.zallelin.sufaka.utils.DateUtils;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.WheelPopupWindow;

import java.util.List;

public class HYEditActivity extends MVPActivity<IHYGLDetailActivityPresenter>
        implements View.OnClickListener, IHYGLDetailActivityView,
        WheelPopupWindow.WheelCallBackListener {

    /**
     * Three-wheel birthday picker. It reports wheelType 3 to onConfirm, and its month and day
     * wheels are filled on demand through getWheelDataBean.
     */
    private WheelPopupWindow wheelPopupWindow;
    /**
     * One-wheel sex picker that reports wheelType 1 to onConfirm.
     */
    private WheelPopupWindow sexWheelPopupWindow;
    /**
     * Passed through unchanged as the last argument of every saveHYInfo call.
     */
    private String remarkText = "";
    /**
     * Sex code sent on save. The code shows "1" as 男 and any other non-empty value as 女; it is
     * overwritten by the intent extra, by showHYInfo and by the sex wheel.
     */
    private String userSex = "2";
    /**
     * Set only by showHYInfo and used only to preselect the birthday wheel; the saved birthday is
     * read from birthdayTv instead.
     */
    private String birthday = "";
    private String custUserId;
    ActivityHyeditBinding hyeditBinding;

    private String StockcustUserName;
    private String StockcustSex;
    private String StockcustBirthday;
    private String Stockcustphone;
    private String type;//无卡会员 1 有卡会员 2 默认为有卡会员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because initView writes intent extras into its
        // views.
        hyeditBinding = DataBindingUtil.setContentView(this, R.layout.activity_hyedit);
        initView();
        // The fetch is skipped for type "1" or a missing ID, so intent values stay on screen;
        // otherwise showHYInfo overwrites them when the response arrives.
        if (!StrHelper.isEmpty(custUserId) && !"1".equals(type)) {
            presenter.reqHYInfo(custUserId);
        }
    }

    @Override
    protected IHYGLDetailActivityPresenter createPresenter() {
        return new HYGLDetailActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("编辑");
        showRightText("完成", this);
        // The second constructor argument matches the wheel count the popup later reports as
        // wheelType.
        wheelPopupWindow = new WheelPopupWindow(this, 3);
        wheelPopupWindow.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow.setCallBackListener(this);
        sexWheelPopupWindow = new WheelPopupWindow(this, 1);
        sexWheelPopupWindow.setmFirstWheelData(DataFactory.pruductSexWheelData());
        sexWheelPopupWindow.setCallBackListener(this);
        // Read without a hasExtra check, so it can be null; saveUserInfo refuses to save in that
        // case.
        custUserId = intent.getStringExtra("custUserId");
        remarkText = intent.getStringExtra("remarkText");
        if (intent != null && intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        if (intent != null && intent.hasExtra("StockcustUserName")) {
            StockcustUserName = intent.getStringExtra("StockcustUserName");
            hyeditBinding.userNameEdit.setText(StockcustUserName);
        }
        if (intent != null && intent.hasExtra("StockcustSex")) {
            StockcustSex = intent.getStringExtra("StockcustSex");
            // Copied into userSex so that saving without reopening the sex wheel still sends the
            // intent's value.
            userSex = StockcustSex;
            if (StockcustSex.equals("1")) {
                hyeditBinding.sexTv.setText("男");
            } else {
                hyeditBinding.sexTv.setText("女");
            }
        }
        if (intent != null && intent.hasExtra("StockcustBirthday")) {
            StockcustBirthday = intent.getStringExtra("StockcustBirthday");
            hyeditBinding.birthdayTv.setText(StockcustBirthday);
        }
        if (intent != null && intent.hasExtra("Stockcustphone")) {
            Stockcustphone = intent.getStringExtra("Stockcustphone");
            hyeditBinding.phoneNumTv.setText(Stockcustphone);
        }

    }

    @Override
    public void showInfo(HYGLDetail object) {

    }

    @Override
    public void showHYInfo(HYInfo hyInfo) {
        // A null response leaves every field as it was.
        if (hyInfo != null) {
            hyeditBinding.phoneNumTv.setText(hyInfo.getMobile());
            hyeditBinding.userNameEdit.setText(hyInfo.getCustUserName());
            userSex = hyInfo.getSex();
            birthday = hyInfo.getBirthday();
            // An empty sex shows the placeholder in hint colour, and userSex keeps that empty
            // value for saving.
            if (StrHelper.isEmpty(userSex)) {
                hyeditBinding.sexTv.setText("请选择");
                hyeditBinding.sexTv.setTextColor(getResources().getColor(R.color.edit_hit_text_color));
            } else {
                hyeditBinding.sexTv.setText("女");
                if (userSex.equals("1")) {
                    hyeditBinding.sexTv.setText("男");
                }
                hyeditBinding.sexTv.setTextColor(getResources().getColor(R.color.me_value));
            }
            // The placeholder text matters, because saveUserInfo compares birthdayTv against it to
            // decide whether to send an empty birthday.
            if (StrHelper.isEmpty(birthday)) {
                hyeditBinding.birthdayTv.setText("请选择");
                hyeditBinding.birthdayTv.setTextColor(getResources().getColor(R.color.edit_hit_text_color));
            } else {
                hyeditBinding.birthdayTv.setText(birthday);
                hyeditBinding.birthdayTv.setTextColor(getResources().getColor(R.color.me_value));
            }
        }
    }

    @Override
    public void saveHYInfoSuccess() {
        finish();
    }

    @Override
    public void showCardHYInfo(StockCardDetail object) {

    }

    @Override
    public void onClick(View v) {
        //关闭键盘
        KeyBoardUtils.closeKeybord(this);
        // The keyboard is closed for every clicked view, including the save action.
        switch (v.getId()) {
            case R.id.actionbar_text:
                saveUserInfo();
                break;
            case R.id.sexTv:
                sexWheelPopupWindow.show();
                break;
            case R.id.birthdayTv:
                // Preselects year, month and day by splitting the birthday field with the "Y", "M"
                // and "D" parts; a date picked earlier in this session is not used, since
                // onConfirm changes only the text view.
                wheelPopupWindow.setFirstCurrentData(DataFactory.productYearWheelDataBean(""
                        + DateUtils.getYearMonthDay(birthday, "Y")));
                wheelPopupWindow.setSecondCurrentData(DataFactory.productMonthWheelDataBean(""
                        + DateUtils.getYearMonthDay(birthday, "Y"), DateUtils.getYearMonthDay(birthday, "M")));
                wheelPopupWindow.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(birthday, "D")));
                wheelPopupWindow.show();
                break;
        }
    }

    /**
     * Checks run in order: first the ID, then a non-empty name. Any failure shows a toast and
     * sends nothing.
     */
    private void saveUserInfo() {
        if (StrHelper.isEmpty(custUserId)) {
            ToastUtil.showToast("未正确获取到用户ID");
        } else {
            String userName = hyeditBinding.userNameEdit.getText().toString();
            if (StrHelper.isEmpty(userName)) {
                ToastUtil.showToast("姓名不能为空");
            } else {
                String userBirthday = hyeditBinding.birthdayTv.getText().toString();
                Log.i("userBirthday == ", "" + userBirthday);
                // If the text still reads 请选择, an empty birthday is sent rather than the
                // placeholder; otherwise the displayed text, such as "1990-5-3", is sent as is.
                if ("请选择".equals(userBirthday)) {
                    //只要生日没有选择不做处理
                    presenter.saveHYInfo(custUserId, userName, userSex, "", remarkText);
                } else {
                    presenter.saveHYInfo(custUserId, userName, userSex, userBirthday, remarkText);
                }
            }
        }
    }

    @Override
    public void onConfirm(List<WheelDataBean> resultWheelDataBeans, int wheelType) {
        Log.i("类目 === > ", "" + resultWheelDataBeans.size());
        // A confirm with an empty result list changes nothing.
        if (resultWheelDataBeans != null && resultWheelDataBeans.size() > 0) {
            // For sex, the bean's value becomes the code sent on save, and its display value
            // becomes the label.
            if (wheelType == 1) {
                WheelDataBean wheelDataBean = resultWheelDataBeans.get(0);
                userSex = wheelDataBean.getValue();
                hyeditBinding.sexTv.setText(wheelDataBean.getDataValue());
                hyeditBinding.sexTv.setTextColor(getResources().getColor(R.color.me_value));
            } else if (wheelType == 3) {
                String year = "";       //年份
                String monath = "";     //月份
                String day = "";        //日期
                for (WheelDataBean wheelDataBean : resultWheelDataBeans) {
                    if (wheelDataBean.getDataType().equals("年份")) {
                        year = wheelDataBean.getValue();
                    } else if (wheelDataBean.getDataType().equals("月份")) {
                        monath = wheelDataBean.getValue();
                    } else if (wheelDataBean.getDataType().equals("日期")) {
                        day = wheelDataBean.getValue();
                    }
                }
                // Only the text view changes; saveUserInfo later reads this text as the birthday.
                hyeditBinding.birthdayTv.setText(year + "-" + monath + "-" + day);
                hyeditBinding.birthdayTv.setTextColor(getResources().getColor(R.color.me_value));
            }
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Called by the popup to fill dependent wheels: index 2 builds months from the chosen year,
     * and index 3 builds days from the year and month. Any other index gets an empty array.
     */
    @Override
    public WheelDataBean[] getWheelDataBean(WheelDataBean wheelDataBean, WheelDataBean secondwheelDataBean, int index) {
        if (index == 2) {
            return DataFactory.pruductMonthWheelData(wheelDataBean);
        } else if (index == 3) {
            return DataFactory.pruductDayWheelData(wheelDataBean, secondwheelDataBean);
        }
        return new WheelDataBean[]{};
    }
}
