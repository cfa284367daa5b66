/*
 * Binds the 9 @BindView fields of AddProgrammeActivity_two to the views of
 * R.layout.add_programme_activity_two. ButterKnife.bind(this) in onCreate, after setContentView,
 * creates it through the (target, View) constructor; unbind clears the fields and may run only
 * once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.NoScrollListView;

/**
 * Each constructor call looks up all nine views in source and writes them into the target's
 * fields, so the target's view fields are usable from the end of the constructor until unbind.
 */
public class AddProgrammeActivity_two_ViewBinding<T extends AddProgrammeActivity_two> implements Unbinder {
    protected T target;

    @UiThread
    public AddProgrammeActivity_two_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if source has no view with
        // this id or the view is not of the given class, so dropping or retyping any of these ids
        // in the layout makes the whole bind fail.
        target.edtext1 = Utils.findRequiredViewAsType(source, R.id.edtext1, "field 'edtext1'", EditText.class);
        target.edtext2 = Utils.findRequiredViewAsType(source, R.id.edtext2, "field 'edtext2'", EditText.class);
        target.edtext3 = Utils.findRequiredViewAsType(source, R.id.edtext3, "field 'edtext3'", EditText.class);
        target.btn_select_time = Utils.findRequiredViewAsType(source, R.id.btn_select_time, "field 'btn_select_time'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.btn_select_count = Utils.findRequiredViewAsType(source, R.id.btn_select_count, "field 'btn_select_count'", LinearLayout.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared through it after this.target is checked.
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the target's references to the views; code in the target that
        // reads these fields after unbind gets null.
        target.edtext1 = null;
        target.edtext2 = null;
        target.edtext3 = null;
        target.btn_select_time = null;
        target.time = null;
        target.btn_select_count = null;
        target.count = null;
        target.add = null;
        target.listview = null;

        // Clearing target last is what makes the guard above throw when unbind is called a second
        // time.
        this.target = null;
    }
}
