/*
 * Shows a full-screen, focusable popup holding a single text field, and reports what the user
 * types through a CallBackListener carrying BackResultBean values. The constructor inflates the
 * layout and wires the listeners. Callers then set the hint, length limit and IME action with
 * setInputEditParams, register a listener, and call show. Every text change is sent with code
 * TEXTCHANGE. Pressing Done, or an unspecified editor action, sends the full text with code
 * COMPLETED and closes the popup, while tapping the area above the field closes it with no
 * COMPLETED result.
 */
package com.zallelin.sufaka.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.common.CustormTextChangeListener;

import java.lang.ref.SoftReference;

/**
 * 输入框pop
 */

public class InputPopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Holds the host activity softly. The popup itself is built on the application context, and
     * the activity is used only to inflate the layout and to reach the input method service.
     */
    private SoftReference<Activity> activitySoftReference;

    private TextView topView;
    private CustormEditView inputEdit;

    /**
     * The activity must be non-null, since super receives its application context. initPoppuWindow
     * has to run before initListener because the listeners attach to views it looks up.
     */
    public InputPopupWindow(Activity activity) {
        super(activity.getApplicationContext());
        activitySoftReference = new SoftReference<>(activity);
        initPoppuWindow();
        initListener();
    }

    private void initPoppuWindow() {
        View view = LayoutInflater.from(activitySoftReference.get()).inflate(R.layout.input_popup_layout, null);
        topView = view.findViewById(R.id.topView);
        inputEdit = view.findViewById(R.id.inputEdit);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        // Focus is requested up front so the field can take keyboard input as soon as the
        // focusable popup appears.
        inputEdit.requestFocus();

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A transparent background lets the content behind the full-screen popup show through and
        // lets outside touches dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(android.R.style.Animation_InputMethod);
        setOutsideTouchable(true);
    }

    public void show(final View view){
        // Does nothing when the popup is already showing, so repeated calls do not stack a second
        // window.
        if (!isShowing()) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Activity activity = activitySoftReference.get();
            Activity currentActivity = activitySoftReference.get();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // When the input method manager reports itself active, the soft keyboard is toggled
            // with HIDE_NOT_ALWAYS before the popup is shown.
            if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // The popup is posted 50 ms later rather than shown at once. The view only supplies
            // the window, and Gravity.BOTTOM with 0,0 offsets places the full-size popup at the
            // bottom of that window.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run(){
                    showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
            }, 50);
        }
	}

    /**
     * Replaces all input filters with one length filter, so inputLength becomes the maximum number
     * of characters. imeOptions decides which action key the keyboard offers, which matters for
     * the editor action check below.
     */
    public void setInputEditParams(String hitText, int inputLength, int imeOptions) {
        inputEdit.setHint(hitText);
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        inputEdit.setImeOptions(imeOptions);
    }

    private void initListener(){
        topView.setOnClickListener(this);

        inputEdit.addTextChangedListener(new CustormTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The listener is null until setCallBackListener is called, and until then text
                // changes are simply not reported.
                if (callBackListener != null) {
                    BackResultBean backResultBean = new BackResultBean();
                    backResultBean.setResultCode(BackResultBean.TEXTCHANGE);
                    backResultBean.setResultValue(s.toString());
                    callBackListener.callBackResult(backResultBean);
                }
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // IME_ACTION_UNSPECIFIED is accepted too, so an Enter key with no specific action
                // still completes the input. Other actions return false and leave the event to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (callBackListener != null) {
                        BackResultBean backResultBean = new BackResultBean();
                        backResultBean.setResultCode(BackResultBean.COMPLETED);
                        backResultBean.setResultValue(inputEdit.getText().toString());
                        callBackListener.callBackResult(backResultBean);
                    }
                    // Dismisses even when no listener is set, so completing the input always
                    // closes the popup.
                    dismiss();
                    result = true;
                }
                return result;
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topView:{
                dismiss();
                break;
            }
        }
    }

    private CallBackListener<BackResultBean> callBackListener;

    public void setCallBackListener(CallBackListener<BackResultBean> callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Result handed to the listener. resultCode is TEXTCHANGE (1) for every edit or COMPLETED (2)
     * for the final submit, and resultValue is the field's text at that moment.
     */
    public static class BackResultBean {
        public final static int TEXTCHANGE = 1;
        public final static int COMPLETED = 2;

        int resultCode;
        String resultValue;

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public String getResultValue() {
            return resultValue;
        }

        public void setResultValue(String resultValue) {
            this.resultValue = resultValue;
        }
    }


}
