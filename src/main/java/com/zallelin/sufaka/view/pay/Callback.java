package com.zallelin.sufaka.view.pay;

/**
 * PasswordKeypad 的回调。
 */
public interface Callback {

    /** 点了"忘记密码" */
    void onForgetPassword();

    /** 输满位数；在这里调 PasswordKeypad.setPasswordState 告诉键盘密码对不对 */
    void onInputCompleted(CharSequence password);

    /** setPasswordState(true) 之后调用 */
    void onPasswordCorrectly();

    /** 用户关掉了键盘（关闭按钮、返回键或点外面） */
    void onCancel();

    /** 键盘已收起（无论为何） */
    void keyBoardDismiss();
}
