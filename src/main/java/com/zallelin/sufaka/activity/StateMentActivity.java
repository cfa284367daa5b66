/*
 * Shows the billing-day explanation passed in the "billExplain" extra in a data-bound text view.
 * The text is run through StrHelper.ToDBC before display, but only when it is non-empty.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityStateMentBinding;
import com.zallelin.sufaka.utils.StrHelper;

/*
 * 帐单日说明
 * */

public class StateMentActivity extends BaseActivity {


    ActivityStateMentBinding view;
    private String billExplain = "";//帐单日说明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_state_ment);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("说明");
        if (intent != null) {
            // Left as the empty-string default when there is no intent; otherwise it takes
            // whatever the extra holds.
            billExplain = intent.getStringExtra("billExplain");
        }
//        显示前转换字符宽度
        if (!StrHelper.isEmpty(billExplain)) {
            billExplain = StrHelper.ToDBC(billExplain);
        }
        view.billExplainTv.setText(billExplain);
    }
}
