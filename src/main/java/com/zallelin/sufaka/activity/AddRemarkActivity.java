/*
 * Shows one text box for editing a remark and, when the action-bar "完成" text is tapped, sends the
 * text to a place chosen by remarkType. A member remark goes through the base presenter. A new
 * cash label is saved locally through ConfigUtils. A supplement-order remark goes through a second
 * presenter. Any other type returns the text to the caller as a result. initView reads all
 * starting data from the launching intent into fields, and the listener and click handler then act
 * on those fields. The success callbacks saveHYInfoSuccess and reqSuccess close the screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CustormTextChangeListener;
import com.zallelin.sufaka.databinding.ActivityAddRemarkBinding;
import com.zallelin.sufaka.model.CashLabelBean;
import com.zallelin.sufaka.model.HYGLDetail;
import com.zallelin.sufaka.model.HYInfo;
import com.zallelin.sufaka.model.RefundInfo;
import com.zallelin.sufaka.model.StockCardDetail;
import com.zallelin.sufaka.model.TradeDetails;
import com.zallelin.sufaka.presenter.IHYGLDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.HYGLDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.LSDetailActivitytPresenter;
import com.zallelin.sufaka.uiview.IHYGLDetailActivityView;
import com.zallelin.sufaka.uiview.ILSDetailActivityView;
import com.zallelin.sufaka.utils.ConfigUtils;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.kogitune.activity_transition.ActivityTransition;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加备注信息
 *
 */

public class AddRemarkActivity extends MVPActivity<IHYGLDetailActivityPresenter> implements View.OnClickListener, IHYGLDetailActivityView, ILSDetailActivityView {
    ActivityAddRemarkBinding addRemarkBinding;
    //remarkType属性，说明此属性主要是判断此输入框的类别，不同的类别会有不同的对应操作，详细请看下面的语句
    public static final String NORMAL_REMARK = "normalRemark";//普通备注文本信息，此类别的备注默认可以不用传送此属性
    public static final String HYGL_REMARK = "hyglRemark";//此值为会员信息输入框类别
    public static final String CASH_ADD_LABEL = "cashAddLabel";//此值为新增标签输入框类别
    public static final String UPDATE_SUPPLEMENT_REMARK = "updateSupplementRemark";//此值为修改补录型订单的备注
    /**
     * initView overwrites this with the "remarkType" extra, which may be null, so every check
     * tests it with StrHelper.isEmpty first.
     */
    private String remarkType = NORMAL_REMARK;
    /**
     * This is a second presenter next to the base one, used only for supplement remarks; its
     * success arrives in reqSuccess.
     */
    private LSDetailActivitytPresenter detailActivitytPresenter;
    private String tradId = "";
    private String remarkText = "";//备注内容
    private int inputType = InputType.TYPE_CLASS_TEXT;//设置输入框类别，默认为普通文本
    private String hintContent = "";//备注小提示
    /**
     * 0 means no limit, because the length filter is only installed when this is above 0.
     */
    private int maxTextLength = 0;//限制字符长度
    private HYGLDetail currentHYGLDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addRemarkBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_remark);
        // Animates the entry into the title view over 300 ms, using savedInstanceState to restore.
        ActivityTransition.with(intent)
                .duration(300)
                .to(getTitleView())
                .start(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected IHYGLDetailActivityPresenter createPresenter() {
        return new HYGLDetailActivityPresenter(this);
    }

    public void initListener() {
        //添加字符变化监听，判断是用于新增标签时，字符是否已经存在
        addRemarkBinding.msgEditText.addTextChangedListener(new CustormTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only in label mode, and on every edit, a toast warns when the typed text is
                // already a saved label; this only warns, and saveLabelToNative checks again
                // before saving.
                if (!StrHelper.isEmpty(remarkType) && remarkType.equals(CASH_ADD_LABEL)) {
                    if (ConfigUtils.judgeLabelIsExist(s.toString())) {
                        ToastUtil.showToast("\"" + s.toString() + "\"标签已经存在");
                    }
                }
            }
        });

    }

    @Override
    protected void initView() {
        setTitle("备注");
        showRightText("完成", this);
        detailActivitytPresenter = new LSDetailActivitytPresenter(this);
        remarkText = intent.getStringExtra("remark");
        remarkType = intent.getStringExtra("remarkType");
        // The default 1 is InputType.TYPE_CLASS_TEXT, the same as the field's initial value.
        inputType = intent.getIntExtra("inputType", 1);
        hintContent = intent.getStringExtra("hintContent");
        maxTextLength = intent.getIntExtra("maxLength", 0);
        tradId = intent.getStringExtra("tradId");
        currentHYGLDetail = (HYGLDetail) intent.getSerializableExtra("hYGLDetail");
        if (!StrHelper.isEmpty(remarkType)) {
            if (remarkType.equals(HYGL_REMARK)) {
                // In member mode the "remark" extra is replaced by the member's stored remark, so
                // this mode needs the "hYGLDetail" extra.
                remarkText = currentHYGLDetail.getRemark();
            } else if (remarkType.equals(CASH_ADD_LABEL)) {
                setTitle("标签");
            }
        }
        if (!StrHelper.isEmpty(remarkText)) {
            addRemarkBinding.msgEditText.setText(remarkText);
            // Puts the cursor after the prefilled text; for "abc" the selection is 3.
            addRemarkBinding.msgEditText.setSelection(remarkText.length());
        }
        if (!StrHelper.isEmpty(hintContent)) {
            addRemarkBinding.msgEditText.setHint(hintContent);
        }
        if (maxTextLength > 0) {
            // This replaces the view's existing filters with one that drops input past
            // maxTextLength.
            addRemarkBinding.msgEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)});
        }
        addRemarkBinding.msgEditText.setInputType(inputType);
        KeyBoardUtils.openKeybord(addRemarkBinding.msgEditText, this);
    }

    @Override
    public void onClick(View v) {
        // The text is read before the switch so every branch uses what is on screen now.
        remarkText = addRemarkBinding.msgEditText.getText().toString();
        switch (v.getId()) {
            case R.id.actionbar_text:  //保存
                KeyBoardUtils.closeKeybord(addRemarkBinding.msgEditText, this);
                if (!StrHelper.isEmpty(remarkType)) {
                    // If the type is HYGL_REMARK but no member detail came in, none of the later
                    // types match, so the text is returned as a plain result.
                    if (remarkType.equals(HYGL_REMARK) && currentHYGLDetail != null) {//修改会员信息
                        // Resends the member's id, name, sex and birthday unchanged with only the
                        // remark replaced; the screen stays open until saveHYInfoSuccess.
                        presenter.saveHYInfo(currentHYGLDetail.getCustUserId(), currentHYGLDetail.getCustUserName(), currentHYGLDetail.getSex(), currentHYGLDetail.getBirthday(), remarkText);
                    } else if (remarkType.equals(CASH_ADD_LABEL)) {//添加标签
                        saveLabelToNative(remarkText);
                    } else if (remarkType.equals(UPDATE_SUPPLEMENT_REMARK)) {
                        // The screen stays open until reqSuccess reports that the save went
                        // through.
                        detailActivitytPresenter.saveSupplementRemark(tradId, remarkText);
                    } else {
                        // Any unrecognised type, NORMAL_REMARK included, returns the text under
                        // "result" with RESULT_OK.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("result", addRemarkBinding.msgEditText.getText().toString());
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                } else {
                    // With no type given the caller gets the text back the same way.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", addRemarkBinding.msgEditText.getText().toString());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存新增的标签至本地
     *
     * @param labelText
     */
    public void saveLabelToNative(String labelText) {
        // An empty label is ignored with no message, and the screen stays open.
        if (!StrHelper.isEmpty(labelText)) {
            if (ConfigUtils.judgeLabelIsExist(labelText)) {
                ToastUtil.showToast("\"" + labelText + "\"标签已经存在");
            } else {
                // Reads the whole saved list, adds to it, then writes all of it back; when nothing
                // has been saved yet, null becomes an empty list.
                List<CashLabelBean> cashLabelBeanList = ConfigUtils.getCashLabelDatas();
                if (cashLabelBeanList == null) {
                    cashLabelBeanList = new ArrayList<>();
                }
                CashLabelBean cashLabelBean = new CashLabelBean();
                cashLabelBean.setLabelName(labelText);
                // The new label is added unselected at the end of the list.
                cashLabelBean.setSelected(false);
                cashLabelBeanList.add(cashLabelBean);
                ConfigUtils.saveLabelToNative(cashLabelBeanList);
                // The screen closes only after a new label is stored; a duplicate keeps it open
                // with a toast.
                finish();
            }
        }
    }

    @Override
    public void showInfo(HYGLDetail object) {

    }


    @Override
    public void showHYInfo(HYInfo hyInfo) {

    }

    @Override
    public void saveHYInfoSuccess() {
        // The member remark was saved, so the editor closes.
        finish();
    }

    @Override
    public void showCardHYInfo(StockCardDetail object) {

    }

    @Override
    public void showInfo(TradeDetails info) {

    }

    @Override
    public void reqSuccess() {
        // The supplement remark was saved, so the editor closes.
        finish();
    }


    @Override
    public void goOver(RefundInfo info) {

    }

    @Override
    public void adminPsd() {

    }
}
