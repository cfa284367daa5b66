/*
 * Shows the merchant's registration details through an MVP presenter and a data binding. onCreate
 * sets the bound layout and then asks the presenter for the info. showInfo is the view callback
 * that fills the text fields and loads the images with Glide. The second image is hidden when the
 * info has no URL for it.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityQyDetailBinding;
import com.zallelin.sufaka.model.QYInfo;
import com.zallelin.sufaka.presenter.IQYDetailActivityPresenter;
import com.zallelin.sufaka.presenter.impl.QYDetailActivitytPresenter;
import com.zallelin.sufaka.uiview.IQYDetailActivityView;
import com.zallelin.sufaka.utils.ImageUtil;

public class QYDetailActivity extends MVPActivity<IQYDetailActivityPresenter> implements IQYDetailActivityView {
    private ActivityQyDetailBinding view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before showInfo can run, so it is created before the presenter
        // is asked for data.
        view = DataBindingUtil.setContentView(this, R.layout.activity_qy_detail);
        initView();
        presenter.qyInfo();
    }

    @Override
    protected IQYDetailActivityPresenter createPresenter() {
        return new QYDetailActivitytPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("商户信息");
    }

    @Override
    public void showInfo(QYInfo info) {
        view.address.setText(info.getAddress());
        view.qyManName.setText(info.getPersonName());
        view.qyName.setText(info.getEnterpriseName());
        view.idcard.setText(info.getPersonIdentityNo());
        // R.drawable.iv_banner_empty is passed to Glide as the fallback image for the license
        // picture.
        ImageUtil.displayWithGlide(this, view.image1, info.getLicenseImgSrc(), R.drawable.iv_banner_empty);

        // An empty or null guarantee URL removes image2 from the layout (GONE) instead of showing
        // the fallback picture.
        if (TextUtils.isEmpty(info.getGuaranteeImgSrc()))
            view.image2.setVisibility(View.GONE);
        else ImageUtil.displayWithGlide(this, view.image2, info.getGuaranteeImgSrc(), R.drawable.iv_banner_empty);
    }
}
