/*
 * Empty TextWatcher whose three callbacks do nothing, so an anonymous subclass overrides only the
 * callback it needs.
 */
package com.zallelin.sufaka.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，使用处只需覆写关心的方法（通常是 afterTextChanged）。
 */
public class CustormTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
