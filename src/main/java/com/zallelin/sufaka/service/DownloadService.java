/*
 * Downloads one file per start, one start after another on a worker thread (IntentService).
 * Extras: "service.intent.download_url" (what to fetch), "service.intent.download_file_name"
 * (the name it is saved under, in the app's Config.DOWNLOAD_FILE_FOLDER_NAME folder) and
 * "service.intent.version_name" (what the download is called in the message shown when it ends).
 */
package com.zallelin.sufaka.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 文件下载服务
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String name = intent.getStringExtra("service.intent.version_name");
        String url = intent.getStringExtra("service.intent.download_url");
        File file = new File(getExternalFilesDir(Config.DOWNLOAD_FILE_FOLDER_NAME),
                intent.getStringExtra("service.intent.download_file_name"));
        String message;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
            message = name + "完成，已保存到 " + file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            message = name + "失败";
        }
        // 在主线程提示结果
        final String toast = message;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(toast);
            }
        });
    }
}
