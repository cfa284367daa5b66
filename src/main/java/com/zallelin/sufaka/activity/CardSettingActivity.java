/*
 * Member-card settings screen: each onResume asks the presenter for card info, and reqCardInfo
 * fills the logo, name, enterprise, discount, background and WeChat service status. When the
 * SharedPreferences flag "isfer" is "1", the screen runs in guide mode: it hides the action bar,
 * shows the overlay and blocks the back key until the overlay's edit icon opens the edit screen.
 * Users with role "01" get an edit action, and a result code 802 from the edit screen updates the
 * name and background at once.
 */
package com.zallelin.sufaka.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.data.DataUtils;
import com.zallelin.sufaka.databinding.ActivityCardSettingBinding;
import com.zallelin.sufaka.model.CardInfo;
import com.zallelin.sufaka.model.CardPZ;
import com.zallelin.sufaka.presenter.ICardPZActivityPresenter;
import com.zallelin.sufaka.presenter.impl.CardPZActivityPresenter;
import com.zallelin.sufaka.uiview.ICardPZActivityView;
import com.zallelin.sufaka.utils.ImageUtil;

public class CardSettingActivity extends MVPActivity<ICardPZActivityPresenter> implements ICardPZActivityView, View.OnClickListener {

    private ActivityCardSettingBinding view;
    private RelativeLayout relayout;
    /**
     * Request code used by both edit launches and checked in onActivityResult.
     */
    private static final int EDIT_CARD = 0X123;
    private String isfer;
    private ImageView yd_kp_edit;

    @Override
    public void showInfo(CardPZ object) {

    }
    @Override
    public void reqCardInfo(CardInfo cardInfo) {

        ImageUtil.displayWithGlide(this, view.logo, cardInfo.getEnterpriseAvatarSrc(), R.drawable.iv_qy_empty);
        view.cardName.setText(cardInfo.getCardName());
        view.et.setText(cardInfo.getCardName());
        view.qyName.setText(cardInfo.getEnterpriseName());
        // The discount is shown with the 折 unit appended; for example, a discount of 8.5 shows as
        // "8.5折".
        view.discountTextView.setText(cardInfo.getDiscount() + "折");
        ImageUtil.displayWithGlide(this, view.bg, cardInfo.getCardBgImg(), R.drawable.iv_card_setting_bg1);
        // DataUtils maps the status code to text, with 未开通 passed as its second argument.
        view.statusTextView.setText(DataUtils.weChatServiceStatus(cardInfo.getServiceStatus(), "未开通"));
    }
    @Override
    protected ICardPZActivityPresenter createPresenter() {
        return new CardPZActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_card_setting);
        initView();
        isFristYD();
    }

    private void isFristYD() {

        // Reads the flag from the "is" preferences file in private mode (0). A missing key reads
        // as "", which turns guide mode off.
        SharedPreferences shared = getSharedPreferences("is", 0);
        isfer = shared.getString("isfer", "");
        if ("1".equals(isfer)) {
            ActionBar actionBar = getActionBar();
            actionBar.hide();
            view.relayout.setVisibility(View.VISIBLE);
            view.ydKpEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen finishes right after launching the edit activity, so this
                    // instance is gone by the time the edit screen closes.
                    startActivityForResult(new Intent(CardSettingActivity.this, CardSettingEditActivity.class), EDIT_CARD);
                    finish();
                }
            });
        } else {
            view.relayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the card after the user comes back from the edit or
        // service-statement screens.
        presenter.reqCardInfo();
    }

    @Override
    protected void initView() {
        setTitle("会员卡配置");
        // Only role "01" gets the edit action; other roles can only view the card.
        if ("01".equals(MyApplication.getInstance().userRole)) {
            showRightText("编辑", this);
        }


    }

    @Override
    public void saveOK() {

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.synWeChatLayout:
                startActivity(new Intent(this, ServiceStatementActivity.class));
                break;
            case R.id.actionbar_text:
                startActivityForResult(new Intent(this, CardSettingEditActivity.class), EDIT_CARD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 802 carries "name" and "path"; any other result goes to the superclass.
        if (requestCode == EDIT_CARD && resultCode == 802) {
            view.cardName.setText(data.getStringExtra("name"));
            String path = data.getStringExtra("path");
            ImageUtil.displayWithGlide(this, view.bg, path, R.drawable.iv_card_setting_bg1);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In guide mode the back key is consumed, so the overlay can only be left through its
            // edit icon; otherwise back finishes the screen.
            if ("1".equals(isfer)) {
                return true;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
