package app.ui.webcap;

import pro.capture.screenshot.widget.CapableWebView;

/**
 * What WebPageCapturer draws: the web view, the size of the part to capture and that part's top
 * edge in page coordinates.
 */
public class WebPageSnapshot {
    public final CapableWebView view;
    public final int width;
    public final int height;
    public final int top;

    public WebPageSnapshot(CapableWebView view, int width, int height, int top) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.top = top;
    }
}
