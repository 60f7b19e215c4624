/*
 * Runs web capture, with a WebCapFragment inside an expandable search bar and a banner ad below
 * it. Text shared to this screen is scanned for a link, which opens the search already filled in.
 * Back first hides a shown search, and defaultOnBackPressed collapses an expanded bar before
 * leaving.
 */
package pro.capture.screenshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ads.mediation.core.AdSize;
import app.util.DialogUtils;

import app.activity.BaseBindingActivity;
import app.ui.webcap.WebCapFragment;
import app.misc.AnalyticsLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.capture.screenshot.databinding.ActivityWebCapBinding;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.search.SearchViewLayout;

public class WebCapActivity extends BaseBindingActivity<ActivityWebCapBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, WebCapActivity.class);
        context.startActivity(starter);
    }

    /**
     * Removes the banner and hides its container; this runs on destroy and when the user turns
     * pro.
     */
    public final void clearAds() {
        adHelper.removeAd("webcap_ads_case_v2");

        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseChanged(boolean isPro) {
        if (isPro) {
            clearAds();
        }
        super.onPurchaseChanged(isPro);
    }

    @Override
    public void defaultOnBackPressed() {
        if (binding.searchBar.searchView.isExpanded()) {
            binding.searchBar.searchView.collapse();
        } else {
            super.defaultOnBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.searchBar.searchView.isSearchShown()) {
            binding.searchBar.searchView.hideSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar     toolbar      = findViewById(R.id.y6);
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent      = getIntent();
        // The boolean "i_p" extra asks the fragment to open the search at start.
        boolean openSearch = intent != null && intent.getBooleanExtra("i_p", false);
        SearchViewLayout searchView   = binding.searchBar.searchView;
        WebCapFragment   webCapFragment = WebCapFragment.newInstance(searchView, openSearch);

        searchView.setContentFragment(this, webCapFragment);
        searchView.attachToolbar(toolbar);
        searchView.setHint(getString(R.string.dse));
        // The scroll view is hidden as soon as the bar starts expanding and shown again only after
        // it has fully collapsed.
        searchView.setOnToggleAnimationListener(new SearchViewLayout.OnToggleAnimationListener() {
            @Override
            public void onToggleStart(boolean expanding) {
                if (expanding) {
                    binding.scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onToggleEnd(boolean expanded) {
                if (!expanded) {
                    binding.scrollView.setVisibility(View.VISIBLE);
                }
            }
        });

        // For shared text, the first link found becomes the fragment's pending query and the bar
        // expands. Otherwise the failure is logged together with the text and a dialog is shown.
        if (intent != null && Intent.ACTION_SEND.equals(intent.getAction())) {
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            String url  = extractUrl(text);
            if (url != null) {
                AnalyticsLogger.logCategoryEvent("webCap", "frmShare", "success");
                webCapFragment.setPendingQuery(url);
                searchView.expand(true);
            } else {
                AnalyticsLogger.logCategoryEvent("webCap", "frmShare", "fail: " + text);
                DialogUtils.showDialog(this, R.string.dtk, R.string.dsg, null);
            }
        }

        adHelper.loadAd("webcap_ads_case_v2", AdSize.SMALL, binding.adContainer, null, null);
    }

    public final String extractUrl(String text) {
        // Returns the first http or https link in the text, or null. The last character cannot be
        // punctuation such as . , ; : ! ?, so a period ending a sentence is left out. The pattern
        // is compiled on every call.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Pattern pattern = Pattern.compile("(https?)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
        try {
            Matcher matcher = pattern.matcher(text);

            if (matcher.find()) {
                return matcher.group(0);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public void onDestroy() {
        clearAds();
        super.onDestroy();
    }
}
