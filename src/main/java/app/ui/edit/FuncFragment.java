/*
 * Builds the tools page. createContentView inflates one item view per FUNC_ITEMS entry into the
 * content layout, skipping the recorder entry when its feature flag is off, and registers the new
 * ids with the flow helper that arranges them. Each item reports clicks to onItemClick, which
 * dispatches by view id to the photo-draw picker, the stitch picker, web capture, or the partner
 * recorder app. PromoDialog offers the store listing when that app is absent. A small ad is loaded
 * into adContainer on each resume, cleared when the view is destroyed, and hidden once a purchase
 * update reports the user has paid.
 */
package app.ui.edit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bravolia.module.ad.view.AdContainerView;
import com.bravolia.module.kernel.viewbind.ViewBindingLazy;
import com.bravolia.module.purchase.receiver.PurChangeReceiver;

import ads.mediation.core.AdSize;
import ad.service.AdLoaderService;
import n.a.a.l.picker.Matisse;
import n.a.a.l.picker.MatisseBuilder;
import app.res.media.MediaType;
import app.library.picker.engine.image.ImageLoaderEngine;
import app.misc.AnalyticsLogger;
import app.misc.FeatureFlags;
import app.locator.ServiceLocator;
import app.ui.base.BaseDialogFragment;
import app.ui.base.BaseFragment;
import app.ui.binding.OnItemClickListener;
import app.util.AppInfo;
import app.util.ScreenUtils;
import app.util.ShareUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import pro.capture.screenshot.activity.ImageEditActivity;
import pro.capture.screenshot.activity.StitchEditActivity;
import pro.capture.screenshot.activity.WebCapActivity;
import pro.capture.screenshot.databinding.FragmentFuncBinding;
import pro.capture.screenshot.databinding.ItemMainFuncBinding;
import pro.capture.screenshot.pay.R;

public final class FuncFragment extends BaseFragment implements PurChangeReceiver.PurChangeListener, OnItemClickListener {

    /**
     * The order here is the order items are added. The 16 and null arguments go through the
     * defaults constructor, so those three entries get isPromo false and only the last is promo.
     */
    public static final ArrayList<FuncItem> FUNC_ITEMS = CollectionsKt.arrayListOf(
            new FuncItem(R.id.jm, R.drawable.f5, R.string.dzs, 0, false, 16, null),
            new FuncItem(R.id.jp, R.drawable.fk, R.string.dzu, 10, false, 16, null),
            new FuncItem(R.id.jr, R.drawable.fm, R.string.e0n, 0, false, 16, null),
            new FuncItem(R.id.jo, R.drawable.fa, R.string.dy9, 0, true));

    public static final Companion Companion = new Companion(null);
    /**
     * Immutable description of one tools-page entry: the view id it receives, its icon and label
     * resources, icon padding in dp, and whether the promo marker shows.
     */
    public static final class FuncItem {
        public final int id;
        public final int srcId;
        public final int textId;
        public final int iconPadding;
        public final boolean isPromo;

        public FuncItem(int id, int srcId, int textId, int iconPadding, boolean isPromo) {
            this.id = id;
            this.srcId = srcId;
            this.textId = textId;
            this.iconPadding = iconPadding;
            this.isPromo = isPromo;
        }

        // Bit 0x10 of the mask means isPromo falls back to its default (false).
        public FuncItem(int id, int srcId, int textId, int iconPadding, boolean isPromo, int mask,
                DefaultConstructorMarker marker) {
            this(id, srcId, textId, iconPadding, (mask & 0x10) != 0 ? false : isPromo);
        }

        public final int getId() {
            return id;
        }

        public final int getSrcId() {
            return srcId;
        }

        public final int getTextId() {
            return textId;
        }

        public final int getIconPadding() {
            return iconPadding;
        }

        public final boolean isPromo() {
            return isPromo;
        }

        /**
         * Equal when all five fields match, which keeps equals consistent with hashCode below.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FuncItem)) {
                return false;
            }
            FuncItem item = (FuncItem) other;
            return id == item.id && srcId == item.srcId && textId == item.textId
                    && iconPadding == item.iconPadding && isPromo == item.isPromo;
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31 in declaration order. For example, id 1, srcId
            // 2, textId 3, padding 0 and not promo gives ((33*31+3)*31+0)*31 = 985986. Large
            // resource ids overflow and wrap, which still yields a consistent hash.
            int result = (((id * 31 + srcId) * 31 + textId) * 31 + iconPadding) * 31;
            return result + (isPromo ? 1 : 0);
        }

        @Override
        public String toString() {
            return "FuncItem(id=" + id + ", srcId=" + srcId + ", textId=" + textId + ", iconPadding=" + iconPadding + ", isPromo=" + isPromo + ")";
        }
    }

    /**
     * The lifecycle owner is itself wrapped in a lazy, so getViewLifecycleOwner is not called
     * until the binding is first needed.
     */
    public final Lazy viewBinding$delegate = new ViewBindingLazy<>(
            Reflection.getOrCreateKotlinClass(FragmentFuncBinding.class), this,
            LazyKt.lazy(new ViewLifecycleOwnerProvider(this)));

    @Override
    public void onPurFailed() {
    }

    @Override
    public void onPurUpdate(boolean isPurchased) {
        // A false update leaves the container untouched. INVISIBLE rather than GONE keeps the
        // space the container occupied.
        if (isPurchased) {
            AdContainerView adContainerView = getBinding().adContainer;
            adContainerView.removeAllViews();
            adContainerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPurCancel() {
    }

    @Override
    public void onDestroyView() {
        // The slot key matches the one loaded in onResume, so this releases the same slot.
        super.onDestroyView();
        ((AdLoaderService) ServiceLocator.get(AdLoaderService.class)).clearAd("function_ads_case_v2");
    }

    @Override
    public void onResume() {
        super.onResume();
        AdLoaderService adService = (AdLoaderService) ServiceLocator.get(AdLoaderService.class);
        // Runs on every resume, so returning to the page requests an ad again for the slot that
        // onDestroyView clears.
        AdLoaderService.AdLoaderDefaults.loadAd$default(adService, "function_ads_case_v2", AdSize.SMALL, getBinding().adContainer, null, null, 16, null);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getBinding().setViewModel(this);
        ViewGroup contentLayout = getBinding().contentLayout;
        ArrayList<Integer> itemIds = new ArrayList<>();
        // For example, with the flag off three items are added, and itemIds holds the jm, jp and
        // jr ids in that order.
        for (FuncItem func : FUNC_ITEMS) {
            // The recorder entry is only listed when the flag allows it.
            if (func.getId() != R.id.jo || FeatureFlags.isPromoRecordAppEnabled()) {
                View itemView = createItemView(func, inflater, contentLayout);
                itemIds.add(itemView.getId());
                contentLayout.addView(itemView);
            }
        }
        // Each added item's id is registered with the flow helper, which positions the referenced
        // views; ids of skipped entries never appear.
        getBinding().flowAds.setReferencedIds(CollectionsKt.toIntArray(itemIds));
        return getBinding().getRoot();
    }

    @Override
    public void onItemClick(View view, Object data) {
        // Each item root carries the FuncItem id set in createItemView, which is what this switch
        // reads; any other id is ignored.
        switch (view.getId()) {
            case R.id.jm:
                openPhotoDraw();
                break;
            case R.id.jo:
                openScreenRecorder();
                break;
            case R.id.jp:
                openStitchEditor();
                break;
            case R.id.jr:
                openWebCapture();
                break;
        }
    }

    public final View createItemView(FuncItem func, LayoutInflater inflater, ViewGroup parent) {
        ItemMainFuncBinding itemMainFuncBinding = ItemMainFuncBinding.inflate(inflater, parent, false);
        itemMainFuncBinding.setListener(this);
        itemMainFuncBinding.icon.setImageResource(func.getSrcId());
        ImageView iconView = itemMainFuncBinding.icon;
        // Padding is stored in dp and converted to pixels here. Entries with 0 get no padding, and
        // the stitch entry gets 10 dp on each side.
        int iconPadding = ScreenUtils.dpToPx(func.getIconPadding());
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemMainFuncBinding.badgeView.setText(func.getTextId());
        if (func.isPromo()) {
            View titleView = itemMainFuncBinding.titleView;
            titleView.setVisibility(View.VISIBLE);
        }
        // When getOrientation reports 2, each item becomes a square a quarter of the screen wide;
        // a 1920 px wide screen gives 480 by 480 px items. Otherwise the inflated layout params
        // are kept.
        if (ScreenUtils.getOrientation() == 2) {
            int itemWidth = ScreenUtils.getScreenWidth() / 4;
            itemMainFuncBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemWidth));
        }
        // Setting the root id to the entry id is what lets onItemClick and the flow helper
        // identify the item.
        itemMainFuncBinding.getRoot().setId(func.getId());
        View root = itemMainFuncBinding.getRoot();
        return root;
    }
/**
 * Factory companion; create() returns a new fragment with no arguments.
 */
public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }

    public final FuncFragment create() {
        return new FuncFragment();
    }
}


/**
 * Prompt shown when the partner app is missing. Either of its two buttons opens that app's store
 * listing, while a click on the dialog's root view dismisses it.
 */
public static final class PromoDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Shows only when the context is a FragmentActivity; any other context, including null,
         * does nothing.
         */
        public final void show(Context context) {
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (activity != null) {
                new PromoDialog().show(activity.getSupportFragmentManager(), PromoDialog.class.getName());
            }
        }
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = getLayoutInflater().inflate(R.layout.bf, container, false);
        dialogView.findViewById(R.id.bw).setOnClickListener(this);
        dialogView.findViewById(R.id.by).setOnClickListener(this);
        dialogView.setOnClickListener(this);
        return dialogView;
    }

    @Override
    public void onClick(View view) {
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        // True only when the id is bw or by. A null view, the root or any other id falls through
        // to dismiss.
        boolean isStoreButton = !((valueOf == null || valueOf.intValue() != R.id.bw) && (valueOf == null || valueOf.intValue() != R.id.by));
        if (isStoreButton) {
            AnalyticsLogger.logEvent("FuncPage", "kkGpDetail");
            // This branch does not dismiss, so the dialog remains after the store opens.
            ShareUtil.openStoreListing(requireContext(), "example.partner.app");
        } else {
            dismiss();
        }
    }
}

    public final FragmentFuncBinding getBinding() {
        return (FragmentFuncBinding) this.viewBinding$delegate.getValue();
    }

    public final void openPhotoDraw() {
        AnalyticsLogger.logEvent("FuncPage", "photoDraw");
        // Opens the picker for images only, with otherwise default settings, and launches
        // ImageEditActivity with the selection.
        MatisseBuilder builder = Matisse.fromFragment(this).selectBuilder(MediaType.ofImage());
        builder.setImageEngine(new ImageLoaderEngine());
        builder.startActivity(ImageEditActivity.class);
    }

    public final void openScreenRecorder() {
        // When the partner app is absent, the promo dialog replaces the launch and no click event
        // is logged.
        if (!AppInfo.isAppInstalled("example.partner.app")) {
            PromoDialog.Companion.show(requireContext());
            return;
        }
        AnalyticsLogger.logEvent("FuncPage", "kkApp");
        Context context = getContext();
        Intent intent = null;
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                intent = packageManager.getLaunchIntentForPackage("example.partner.app");
            }
        }
        // A missing context, package manager or launch intent ends here silently.
        if (intent == null) {
            return;
        }
        intent.addFlags(268435456);
        startActivity(intent);
    }

    public final void openStitchEditor() {
        AnalyticsLogger.logEvent("FuncPage", "stitchPhoto");
        // Same picker as photo draw, but with preview on, up to 20 images and a two-column grid,
        // handed to StitchEditActivity.
        MatisseBuilder builder = Matisse.fromFragment(this).selectBuilder(MediaType.ofImage());
        builder.setImageEngine(new ImageLoaderEngine());
        builder.setPreviewEnabled(true);
        builder.setMaxSelectable(20);
        builder.setGridColumns(2);
        builder.startActivity(StitchEditActivity.class);
    }

    public final void openWebCapture() {
        AnalyticsLogger.logEvent("FuncPage", "webCapture");
        WebCapActivity.start(getContext());
    }
}
