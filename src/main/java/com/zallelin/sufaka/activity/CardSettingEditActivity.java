/*
 * Edits a membership card's configuration: its name, its discount, whether the discount is usable,
 * and which card image is chosen. onCreate reads the one-time tip flags from shared preferences,
 * attaches the image grid adapter to mList, and then asks the presenter for the card's details.
 * showInfo and saveOK are the view callbacks that fill the form and close the screen with a
 * result. Tapping an image updates selectedId and cardUrlPath, which the save request and the
 * result intent read. When isfer is "1", the back key is swallowed and both action bar items open
 * YinDaoActivity instead of saving.
 */
package com.zallelin.sufaka.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.CardPZAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.databinding.ActivityCardSettingEditBinding;
import com.zallelin.sufaka.model.CardInfo;
import com.zallelin.sufaka.model.CardPZ;
import com.zallelin.sufaka.presenter.ICardPZActivityPresenter;
import com.zallelin.sufaka.presenter.impl.CardPZActivityPresenter;
import com.zallelin.sufaka.uiview.ICardPZActivityView;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CardSettingEditActivity extends MVPActivity<ICardPZActivityPresenter> implements ICardPZActivityView, View.OnClickListener, OnRecyclerViewItemClickListener{
    /**
     * Result code passed to setResult in saveOK, so the caller can recognise a finished edit.
     */
    public static final int EDIT_OK  = 802;
    private List<CardPZ.CardImagesBean> mList = new ArrayList<>();
    private CardPZAdapter cardPZAdapter;
    private GridLayoutManager gridLayoutManager;
    private ActivityCardSettingEditBinding view;
    /**
     * isfer "1" marks the guided flow; each tip flag stays "1" until the user dismisses that tip.
     */
    private String isfer, cardUrlPath,cardNameTipFlag,cardColorTipFlag;
    /**
     * Sentinel for no image chosen; if no image in the list has this id, none is marked selected
     * and a save sends "-123".
     */
    private int selectedId = -123;


    @Override
    public void showInfo(CardPZ object) {
        // Set before the loop below, which compares each image id against it to mark the selection
        // and capture its path.
        selectedId = object.getCardImageId();
        view.et.setText(object.getCardName());
        view.discountEdit.setText(object.getDiscount());
        view.btnSwitch.setChecked(object.isDiscountUsable());

        if(object.getCardImages()!=null && object.getCardImages().size()>0){
            // Items are appended to the same list the adapter already holds, so
            // notifyDataSetChanged below is enough to show them.
            mList.addAll(object.getCardImages());
            for (int i=0;i<mList.size();i++){
                mList.get(i).setSelected(mList.get(i).getImageId() == selectedId);
                if(mList.get(i).getImageId() == selectedId){
                    cardUrlPath = mList.get(i).getImageSrc();
                }

            }

            // Columns are capped at 7: ten images give 7 columns over two rows, while four images
            // give 4 columns in one row.
            if(mList.size()>7){
                gridLayoutManager = new GridLayoutManager(CardSettingEditActivity.this, 7);
            }else {
                gridLayoutManager = new GridLayoutManager(CardSettingEditActivity.this, mList.size());
            }
            view.recycleView.setLayoutManager(gridLayoutManager);
            cardPZAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void reqCardInfo(CardInfo cardInfo) {

    }

    @Override
    protected ICardPZActivityPresenter createPresenter() {
        return new CardPZActivityPresenter(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(CardSettingEditActivity.this, R.layout.activity_card_setting_edit);
        isFristYD();
        initView();
        // Runs after initView, so the adapter exists before showInfo fills mList and notifies it.
        presenter.getCardPZDetail();
    }

    /**
     * A tip shows when its flag is "1", which is also the default when the key is absent;
     * dismissing it writes "0" with commit, so it stays hidden on later visits.
     */
    private void isFristYD(){
        final SharedPreferences shared = getSharedPreferences("is", Context.MODE_PRIVATE);
        isfer = shared.getString("isfer", "");
        cardNameTipFlag = shared.getString("isCardName","1");
        cardColorTipFlag = shared.getString("isCardColor","1");
        Log.i("is1 == ", ""+cardNameTipFlag);
        Log.i("is1 == ", ""+cardNameTipFlag);
        if("1".equals(cardNameTipFlag)){
            view.tipsCardName.setVisibility(View.VISIBLE);
            view.tipsCardNameBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.tipsCardName.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("isCardName", "0");
                    editor.commit();
                }
            });
        }else {
            view.tipsCardName.setVisibility(View.GONE);
        }

        if("1".equals(cardColorTipFlag)){
            view.tipsCardColor.setVisibility(View.VISIBLE);
            view.tipsCardColorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.tipsCardColor.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("isCardColor", "0");
                    editor.commit();
                }
            });
        }else {
            view.tipsCardColor.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        setTitle("会员卡配置");
        showRightText("保存", this);
        // The back arrow is wired only in the guided flow; otherwise it gets no click listener
        // here.
        if("1".equals(isfer)){
            setBack(this);
        }

        cardPZAdapter = new CardPZAdapter(this, mList);
        cardPZAdapter.setOnItemClickListener(this);
        view.recycleView.setAdapter(cardPZAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                if("1".equals(isfer)){
                    startActivity(new Intent(CardSettingEditActivity.this, YinDaoActivity.class).putExtra("yd_type", "back_icon"));
                    finish();
                }

                break;
            case R.id.actionbar_text:
                // In the guided flow the save text does not save; it navigates exactly like the
                // back arrow.
                if("1".equals(isfer)){
                    startActivity(new Intent(CardSettingEditActivity.this, YinDaoActivity.class).putExtra("yd_type", "back_icon"));
                    finish();
                    break;
                }

                String cardName = view.et.getText().toString();
                String discount = view.discountEdit.getText().toString();
                boolean isDiscountUsable = view.btnSwitch.isChecked();
                if(StrHelper.isEmpty(cardName)){
                    ToastUtil.showToast("请填写卡片名称");
                    break;
                }

                if(StrHelper.isEmpty(discount)){
                    ToastUtil.showToast("请输入会员折扣");
                    break;
                }

                // The || order means parseFloat runs only after isFloatNum accepts the text; "0.5"
                // and "10" are rejected, while "1" and "9.9" pass.
                if(!DisplayUtil.isFloatNum(discount) || Float.parseFloat(discount) < 1.0 || Float.parseFloat(discount) > 9.9){
                    ToastUtil.showToast("会员折扣只能是1～9.9");
                    break;
                }

                // The image id goes to the presenter as a string, together with the switch state.
                presenter.save(cardName,""+selectedId, discount, isDiscountUsable);
                break;
        }
    }

    @Override
    public void saveOK() {
        // Returns the name as it now reads in the field, plus the selected image's path for the
        // caller to display.
        setResult(EDIT_OK, new Intent().putExtra("name", view.et.getText().toString()).putExtra("path", cardUrlPath));
        finish();
    }

    @Override
    public void onItemClick(View v, Object data) {
        // data carries the tapped position; the loop leaves exactly that one item selected.
        int p = (Integer) data;
        for (int i=0;i<mList.size();i++){
            mList.get(i).setSelected(p == i);
        }
        cardPZAdapter.notifyDataSetChanged();
        cardUrlPath = mList.get(p).getImageSrc();
        selectedId = mList.get(p).getImageId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In the guided flow, back is consumed and does nothing; otherwise the screen finishes
        // without setting a result.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if("1".equals(isfer)){
                return true;
            }else {
                finish();
                return false;
            }

        }

        return super.onKeyDown(keyCode, event);
    }
}
