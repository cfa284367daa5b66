/*
 * Historical data for the network report (SuBaoSongActivity's 历史数据 row, "下载模板"): shows
 * how the history is handed in and the template address from the "UpHistoryUrl" extra, and
 * downloads the template through DownloadService.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.service.DownloadService;
import com.zallelin.sufaka.utils.ToastUtil;

/**
 * 历史数据
 */
public class UpHistoryData extends BaseActivity {

    /**
     * May be null when the extra is missing; TextUtils.isEmpty treats null and "" the same, so
     * both show the toast instead of downloading.
     */
    private String upHistoryUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_history_data);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("历史数据");
        upHistoryUrl = intent.getStringExtra("UpHistoryUrl");
        ((TextView) findViewById(R.id.history_url)).setText(upHistoryUrl);
        findViewById(R.id.history_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(upHistoryUrl)) {
                    ToastUtil.showToast("暂无模板下载地址");
                    return;
                }
                // 以地址最后一段为文件名
                String fileName = Uri.parse(upHistoryUrl).getLastPathSegment();
                // The toast appears as soon as the service is asked to start, whatever the
                // download's outcome.
                ToastUtil.showToast("开始下载");
                // The three extras carry the label, address and file name under the keys
                // DownloadService is given here.
                startService(new Intent(UpHistoryData.this, DownloadService.class)
                        .putExtra("service.intent.version_name", "下载历史数据模板")
                        .putExtra("service.intent.download_url", upHistoryUrl)
                        .putExtra("service.intent.download_file_name", TextUtils.isEmpty(fileName) ? "history_template.xls" : fileName));
            }
        });
    }
}
