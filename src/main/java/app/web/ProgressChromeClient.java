package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pro.capture.screenshot.fragment.webcap.progress.WebProgressView;

/**
 * A WebChromeClient that forwards each progress change to a ProgressBarController built once
 * around the given view.
 */
public class ProgressChromeClient extends WebChromeClient {

    public final ProgressBarController controller;

    /**
     * A null progress view is accepted, because the controller checks for null before each call.
     */
    public ProgressChromeClient(WebProgressView progressView) {
        controller = new ProgressBarController(progressView);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        controller.onProgress(view, newProgress);
    }
}
