/*
 * Connects the MerchantInfo layout to the activity's annotated fields and routes taps on four rows
 * to its onClick. The constructor finds every view in the given source, checks its type and
 * assigns it to the target. The four clickable views are also kept here so their listeners can be
 * removed later. unbind reverses this by clearing the fields and the listeners, and it may be
 * called only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

public class MerchantInfo_ViewBinding<T extends MerchantInfo> implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * released.
     */
    protected T target;

    /**
     * The four clickable views, kept only so unbind can detach the listeners that refer to target.
     */
    private View view2131690399;

    private View view2131690402;

    private View view2131690333;

    private View view2131689987;


    @UiThread
    public MerchantInfo_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and castView throws if the view is
        // not the declared type, so a layout change that removes or retypes a view fails at bind
        // time rather than later.
        view = Utils.findRequiredView(source, R.id.logo_layout, "field 'logo_layout' and method 'onClick'");
        target.logo_layout = Utils.castView(view, R.id.logo_layout, "field 'logo_layout'", RelativeLayout.class);
        view2131690399 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the first has been
        // processed. All four rows share the activity's single onClick, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.selectRenzhen, "field 'selectRenzhen' and method 'onClick'");
        target.selectRenzhen = Utils.castView(view, R.id.selectRenzhen, "field 'selectRenzhen'", LinearLayout.class);
        view2131690402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", TextView.class);
        target.sanjiao_iv = Utils.findRequiredViewAsType(source, R.id.sanjiao_iv, "field 'sanjiao_iv'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.selectleimu, "field 'selectleimu' and method 'onClick'");
        target.selectleimu = Utils.castView(view, R.id.selectleimu, "field 'selectleimu'", LinearLayout.class);
        view2131690333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.leimu = Utils.findRequiredViewAsType(source, R.id.leimu, "field 'leimu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selectMail, "field 'selectMail' and method 'onClick'");
        target.selectMail = Utils.castView(view, R.id.selectMail, "field 'selectMail'", LinearLayout.class);
        view2131689987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", TextView.class);

        target.yrz_frLayout = Utils.findRequiredViewAsType(source, R.id.yrz_frLayout, "field 'yrz_frLayout'", LinearLayout.class);
        target.etFaRen = Utils.findRequiredViewAsType(source, R.id.etFaRen, "field 'etFaRen'", EditText.class);

        target.yrz_yyzzLayout = Utils.findRequiredViewAsType(source, R.id.yrz_yyzzLayout, "field 'yrz_yyzzLayout'", LinearLayout.class);
        target.edit_yyzz = Utils.findRequiredViewAsType(source, R.id.edit_yyzz, "field 'edit_yyzz'", EditText.class);

        target.yrz_xxdzLayout = Utils.findRequiredViewAsType(source, R.id.yrz_xxdzLayout, "field 'yrz_xxdzLayout'", LinearLayout.class);
        target.etdizhi = Utils.findRequiredViewAsType(source, R.id.etdizhi, "field 'etdizhi'", EditText.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", RoundedImageView.class);
        target.sshy_layout = Utils.findRequiredViewAsType(source, R.id.sshy_layout, "field 'sshy_layout'", LinearLayout.class);
        target.sHName = Utils.findRequiredViewAsType(source, R.id.sHName, "field 'sHName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the view tree.
        target.logo_layout = null;
        target.etName = null;

        target.selectRenzhen = null;
        target.renzheng = null;
        target.sanjiao_iv = null;

        target.selectleimu = null;
        target.leimu = null;

        target.selectMail = null;
        target.mail = null;

        target.yrz_frLayout=null;
        target.etFaRen=null;

        target.yrz_yyzzLayout=null;
        target.edit_yyzz=null;

        target.yrz_xxdzLayout=null;
        target.etdizhi=null;

        target.logo=null;

        target.sshy_layout=null;

        target.sHName=null;
        // Removing the listeners breaks the link from each view back to target through its
        // anonymous listener.
        view2131690399.setOnClickListener(null);
        view2131690399 = null;
        view2131690402.setOnClickListener(null);
        view2131690402 = null;
        view2131690333.setOnClickListener(null);
        view2131690333 = null;
        view2131689987.setOnClickListener(null);
        view2131689987 = null;

        this.target = null;
    }
}
