/*
 * Shows a bundled HTML page from the app's assets in a WebView, with a title bar that switches to
 * the loaded page's title, and closes when the back layout is tapped. onCreate must set the layout
 * and bind the views before initView, because initWebView uses both the bound webView and titleTv.
 * Other screens open it through startActivity(Context).
 */
package com.example.xunchewei.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;

public class WebFileActivity extends BaseActivity {

    private static final String TAG = "WebFileActivity";

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.webfile_webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webfile);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Placeholder title that stays until onPageFinished replaces it with the page's own title.
        titleTv.setText("标题");
        initWebView();
    }

    /**
     * 初始化webview控件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // DOM storage, JavaScript and the app cache are switched on before loadUrl so that they
        // apply to the first load; LOAD_DEFAULT uses cached content while it is valid.
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // A null or empty page title leaves the current text in place rather than blanking
                // the header.
                if (!TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
            }
        });
        webView.loadUrl("file:///android_asset/IntegralDescription.html");
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        // The id check means any other view passed in is ignored.
        if (view.getId() == R.id.layout_back) {
            finish();
        }
    }

    /**
     * Takes no extras, because the page to show is fixed in initWebView.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WebFileActivity.class));
    }
}
