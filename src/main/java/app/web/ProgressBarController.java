/*
 * Turns the raw page-load progress from a WebView into show, set, finish or reset calls on an
 * optional progress view. Every helper skips its call when that view is null.
 */
package app.web;

import android.webkit.WebView;

import pro.capture.screenshot.fragment.webcap.progress.WebProgressView;

public class ProgressBarController {

    public final WebProgressView progressView;

    public ProgressBarController(WebProgressView progressView) {
        this.progressView = progressView;
    }

    /**
     * For example, 0 resets the bar, 5 shows it, 50 sets 50, and 100 sets 100 and then finishes.
     * Any value of 95 or more, and any negative value, takes that last path.
     */
    public void onProgress(WebView view, int newProgress) {
        if (newProgress == 0) {
            resetProgress();
        } else if (newProgress > 0 && newProgress <= 10) {
            startIndeterminate();
        } else if (newProgress > 10 && newProgress < 95) {
            applyProgress(newProgress);
        } else {
            applyProgress(newProgress);
            hideProgress();
        }
    }

    public final void hideProgress() {
        if (progressView != null) {
            progressView.requestFinish();
        }
    }

    public final void resetProgress() {
        if (progressView != null) {
            progressView.reset();
        }
    }

    public final void applyProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    public final void startIndeterminate() {
        if (progressView != null) {
            progressView.show();
        }
    }
}
