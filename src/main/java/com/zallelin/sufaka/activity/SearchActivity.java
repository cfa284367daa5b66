/*
 * Collects a search keyword and returns it to the caller as an activity result. onCreate sets up
 * the input field from the inputType, hintContent and keyWord extras and starts the enter
 * transition. search checks the text, sets the result and leaves through the exit transition,
 * which every back navigation also uses.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.kogitune.activity_transition.ActivityTransition;
import com.kogitune.activity_transition.ExitActivityTransition;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private EditText inputEdit;
    /**
     * Plain text by default; the inputType extra replaces it when the intent carries one.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String hintContent = "";
    private ExitActivityTransition exitTransition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        inputEdit = (EditText) findViewById(R.id.inputEdit);
        inputEdit.setOnEditorActionListener(this);
        // Focus is requested before the keyboard opens so that the keyboard types into this field.
        inputEdit.requestFocus();
        KeyBoardUtils.openKeybord(inputEdit, this);
        Intent intent = getIntent();
        if (intent != null) {
            inputType = intent.getIntExtra("inputType", InputType.TYPE_CLASS_TEXT);
            hintContent = intent.getStringExtra("hintContent");
            // The exit transition is created only here, and onBackPressed relies on it.
            exitTransition = ActivityTransition
                    .with(intent).duration(300).to(inputEdit).start(savedInstanceState);
            String keyWord = intent.getStringExtra("keyWord");
            if (!StrHelper.isEmpty(keyWord)) {
                inputEdit.setText(keyWord);
                // Puts the cursor after the prefilled keyword so typing continues from its end.
                inputEdit.setSelection(keyWord.length());
            }
            if (!StrHelper.isEmpty(hintContent)) {
                inputEdit.setHint(hintContent);
            }
        }

        // Applied after any prefilled text is set; without an intent it stays TYPE_CLASS_TEXT.
        inputEdit.setInputType(inputType);
    }

    @Override
    protected void initView() {

    }

    /**
     * Click handler for the clear and search views; any other id is ignored.
     */
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.clearImage:
                inputEdit.setText("");
                break;
            case R.id.searchBtn:
                search();
                break;
        }
    }

    /**
     * Empty input only shows a toast and keeps the screen open. Otherwise the keyboard closes, the
     * text is returned under "keyWords" with RESULT_OK, and the screen exits.
     */
    public void search() {
        String inputData = inputEdit.getText().toString();
        if (StrHelper.isEmpty(inputData)) {
            ToastUtil.showToast("请输入关键字");
        } else {
            KeyBoardUtils.closeKeybord(inputEdit, this);
            Intent intent = new Intent();
            intent.putExtra("keyWords", inputData);
            setResult(RESULT_OK, intent);
            // The screen exits through onBackPressed rather than finish so that the exit
            // transition plays.
            onBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Returns true for every action, so the editor treats all IME actions as handled, not only
        // search.
        return true;
    }

    @Override
    public void onBackPressed() {
        exitTransition.exit(this);
    }
}
