/*
 * Hosts a WebView for browsing pages and saving them as images. Text from the search layout or
 * setPendingQuery goes through loadUrlOrSearch, which configures the WebView and loads the text
 * either as a URL or as a search. captureScreen measures the whole page or the capturable area and
 * runs an Rx chain: it draws the page into a bitmap on the main thread, saves it on the io
 * scheduler and reports back on the main thread. A cancellable progress dialog stays open during
 * the save. The result is returned to the calling activity or opens an editor or save screen.
 */
package app.ui.webcap;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.misc.ConfigUtil;
import app.misc.NavUtil;
import app.model.LabeledItem;
import app.model.PhotoRef;
import app.ui.edit.BaseBindingFragment;
import app.ui.widgets.LoadingDialog;
import app.util.MediaException;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.util.XLogger;
import app.web.ProgressChromeClient;
import app.web.WebPageClient;

import crop.bitmap.BitmapSaveFunc;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.capture.screenshot.databinding.FragmentWebCapBinding;
import pro.capture.screenshot.fragment.webcap.WebCapPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CapableWebView;
import pro.capture.screenshot.widget.search.SearchViewLayout;

public class WebCapFragment extends BaseBindingFragment<FragmentWebCapBinding, WebCapPresenter> implements WebCapController {
    /**
     * Set only by newInstance; onViewCreated gives it the presenter as its search listener, and
     * each page load passes it to a new WebPageClient.
     */
    public SearchViewLayout searchLayout;
    public String pendingQuery;
    public LoadingDialog progressDialog;
    /**
     * When true, a finished capture goes back to the calling activity as a result instead of
     * opening another screen.
     */
    public boolean returnResult;
    /**
     * The running capture chain. It is disposed when a new capture starts, when the progress
     * dialog's listener fires, and in onDestroyView.
     */
    public io.reactivex.disposables.Disposable saveSubscription;

    public static WebCapFragment newInstance(SearchViewLayout searchLayout, boolean returnResult) {
        WebCapFragment fragment = new WebCapFragment();
        fragment.searchLayout = searchLayout;
        fragment.returnResult = returnResult;
        return fragment;
    }

    private void onSaveSuccess(PhotoRef photoRef) {
        // If the fragment is no longer attached to an activity, the saved result is ignored.
        if (getActivity() != null) {
            dismissProgressDialog(true);
            if (returnResult) {
                Intent data = new Intent();
                // The saved image's uri goes under the extra key "i_p" with RESULT_OK, and then
                // the activity finishes.
                data.putExtra("i_p", photoRef.uri);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else if (AppMiscUtil.isAltFeatureDisabled()) {
                NavUtil.openMarkupEditor(getActivity(), photoRef.uri);
            } else {
                NavUtil.openSaveWithUri(getActivity(), photoRef.uri);
            }
            XLogger.infoAndReport("WepCap", "save success");
            AnalyticsLogger.logCategoryEvent("webCap", "save", "success");
        }
    }

    private void onSaveFailed(Throwable throwable) {
        // dismissProgressDialog(false) does nothing, so the dialog stays open and shows the
        // failure message set below.
        dismissProgressDialog(false);
        XLogger.errorAndReport("WepCap", throwable, "save failed");
        // A MediaException, such as the one WebPageCapturer throws when the bitmap runs out of
        // memory, gets a different message string from other errors.
        if (throwable instanceof MediaException) {
            updateProgressMessage(getString(R.string.dx2));
        } else {
            updateProgressMessage(getString(R.string.dyu));
        }
        AnalyticsLogger.logCategoryEvent("webCap", "save", "fail");
    }

    private void onProgressCancelled(DialogInterface dialog, int which) {
        if (saveSubscription != null) {
            // Disposing the Single means neither onSaveSuccess nor onSaveFailed runs for this
            // capture.
            saveSubscription.dispose();
        }
    }

    public void setPendingQuery(String pendingQuery) {
        this.pendingQuery = pendingQuery;
    }

    public final void applyDesktopMode(boolean enable) {
        WebSettings settings = binding.webView.getSettings();
        // Enabling replaces "Mobile" and "Android" in the current user agent with their reversed
        // spellings, and disabling swaps them back. Applying the same mode twice changes nothing,
        // because the words to replace are already gone.
        if (enable) {
            settings.setUserAgentString(settings.getUserAgentString()
                    .replace("Mobile", "eliboM")
                    .replace("Android", "diordnA"));
        } else {
            settings.setUserAgentString(settings.getUserAgentString()
                    .replace("eliboM", "Mobile")
                    .replace("diordnA", "Android"));
        }
        // The same flag controls wide viewport, overview mode and zoom, so every setting follows
        // the chosen mode.
        settings.setUseWideViewPort(enable);
        settings.setLoadWithOverviewMode(enable);
        settings.setSupportZoom(enable);
        settings.setBuiltInZoomControls(enable);
    }

    public final void showProgressDialog() {
        // Each call creates a new dialog and replaces the stored reference; the dialog's listener
        // disposes the running capture.
        progressDialog = new LoadingDialog(getContext(), getString(R.string.c2) + "...",
                (dialog, which) -> onProgressCancelled(dialog, which));
        progressDialog.show();
    }

    @Override
    public void resetWebView() {
        binding.webView.markCapableTop();
    }

    @Override
    public WebCapPresenter createPresenter() {
        return new WebCapPresenter(this);
    }

    public final void dismissProgressDialog(boolean success) {
        // Callers pass true after a successful save and when the view is destroyed.
        if (progressDialog != null && success) {
            progressDialog.dismiss();
        }
    }

    public final void updateProgressMessage(String message) {
        if (progressDialog != null) {
            progressDialog.showStatus(message);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw must run before any WebView is created in the process so the
        // whole document can be drawn, not only the visible part. super.onCreate does not inflate
        // the view, so the WebView does not exist yet at this point.
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    @Override
    public void captureVisibleArea() {
        captureScreen(false);
    }

    @Override
    public void setDesktopMode(boolean enabled) {
        applyDesktopMode(enabled);
        // Reloading the original URL makes the changed user agent and layout settings apply to a
        // fresh request.
        binding.webView.loadUrl(binding.webView.getOriginalUrl());
    }

    @Override
    public void captureScreen(boolean entire) {
        CapableWebView web = binding.webView;
        Rect rect = entire ? web.getWholeContentRect() : web.getCapableContentRect();
        // An empty or inverted rect, for example top 0 and bottom 0, shows a toast and captures
        // nothing.
        if (rect.bottom <= rect.top) {
            ToastUtils.showResToast(R.string.bz);
        } else {
            showProgressDialog();
            // A capture that is already running is disposed, so only the latest one reports back.
            if (saveSubscription != null) {
                saveSubscription.dispose();
            }
            XLogger.infoAndReport("WepCap", "start save, url: %s", web.getUrl());
            // The snapshot holds the view and the rect's width, height and top. After a 250 ms
            // delay the page is drawn on the main thread, where the WebView must be drawn. The
            // bitmap is then saved on the io scheduler with the default quality and format, and
            // the result is delivered on the main thread.
            saveSubscription = io.reactivex.Single.just(new WebPageSnapshot(web, rect.width(), rect.height(), rect.top))
                    .delay(250, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new WebPageCapturer())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new BitmapSaveFunc(new LabeledItem(ConfigUtil.getDefaultQuality(), ConfigUtil.getDefaultFormat())))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(uri -> onSaveSuccess(uri), throwable -> onSaveFailed(throwable));
        }
    }

    @Override
    public void copyUrl() {
        String url = binding.webView.getUrl();
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and holds whatever getUrl returns at this moment.
        manager.setPrimaryClip(ClipData.newPlainText(null, url));
        ToastUtils.showResToast(R.string.cu);
    }

    @Override
    public void openInBrowser() {
        String url = binding.webView.getUrl();
        // Empty URLs and local file pages are not handed to an outside browser.
        if (!TextUtils.isEmpty(url) && !url.startsWith("file://")) {
            NavUtil.openUrl(getActivity(), url);
        }
    }

    @Override
    public void reloadPage() {
        binding.webView.stopLoading();
        binding.webView.reload();
    }

    @Override
    public void removeStickyElements() {
        // evaluateJavascript exists only from KITKAT on, so older versions call a page function by
        // name through a javascript: URL.
        if (VersionUtils.isBelow(Build.VERSION_CODES.KITKAT)) {
            binding.webView.loadUrl("javascript:scRemoveSticky()");
        } else {
            // The script removes every element under body whose computed position is sticky, fixed
            // or -webkit-sticky.
            String remove_sticky = "(function(){var elements=document.querySelectorAll('body *');for(var i=0;i<elements.length;i++)" +
                    "{var pos=getComputedStyle(elements[i]).position;if(pos=='sticky'||pos=='fixed'||pos=='-webkit-sticky')" +
                    "{elements[i].parentNode.removeChild(elements[i])}}})();";
            binding.webView.evaluateJavascript(remove_sticky, null);
        }
    }

    @Override
    public void openTutorial() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://youtu.be/5yYSZ6mANmk"));
        startActivity(intent);
    }

    public final void loadPageInWebView(WebView web, String url) {
        // Every load installs new clients and reapplies all settings. The chrome client drives
        // binding.progressView, and the page client gets the search layout.
        web.setWebViewClient(new WebPageClient(searchLayout));
        web.setWebChromeClient(new ProgressChromeClient(binding.progressView));
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (VersionUtils.isAtLeast(21)) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setTextZoom(100);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDefaultFontSize(16);
        settings.setMinimumFontSize(12);
        settings.setGeolocationEnabled(true);
        web.loadUrl(url);
        // The button row becomes visible once a first page has been requested.
        binding.buttonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadUrlOrSearch(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final String exp = "^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.]{1}[a-z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$";
        Pattern pattern = Pattern.compile(exp);
        try {
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                String url = matcher.group(0);
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                loadPageInWebView(binding.webView, url);
            } else {
                // Uri.encode escapes the text for the query, so "two words" is sent as
                // "two%20words".
                loadPageInWebView(binding.webView, String.format("https://www.google.com/search?q=%s", Uri.encode(text)));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (searchLayout != null) {
            // The presenter receives the search layout's events, which lead back to
            // loadUrlOrSearch.
            searchLayout.setSearchListener(presenter);
        }
        // A query set through setPendingQuery before onViewCreated is loaded here, once binding exists.
        if (!TextUtils.isEmpty(pendingQuery)) {
            loadUrlOrSearch(pendingQuery);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (saveSubscription != null) {
            saveSubscription.dispose();
            saveSubscription = null;
        }
        // Cleared so a later onViewCreated on this instance does not load the same query again.
        pendingQuery = null;
        // Closes the dialog so it does not outlive the view that started the capture.
        dismissProgressDialog(true);
    }

    @Override
    public boolean onBackPressed() {
        // Back first moves through the WebView's history; only when there is none does it fall
        // through to the base, which returns false.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }
}
