/*
 * Shows the outcome screen after a cashier operation, picked by the integer activityType extra and
 * filled with amount, user id and trade id extras. initView resets the views to a default success
 * layout, then changes text, image and visibility per type. viewOnClick then routes the buttons:
 * back goes to MainActivity, left returns RESULT_OK to the caller, and right opens a follow-up
 * screen chosen by the same type.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityCashFinishedBinding;
import com.zallelin.sufaka.utils.AppManager;

/**
 *
 * 收银结果界面
 *
 */
public class CashFinishedActivity extends BaseActivity {


    /**
     * Binding from activity_cash_finished; onCreate sets it before initView, which uses it
     * throughout.
     */
    ActivityCashFinishedBinding cashFinishedBinding;
    /**
     * 99 is the same value as CASH_SUCCESS (0x63), so a caller that omits the extra gets the
     * purchase-success layout.
     */
    private int activityType = 99; //默认为消费成功
    private String cashMoney = "";
    private String usrId;
    private String tradId;

    /**
     * Codes matched against the activityType extra in both initView and viewOnClick; a launcher
     * must pass one of these values.
     */
    static final int ZZFW_SUCCESS = 0x37; //支付服务费
    static final int OPEN_ACCOUNT_SUCCESS = 0x42;  //开户
    static final int RECHARGE_SUCCESS = 0x58;  //充值
    static final int BALANCE = 0x4D;  //余额
    static final int CASH_SUCCESS = 0x63;  //消费
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cashFinishedBinding = DataBindingUtil.setContentView(this,R.layout.activity_cash_finished);
        initView();

    }

    @Override
    protected void initView() {
        // Reads the launch extras from the inherited intent field; the string extras may be null.
        activityType = intent.getIntExtra("activityType",99);
        cashMoney = intent.getStringExtra("cashMoney");
        usrId = intent.getStringExtra("usrId");
        tradId = intent.getStringExtra("tradId");

        Log.i("usrId -- ",""+usrId);
        Log.i("tradId -- ",""+tradId);
        Log.i("cashMoney -- ",""+cashMoney);
        Log.i("activityType -- ",""+activityType);

        //设置默认
        cashFinishedBinding.promptMoney.setTextColor(getResources().getColor(R.color.money_blue_color));
        cashFinishedBinding.leftBtn.setText("继续收银");
        cashFinishedBinding.rightBtn.setText("查看流水");
        cashFinishedBinding.promptImage.setImageResource(R.drawable.iv_sy_right);
        // This gray color replaces the blue one set a few lines above, and both amount and
        // subtitle start hidden until a case reveals them.
        cashFinishedBinding.promptMoney.setTextColor(getResources().getColor(R.color.gray_label_text_color));
        cashFinishedBinding.promptMoney.setVisibility(View.GONE);
        cashFinishedBinding.promptSubTv.setVisibility(View.GONE);

        // An activityType matching no case keeps the default layout built above: success image,
        // both buttons, no amount.
        switch (activityType){
            case ZZFW_SUCCESS:// 支付服务费
                // Service-fee success shows the amount but hides the back link and the right
                // button, so the right-button branch in viewOnClick is never reached for this
                // type.
                cashFinishedBinding.promptTv.setText("支付成功");
                cashFinishedBinding.promptMoney.setText("¥" + cashMoney);
                cashFinishedBinding.promptMoney.setVisibility(View.VISIBLE);
                cashFinishedBinding.backTv.setVisibility(View.GONE);
                cashFinishedBinding.rightBtn.setVisibility(View.GONE);
                break;
            case OPEN_ACCOUNT_SUCCESS: //开户成功
                cashFinishedBinding.promptTv.setText("办卡成功");
                // For card opening, the cashMoney extra is placed inside the congratulation text
                // rather than shown as an amount.
                cashFinishedBinding.promptSubTv.setText("恭喜"+cashMoney+"办卡成功！");
                cashFinishedBinding.leftBtn.setText("继续办卡");
                cashFinishedBinding.rightBtn.setText("会员信息");
                cashFinishedBinding.promptSubTv.setVisibility(View.VISIBLE);
                break;
            case RECHARGE_SUCCESS:  //充值成功
                cashFinishedBinding.promptTv.setText("充值成功");
                cashFinishedBinding.promptMoney.setText("¥"+cashMoney);
                cashFinishedBinding.leftBtn.setText("关闭");
                cashFinishedBinding.promptMoney.setVisibility(View.VISIBLE);
                break;
            case BALANCE: //余额不足
                cashFinishedBinding.promptTv.setText("余额不足");
                // Only the insufficient-balance case turns the title red and swaps the image to
                // the error icon; the right button becomes a recharge entry.
                cashFinishedBinding.promptTv.setTextColor(getResources().getColor(R.color.money_red_color));
                cashFinishedBinding.promptImage.setImageResource(R.drawable.iv_sy_error);
                cashFinishedBinding.rightBtn.setText("充值");
                break;
            case CASH_SUCCESS: //消费成功
                cashFinishedBinding.promptTv.setText("消费成功");
                cashFinishedBinding.promptMoney.setText("¥"+cashMoney);
                cashFinishedBinding.promptMoney.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Dispatches clicks by view id; each button's action depends on activityType, read in
     * initView.
     */
    public void viewOnClick(View view){
        switch (view.getId()){
            case R.id.backTv: //返回主界面
                // AppManager's finishAllActivity runs before MainActivity is started.
                AppManager.getAppManager().finishAllActivity(false);
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.leftBtn:
                // Shares onBackPressed, so the left button and the system back key both return
                // RESULT_OK.
                onBackPressed();
                break;
            case R.id.rightBtn:
                // Purchase and recharge open LSDetailActivity with tradId as orderId; insufficient
                // balance opens CZActivity and card opening opens HYGNewLDetailActivity, both with
                // usrId.
                Intent intent = null;
                if (activityType == CASH_SUCCESS){
                    intent = new Intent(this,LSDetailActivity.class);
                    intent.putExtra("orderId",tradId);
                }else if (activityType == RECHARGE_SUCCESS){ //充值
                    intent = new Intent(this,LSDetailActivity.class);
                    intent.putExtra("orderId",tradId);
                }else if(activityType == BALANCE){ //余额不足
                    intent = new Intent(this,CZActivity.class);
                    intent.putExtra("usrId",usrId);
                }else if(activityType == OPEN_ACCOUNT_SUCCESS){ //办卡成功
                    intent = new Intent(this,HYGNewLDetailActivity.class) ;
                    intent.putExtra("usrId",usrId);
                    intent.putExtra("type","2");
                }

                startActivity(intent);
                // This screen closes after starting the follow-up, so back from there skips it.
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result Intent carries no extras; callers only see RESULT_OK.
        setResult(RESULT_OK,intent);
        finish();
    }
}
