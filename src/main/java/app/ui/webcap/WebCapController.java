/*
 * Commands a web capture screen offers for capturing, page loading, desktop mode and URL actions;
 * WebCapFragment implements them.
 */
package app.ui.webcap;

import app.ui.callback.BaseView;

public interface WebCapController extends BaseView {
    void resetWebView();

    void captureScreen(boolean entire);

    void captureVisibleArea();

    void openTutorial();

    void reloadPage();

    void setDesktopMode(boolean enabled);

    void copyUrl();

    void openInBrowser();

    void removeStickyElements();

    void loadUrlOrSearch(String url);
}
