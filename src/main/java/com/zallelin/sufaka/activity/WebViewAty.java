/*
 * Shows a web page: the "url" extra is loaded in a WebView and the "title" extra becomes the
 * action-bar title. Links open inside the same WebView.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallelin.sufaka.R;

/**
 * 网页
 */
public class WebViewAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
    }

    @Override
    protected void initView() {
        setTitle(intent.getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
