/*
 * Base of the screens that have a presenter: the presenter comes from createPresenter() at the
 * start of onCreate, so it is there when the subclass's onCreate and initView run, and it is
 * detached from the screen in onDestroy. The IBaseView calls come from BaseActivity.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zallelin.sufaka.presenter.impl.BasePresenter;

public abstract class MVPActivity<P> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detachView();
        }
    }
}
