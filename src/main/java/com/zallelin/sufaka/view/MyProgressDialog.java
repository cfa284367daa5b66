/*
 * A ProgressDialog using the MyBaseDialog style and a custom layout whose loadText view can show a
 * message.
 */
package com.zallelin.sufaka.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.StrHelper;

/**
 * 自定义的加载条dialog
 */

public class MyProgressDialog extends ProgressDialog {

    private TextView loadText;

    public MyProgressDialog(Context context) {
        super(context, R.style.MyBaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_progress_dialog);
        loadText = (TextView) findViewById(R.id.loadText);
    }

    /**
     * loadText is assigned in onCreate, so this works only after the dialog has been created. Null
     * or empty text leaves the current message unchanged.
     */
    public void setLoadText(String loadTextStr) {
        if (!StrHelper.isEmpty(loadTextStr)) {
            loadText.setText(loadTextStr);
        }
    }
}
