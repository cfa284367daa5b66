/*
 * Shows one member's details and links to recharge, editing, remarks and three trade-record lists.
 * usrId comes from an intent extra. onResume calls presenter.getHYGLDetail(usrId) whenever the
 * screen becomes visible. The presenter answers in showInfo, which fills the views and caches the
 * remark and detail object for the edit and remark screens. The remaining view callbacks are left
 * empty here.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityHyglDetailBinding;
import com.zallelin.sufaka.model.HYGLDetail;
import com.zallelin.sufaka.model.HYInfo;
import com.zallelin.sufaka.model.StockCardDetail;
import com.zallelin.sufaka.presenter.IHYGLDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.HYGLDetailActivityPresenter;
import com.zallelin.sufaka.uiview.IHYGLDetailActivityView;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;

public class HYGLDetailActivity extends MVPActivity<IHYGLDetailActivityPresenter>
        implements IHYGLDetailActivityView, View.OnClickListener {

    private ActivityHyglDetailBinding view;
    private String usrId;
    private String remarkText = "";
    /**
     * Null until the first showInfo, so a remark click before the response passes null.
     */
    private HYGLDetail currentHYGLDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_hygl_detail);
        // usrId must be read here, before onResume issues the detail request with it.
        getParams_2();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes edits from the edit and remark screens appear on
        // return.
        presenter.getHYGLDetail(usrId);
    }

    @Override
    protected IHYGLDetailActivityPresenter createPresenter() {
        return new HYGLDetailActivityPresenter(this);
    }

    private void getParams_2() {
        if (intent != null && intent.hasExtra("usrId")) {
            usrId = intent.getStringExtra("usrId");
        }
    }

    @Override
    protected void initView() {
        setTitle("会员信息");
        showRightText("充值", this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_text: // 充值
                Intent czIntent = new Intent(this, CZActivity.class);
                czIntent.putExtra("usrId", usrId);
                startActivity(czIntent);

                break;
            case R.id.userInfoTextView:
                // Hands over usrId as custUserId and the cached remark, which the edit screen
                // sends back unchanged when saving.
                Intent resultIntent = new Intent(this, HYEditActivity.class);
                resultIntent.putExtra("custUserId", usrId);
                resultIntent.putExtra("remarkText", remarkText);
                startActivity(resultIntent);
                break;
            case R.id.remarkLayout:
                Intent remarkIntent = new Intent(this, AddRemarkActivity.class);
                remarkIntent.putExtra("hYGLDetail", currentHYGLDetail);
                remarkIntent.putExtra("remarkType", "hyglRemark");// 区分是充值remark还是会员remark
                remarkIntent.putExtra("hintContent", "请输入30字以内备注");
                remarkIntent.putExtra("maxLength", 30);
                remarkIntent.putExtra("inputType", 1);
                // Shares request code 9999 with other screens; the onResume reload refreshes the
                // shown remark when this screen returns.
                ActivityTransitionManager.with(this).from(v).launchForResult(remarkIntent, 9999);
                break;
            case R.id.hygl_btn_v4: // 充值记录
                // The three record buttons open the same list activity and differ only in the
                // integer type extra.
                startActivity(new Intent(this, TradeDetailListActivity.class).putExtra("type", 274).putExtra(
                        "usrId", usrId));
                break;
            case R.id.hygl_btn_v5: // 卖货记录
                startActivity(new Intent(this, TradeDetailListActivity.class).putExtra("type", 275).putExtra(
                        "usrId", usrId));
                break;
            case R.id.hygl_btn_v6: // 消费记录
                startActivity(new Intent(this, TradeDetailListActivity.class).putExtra("type", 273).putExtra(
                        "usrId", usrId));
                break;
        }
    }

    @Override
    public void showInfo(HYGLDetail object) {
        remarkText = object.getRemark();
        currentHYGLDetail = object;
        ImageUtil.displayWithGlide(this, view.image, object.getAvatarUrl(),
                R.drawable.iv_user_empty);
        view.tvPhone.setText(object.getMobile());
        view.cardNo.setText(object.getCardNo());
        view.khsj.setText(object.getAddTime());
        // Amounts are shown as returned, with 元 appended.
        view.zhye.setText(object.getBalance() + "元");
        view.ljczje.setText(object.getSumRechargeAmt() + "元");
        view.ljzsje.setText(object.getSumDiscountAmt() + "元");
        view.ljxfje.setText(object.getSumTradeAmt() + "元");
        view.userName.setText(object.getCustUserName());
        String userSex = object.getSex();
        // Only "1" shows the boy icon; an empty or any other value shows the girl icon.
        if (!StrHelper.isEmpty(userSex) && userSex.equals("1")) {
            view.sexImage.setImageResource(R.mipmap.boy_sex_icon);
        } else {
            view.sexImage.setImageResource(R.mipmap.girl_sex_icon);
        }
    }

    @Override
    public void showHYInfo(HYInfo hyInfo) {
    }

    @Override
    public void saveHYInfoSuccess() {
    }

    @Override
    public void showCardHYInfo(StockCardDetail object) {
    }

}
