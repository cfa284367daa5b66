/*
 * Abstract presenter-backed base for list screens: onCreate binds the shared activity_common_list
 * layout, then calls the subclass's initView.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityCommonListBinding;
import com.zallelin.sufaka.presenter.Presenter;

public abstract class CommonListActivity<P extends Presenter> extends MVPActivity<P> {
    ActivityCommonListBinding bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because subclasses fill bindingView there.
        bindingView = DataBindingUtil.setContentView(this,R.layout.activity_common_list);
        initView();
    }
}
