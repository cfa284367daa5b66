/*
 * Carries an integer type code that tells events apart and an Intent with their data, both set
 * only in the constructor.
 */
package com.zallelin.sufaka.vo;

import android.content.Intent;

/**
 * EventBus 事件：type 区分事件，intent 带数据。
 */
public class MessageEvent {
    private int type;
    private Intent intent;

    public MessageEvent(int type, Intent intent) {
        this.type = type;
        this.intent = intent;
    }

    public int getType() {
        return type;
    }

    public Intent getIntent() {
        return intent;
    }
}
