/*
 * A dialog fragment that shows a title and either a single acknowledge button or a confirm/cancel
 * pair, chosen by a flag passed to the constructor. The constructor only stores its arguments;
 * `initView` applies them once the view is inflated. Clicks go to a `PromptOnClickListener` if one
 * is set. In that case the dialog does not close itself, so the listener is responsible for
 * dismissing it.
 */
package com.zallelin.sufaka.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.StrHelper;

@SuppressLint("ValidFragment")
public class DialogPrompt extends BaseDialog implements View.OnClickListener{
    private LinearLayout ll;
    private TextView tv, tvTitle, mConfirmTv, mCancelTv;
    private String mTitle, mConfirmText, mCancelText;
    private boolean mFlag;
    private PromptOnClickListener onClickListener;

    public void setPromptOnClickListener(PromptOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @SuppressLint("ValidFragment")
    public DialogPrompt(String title, boolean flag) {
        mTitle = title;
        mFlag = flag;
    }

    public DialogPrompt(String title, boolean flag, String confirm, String cancel) {
        mTitle = title;
        mFlag = flag;
        mCancelText = cancel;
        mConfirmText = confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_prompt, container, false);
        // The acknowledge button gets its click handler here, because `initView` only sets its
        // visibility.
        view.findViewById(R.id.btn_know).setOnClickListener(this);
        initView(view);
        return view;
    }

    private void initView (View v) {
        mConfirmTv = (TextView) v.findViewById(R.id.btn_confirm);
        mCancelTv = (TextView) v.findViewById(R.id.btn_cancel);
        // A null or empty custom label keeps the layout's own text.
        if (!StrHelper.isEmpty(mCancelText))
            mCancelTv.setText(mCancelText);
        if (!StrHelper.isEmpty(mConfirmText))
            mConfirmTv.setText(mConfirmText);

        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        ll = (LinearLayout) v.findViewById(R.id.ll);
        tv = (TextView) v.findViewById(R.id.btn_know);
        tvTitle = (TextView) v.findViewById(R.id.title);

        // Flag true shows only the single acknowledge button and hides the confirm/cancel row;
        // false does the reverse.
        if (mFlag) {
            ll.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        }
        tvTitle.setText(mTitle);
    }

    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            // The acknowledge button counts as a confirm. Any other click, meaning cancel, calls
            // `cancel()`.
            if (view.getId() == R.id.btn_confirm || view.getId() == R.id.btn_know)
                onClickListener.confirm();
            else
                onClickListener.cancel();
        } else {
            // Only when no listener is set does a click close the dialog directly.
            dismiss();
        }
    }

    public interface PromptOnClickListener{
        void confirm();
        void cancel();
    }
}
