/*
 * start packs the url and title into extras. onCreate sets the title, attaches the clients and
 * loads the page. Back steps through the page history before closing, and the WebView is destroyed
 * with the activity.
 */
package pro.capture.screenshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import app.activity.BaseBindingActivity;
import app.web.ProgressChromeClient;

import pro.capture.screenshot.databinding.ActivityWebviewBinding;

/**
 * Shows one web page (privacy policy, thanks) under a toolbar with the given title.
 */
public class WebviewActivity extends BaseBindingActivity<ActivityWebviewBinding> {
    public static final String EXTRA_URL = "w_url";
    public static final String EXTRA_TITLE = "w_title";

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, WebviewActivity.class);
        starter.putExtra(EXTRA_URL, url);
        starter.putExtra(EXTRA_TITLE, title);
        // Starting from a non-activity context needs NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // An empty or missing title keeps the activity's default title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // Links stay in this page instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // ProgressChromeClient reports the load progress on progressView.
        binding.webView.setWebChromeClient(new ProgressChromeClient(binding.progressView));

        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the previous page; the activity closes only when there is no history
        // left.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, while the binding still
        // holds it.
        if (binding != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
