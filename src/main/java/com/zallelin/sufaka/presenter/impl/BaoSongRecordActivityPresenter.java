/*
 * Fills a static shared list with five fixed record entries and shows a progress dialog that
 * closes one second later. No request is sent. The view reads the records from the public static
 * list rather than receiving them through a callback.
 */
package com.zallelin.sufaka.presenter.impl;

import android.os.Handler;

import com.zallelin.sufaka.model.BaoSongRecordBean;
import com.zallelin.sufaka.presenter.IBaoSongRecordActivityPresenter;
import com.zallelin.sufaka.uiview.IBaoSongRecordView;

import java.util.ArrayList;

public class BaoSongRecordActivityPresenter extends BasePresenter<IBaoSongRecordView> implements IBaoSongRecordActivityPresenter {
    /**
     * Static, so every instance and any reader of the class share one list. getDataList clears it
     * before refilling, which keeps repeated calls at exactly five entries instead of growing by
     * five each time.
     */
    public static  ArrayList<BaoSongRecordBean> mList = new ArrayList<>();

    public BaoSongRecordActivityPresenter(IBaoSongRecordView view) {
        attachView(view);
    }
    @Override
    public void getDataList() {
        view.showProgressDialog();
        mList.clear();
        mList.add(new BaoSongRecordBean("3-1 14:00:00","11111111"));
        mList.add(new BaoSongRecordBean("4-1 03:00:00","22222222"));
        mList.add(new BaoSongRecordBean("5-1 02:00:00","33333333"));
        mList.add(new BaoSongRecordBean("6-1 00:00:00","44444444"));
        mList.add(new BaoSongRecordBean("7-1 11:00:00","55555555"));
        // The no-argument Handler binds to the calling thread's Looper, so getDataList must run on
        // a thread that has one, such as the main thread. The 1000 ms delay only governs when the
        // dialog closes; the list is already full by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.closeProgressDialog();
            }
        },1000);
    }
}
