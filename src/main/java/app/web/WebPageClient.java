/*
 * A WebViewClient that lets the WebView load every URL itself. On page start it shows the URL in
 * the search bar and resets the capture view's top. On page finish it injects a script function.
 */
package app.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.VersionUtils;

import pro.capture.screenshot.widget.CapableWebView;
import pro.capture.screenshot.widget.search.SearchViewLayout;

public class WebPageClient extends WebViewClient {

    public final SearchViewLayout searchLayout;

    public WebPageClient(SearchViewLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false means the WebView loads the requested URL itself, with no redirect to
        // another app.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (searchLayout != null) {
            searchLayout.setExpandedText(url);
        }

        ((CapableWebView) view).resetCapableTop();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // defines a page function that removes sticky and fixed-position elements
        if (VersionUtils.isAtLeast(19)) {
            view.loadUrl(
                    "javascript:function scRemoveSticky(){var elements=document.querySelectorAll('body *');for(var i=0;i<elements.length;i++){var pos=getComputedStyle(elements[i]).position;if(pos=='sticky'||pos=='fixed'||pos=='-webkit-sticky'){elements[i].parentNode.removeChild(elements[i])}}};");
        }
    }
}
