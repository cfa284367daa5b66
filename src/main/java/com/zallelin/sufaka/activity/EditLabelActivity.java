/*
 * Shows saved cash labels in a three-column grid with a trailing add tile, and switches a delete
 * mode on and off with the right-hand action. Labels are reloaded from ConfigUtils in every
 * onResume, so changes made on other screens appear on return. In delete mode the adapter shows
 * close icons. Pressing the action again hides them and writes the adapter's current list back
 * through ConfigUtils.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.LabelAdapter;
import com.zallelin.sufaka.anim.LandingAnimator;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.databinding.ActivityEditLabelBinding;
import com.zallelin.sufaka.model.CashLabelBean;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.utils.ConfigUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页
 */
public class EditLabelActivity extends BaseActivity implements View.OnClickListener {
    ActivityEditLabelBinding labelBinding;
    private LabelAdapter labelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_label);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up labels stored while AddRemarkActivity
        // was open.
        labelAdapter.setDatas(getCashLabelDatas());
        labelAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initView() {
        setTitle("标签");
        showRightText("删除", this);
        labelAdapter = new LabelAdapter(this, R.layout.label_item);
        labelAdapter.setCallBackListener(new CallBackListener<View>() {
            @Override
            public void callBackResult(View v) {
                List<CashLabelBean> labelBeanList = ConfigUtils.getCashLabelDatas();
                // The limit counts stored labels only: with 99 stored the toast appears, with 98
                // the add screen still opens.
                if (labelBeanList != null && labelBeanList.size()  >= 99) {
                    ToastUtil.showToast("标签已达上限99个");
                } else {
                    Intent resultIntent = new Intent(EditLabelActivity.this, AddRemarkActivity.class);
                    resultIntent.putExtra("hintContent", "请输入6字以内标签");
                    resultIntent.putExtra("maxLength", 6);
                    resultIntent.putExtra("inputType", InputType.TYPE_CLASS_TEXT);
                    resultIntent.putExtra("remarkType", "cashAddLabel");
                    // Launched without a result; nothing is read back here, and the next onResume
                    // reloads from ConfigUtils.
                    ActivityTransitionManager.with(EditLabelActivity.this).from(v).launch(resultIntent);
                }
            }
        });
        labelBinding.recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        labelBinding.recycleView.setItemAnimator(new LandingAnimator());
        // Additions appear almost at once (1 ms) while removals animate over 300 ms.
        labelBinding.recycleView.getItemAnimator().setAddDuration(1);
        labelBinding.recycleView.getItemAnimator().setRemoveDuration(300);
        labelBinding.recycleView.setAdapter(labelAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text:
                String rightText = getRightText();
                // The current action text serves as the mode flag: "删除" means normal mode, and
                // anything else means delete mode.
                if (!StrHelper.isEmpty(rightText) && rightText.equals("删除")) {
                    labelAdapter.setShowCloseImg(View.VISIBLE);
                    showRightText("完成", this);
                } else {
                    labelAdapter.setShowCloseImg(View.GONE);
                    // Saving happens only when leaving delete mode, from whatever the adapter
                    // holds at that moment.
                    ConfigUtils.saveLabelToNative(labelAdapter.getDatas());
                    showRightText("删除", this);
                }
                labelAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Always returns a list ending with one extra unselected, empty-named item flagged with
     * setAddBtn(true), even when nothing is stored.
     */
    public List<CashLabelBean> getCashLabelDatas() {
        List<CashLabelBean> cashLabelBeenList = ConfigUtils.getCashLabelDatas();
        if (cashLabelBeenList == null) {
            cashLabelBeenList = new ArrayList<>();
        }
        CashLabelBean cashLabelBean = new CashLabelBean();
        cashLabelBean.setSelected(false);
        cashLabelBean.setLabelName("");
        cashLabelBean.setAddBtn(true);
        cashLabelBeenList.add(cashLabelBean);
        return cashLabelBeenList;
    }

    @Override
    public void onBackPressed() {
        // Every back press reports RESULT_OK with an empty Intent, whether or not anything
        // changed.
        Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
