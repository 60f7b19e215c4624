/*
 * A frame that tries a list of ad-unit ids in turn and shows the first banner that loads. setup
 * sizes the frame in dp, hides it, queues the ids and loads the first one. Each failure while the
 * frame is still hidden loads the next queued id. A load while hidden slides the frame in, sets
 * its flexbox order from how many ids have been used, and adds the banner. Detaching destroys the
 * banner and empties the queue.
 */
package pro.capture.screenshot.widget.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.LinkedList;

import pro.capture.screenshot.TheApplication;
import app.util.AppInfo;
import app.util.ScreenUtils;

public class AdMobAdView extends FrameLayout {
    private AdView adView;
    /**
     * Ids not yet tried; pollFirst removes each one as it is used.
     */
    private final LinkedList<String> pendingUnits = new LinkedList<>();

    /**
     * Total number of ids queued by setup, so getPriority can count how many were taken.
     */
    private int adCount;
    /**
     * Sizes in dp, passed to AdSize as given and converted to pixels only for the layout params.
     */
    private int width, height;


    /**
     * One listener shared by every AdView that loadAd creates, so its callbacks read the current
     * visibility and queue.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            int visibility = getVisibility();
            if (visibility != View.VISIBLE) {
                YoYo.with(Techniques.SlideInRight)
                        .onStart(animator -> AdMobAdView.this.setVisibility(View.VISIBLE))
                        .playOn(AdMobAdView.this);

                // The order is set before the banner is added. With three ids where the second
                // loads, two have been polled, so getPriority gives 3 - 1 = 2.
                applyOrder(getPriority());
                addView(adView);
            }
        }

        // While nothing is shown yet, fall back to the next ad unit.
        @Override
        public void onAdFailedToLoad(int i) {
            if (AppInfo.isDebug()) {
                Logger.v("Ab code: %s", i);
            }
            int visibility = getVisibility();

            // Only a still-hidden frame falls back to the next id; a failure after a banner is
            // showing leaves it alone.
            if (visibility != View.VISIBLE) {
                if (AppInfo.isDebug()) {
                    Logger.w("Ab Reload - %s", pendingUnits.peekFirst());
                }
                // Once the queue is empty, pollFirst returns null and loadAd returns at once, so
                // the frame stays hidden.
                loadAd(pendingUnits.pollFirst());
            }
        }

    };

    public AdMobAdView(Context context) {
        super(context);
    }

    public AdMobAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMobAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdMobAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AdMobAdView(String[] units, int width, int height) {
        super(TheApplication.getAppContext());
        setup(units, width, height);
    }

    public void setup(String[] units, int width, int height) {
        this.width = width;
        this.height = height;
        // Params that already exist are resized in place; otherwise new frame params of the same
        // pixel size are set.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = ScreenUtils.dpToPx(width);
            lp.height = ScreenUtils.dpToPx(height);
        } else {
            lp = new LayoutParams(ScreenUtils.dpToPx(width), ScreenUtils.dpToPx(height));
            setLayoutParams(lp);
        }

        // The frame stays hidden until a banner loads, because both callbacks act only while it is
        // not visible.
        setVisibility(GONE);

        Collections.addAll(pendingUnits, units);
        adCount = pendingUnits.size();
        String unit = pendingUnits.pollFirst();

        loadAd(unit);
    }

    /**
     * Each call replaces the previous banner. The old one is destroyed and its listener removed,
     * so the shared listener only hears from the newest AdView.
     */
    private void loadAd(String adUnit) {
        if (TextUtils.isEmpty(adUnit)) return;

        if (adView != null) {
            adView.destroy();
            adView.setAdListener(null);
        }
        adView = new AdView(getContext());
        adView.setAdUnitId(adUnit);
        adView.setAdSize(new AdSize(width, height));
        adView.setAdListener(adListener);
        // The request is sent only when the id and size read back as set.
        if (adView.getAdUnitId() == null || adView.getAdSize() == null) return;

        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(builder.build());
    }

    /**
     * The order is written only when the parent params are flexbox params and differ; other params
     * are left untouched.
     */
    private void applyOrder(int order) {
        ViewGroup.LayoutParams lp = getLayoutParams();

        if (lp instanceof FlexboxLayout.LayoutParams) {
            FlexboxLayout.LayoutParams flexLp = (FlexboxLayout.LayoutParams) lp;
            if (flexLp.getOrder() != order) {
                flexLp.setOrder(order);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (adView != null) {
            adView.destroy();
            adView.setAdListener(null);
        }

        // An empty queue means no further fallback ids, and getPriority then returns adCount.
        pendingUnits.clear();
    }

    // Number of ad units taken from the list so far.
    public int getPriority() {
        return adCount - pendingUnits.size();
    }

}
