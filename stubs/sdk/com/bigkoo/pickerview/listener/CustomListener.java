/*
 * Stand-in for PickerView's CustomListener, which no registry serves: gets the root view of the
 * caller's own picker layout, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
