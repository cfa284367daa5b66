/*
 * A screen where the merchant types a notice and publishes it with the right-hand action text. The
 * text goes to ShangHuGongGaoPresenter.Publish as typed, and on success the presenter calls
 * getPushListOK, which shows a toast and closes the screen. The list and delete callbacks of the
 * shared view interface do nothing here.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.NoticeList;
import com.zallelin.sufaka.presenter.IShangHuGongGaoPresenter;
import com.zallelin.sufaka.presenter.impl.ShangHuGongGaoPresenter;
import com.zallelin.sufaka.uiview.IShangHuGongGaoView;

public class EditGonGaoActivity extends MVPActivity<IShangHuGongGaoPresenter> implements IShangHuGongGaoView,View.OnClickListener {
    @BindView(R.id.content_edit)
    EditText content_edit;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editgongao_activity);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected IShangHuGongGaoPresenter createPresenter() {
        return new ShangHuGongGaoPresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("商户公告");
        showRightText("完成",this);
    }

    @Override
    public void getListOK(NoticeList list) {
    }

    @Override
    public void getPushListOK() {
       Toast.makeText(this,"发布成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void getDeleteListOK() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_text:
                // Only the action bar text is handled; no length or emptiness check is made here
                // before publishing.
                presenter.Publish(content_edit.getText().toString());
                break;
        }
    }
}
