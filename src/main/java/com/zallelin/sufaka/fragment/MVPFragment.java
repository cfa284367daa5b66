/*
 * Base of the fragments that have a presenter: mContext is the host activity from onAttach on,
 * the presenter comes from createPresenter() in onCreate (before onCreateView) and is detached in
 * onDestroy. It gives the fragments the IBaseView calls (progress dialog, toast) and asks each to
 * set up its views in initViews.
 */
package com.zallelin.sufaka.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zallelin.sufaka.presenter.impl.BasePresenter;
import com.zallelin.sufaka.uiview.IBaseView;
import com.zallelin.sufaka.utils.ProgressDialogUtil;
import com.zallelin.sufaka.utils.ToastUtil;

public abstract class MVPFragment<P> extends Fragment implements IBaseView {

    protected P presenter;
    protected Context mContext;

    protected abstract P createPresenter();

    public abstract void initViews(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detachView();
        }
    }

    @Override
    public void showProgressDialog() {
        ProgressDialogUtil.show(getActivity(), false, "");
    }

    @Override
    public void showProgressDialog(String msg) {
        ProgressDialogUtil.show(getActivity(), false, msg);
    }

    @Override
    public void closeProgressDialog() {
        ProgressDialogUtil.close();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }
}
