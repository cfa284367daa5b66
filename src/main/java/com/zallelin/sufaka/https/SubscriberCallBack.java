/*
 * Turns an RxJava subscriber's events into APICallback calls. Each value is read as a Result, and
 * its code decides between a toast and onSuccess; the 999004 code also closes activities and opens
 * LoginActivity. Errors become onFailure with a numeric code and a message, and onCompleted is
 * reached on both the success and the error path.
 */
package com.zallelin.sufaka.https;

import android.content.Intent;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.utils.AppManager;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 网络请求回调
 */

public class SubscriberCallBack<T> extends Subscriber<T> {
    /**
     * Receives every outcome; it must not be null, since each event calls it directly.
     */
    private APICallback<T> apiCallback;

    public SubscriberCallBack(APICallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // For HTTP errors the status code is passed on. A 504 gets a network message, and an empty
        // message falls back to the generic one.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 根据不同的错误码做不同的处理
            int code = httpException.code();
            String msg = httpException.getMessage();
            if (code == 504) {
                msg = "网络不给力,请检查网络";
            }
            if (StrHelper.isEmpty(msg)) msg = "未知错误！";

            apiCallback.onFailure(code, msg);

        } else if (e instanceof SocketTimeoutException) {
            // A socket timeout is reported as code 333 with a timeout message.
            apiCallback.onFailure(333, "链接超时");
        } else {
            // Any other error gets code 0 and its own message, or the generic one if that is
            // empty.
            String errorMsg = e.getMessage();
            if (StrHelper.isEmpty(errorMsg)) errorMsg = "未知错误！";
            apiCallback.onFailure(0, errorMsg);
        }

        // RxJava ends a stream with either onError or onCompleted, never both, so this call lets
        // the callback run its completion step after a failure too.
        apiCallback.onCompleted();
    }

    @Override
    public void onNext(T t) {
        // Assumes every emitted value is a Result. The listed codes only show the server's message
        // and never reach onSuccess.
        Result result = (Result) t;
        switch (result.getCode()) {
            case "999001":// 999001：当前无可用门店
                ToastUtil.showToast(result.getMsg());
                break;
            case "999002":// 999002：参数含有非法数据
                ToastUtil.showToast(result.getMsg());
                break;
            case "999003":// 999003：代码异常
                ToastUtil.showToast(result.getMsg());
                break;
            case "999004": {// 999004：登录过期
                ToastUtil.showToast(result.getMsg());
                AppManager.getAppManager().finishAllActivity(true);
                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                // The new-task flag is required because the activity is started from the
                // application context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
                break;
            }
            case "999005":// 999005：未登录或登录已过期
                ToastUtil.showToast(result.getMsg());
                break;
            case "999006":// 999006：手机号未注册：
                ToastUtil.showToast(result.getMsg());
                break;
            case "999999":// 服务器错误
                ToastUtil.showToast(result.getMsg());
                break;
            default:
                apiCallback.onSuccess(t);
                break;
        }

    }
}
