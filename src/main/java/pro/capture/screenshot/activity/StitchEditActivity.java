/*
 * Runs the image-stitching editor. The picked image URIs from the launching intent are decoded by
 * StitchEditPresenter once the list is laid out. The results come back through the callbacks
 * overridden below, which fill items with CropController images interleaved with CountingTracker
 * dividers. setQuality selects a divider together with its two neighbouring images; setStep writes
 * the neighbours' slider ranges into their crop rects, and setMaxCount removes them again. Save,
 * auto-stitch, the direction toggle, sorting and adding images go through the presenter, the sort
 * fragment or the picker, and the saved image URI goes back to the caller as the "i_p" result
 * extra.
 */
package pro.capture.screenshot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravolia.module.ad.view.AdContainerView;
import com.drakeet.multitype.Linker;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;

import com.kaopiz.kprogresshud.KProgressHUD;

import ads.mediation.core.AdSize;
import app.util.AppInfo;
import app.util.PrefUtils;
import app.util.ScreenUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.XLogger;

import app.activity.BaseBindingActivity;
import app.ui.binding3.BindingViewHolder;
import app.ui.edit.StitchSortFragment;
import app.ui.badge.BadgeManager;
import n.a.a.l.picker.Matisse;
import app.res.media.MediaType;
import app.misc.AdUtil;
import app.misc.AnalyticsLogger;
import app.misc.AppDialogUtil;
import app.misc.AppMiscUtil;
import app.misc.ConfigUtil;
import app.model.BaseTracker;
import app.model.CountingTracker;
import app.model.CropController;
import app.mvp.model.StitchEditModel;
import app.ui.callback.LoadCallback;
import app.stitch.list.ListMoveAdapter;
import app.stitch.list.SpaceItemDecoration;
import app.stitch.list.StitchEditAdapter;
import app.stitch.list.StitchImageAdapter;
import app.widget.ProgressDialogView;

import menu.tint.MenuTintUtils;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.ActivityStitchBinding;
import pro.capture.screenshot.mvp.presenter.StitchEditPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.rangeslider.RangeSlider;

public class StitchEditActivity extends BaseBindingActivity<ActivityStitchBinding> implements LoadCallback {

    public StitchEditPresenter presenter;
    public LinearLayoutManager layoutManager;

    public KProgressHUD progressDialog;
    public ListMoveAdapter adapter;
    /**
     * Alternates images and dividers as built by setFilters and setItems: CropController images
     * sit at even positions and CountingTracker dividers at odd ones. Each divider holds its own
     * position, so a divider at p has its images at p-1 and p+1.
     */
    public List<BaseTracker> items = new ArrayList<>();
    public SpaceItemDecoration itemDecoration;
    /**
     * Position of the divider currently selected for cutting, or -1 when none; actions that change
     * the list first release it through setDuration.
     */
    public int selectedIndex = -1;
    /**
     * Read from the "f_st" extra; when true the screen returns RESULT_CANCELED on empty input,
     * uses the tinted menu and skips the exit prompt.
     */
    public boolean fromEditor = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            fromEditor = intent.getBooleanExtra("f_st", false);
            boolean autoStitch = intent.getBooleanExtra("stitch_a_j", false);
            // The direction defaults to 1, which is LinearLayoutManager.VERTICAL.
            int direction = intent.getIntExtra("stich_drc", 1);
            List<Uri> ps = Matisse.obtainResult(intent);
            // With no picked URIs there is nothing to stitch, so the screen closes at once.
            if (ps != null && !ps.isEmpty()) {
                initViews(ps, direction, autoStitch);
            } else {
                if (fromEditor) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Picks one of two menu resources depending on where the screen was opened from; only the
        // editor menu is tinted.
        if (fromEditor) {
            MenuTintUtils.inflate(getMenuInflater(), this, R.menu.m, menu);
        } else {
            getMenuInflater().inflate(R.menu.l, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        BadgeManager.getInstance().hideBadge(R.id.vc, false);
        clearAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save hands the whole interleaved list, including any cut rects, to the presenter.
        if (item.getItemId() == R.id.i8) {
            presenter.saveImages(this, items);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void defaultOnBackPressed() {
        // When opened from the editor, or with the tip turned off, back leaves directly. Otherwise
        // a dialog asks first: only the negative button leaves, and the positive one just closes
        // the dialog.
        if (fromEditor || ConfigUtil.getNoSystemSaveTip()) {
            super.defaultOnBackPressed();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.dq)
                    .setMessage(R.string.dp)
                    .setView(R.layout.gl)
                    .setNegativeButton(R.string.dj, this::onExitConfirmed)
                    .setPositiveButton(R.string.dt6, null)
                    .show();
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // The checkbox lives in the dialog's custom layout. Its state is stored as the flag that
        // defaultOnBackPressed reads, and the exit is logged with that choice.
        CheckBox does = ((androidx.appcompat.app.AlertDialog) dialog).findViewById(R.id.p4);
        boolean noMore = false;
        if (does != null) {
            noMore = does.isChecked();
            ConfigUtil.setNoSystemSaveTip(noMore);
        }
        AnalyticsLogger.logEvent("StitchEdit", "exit/" + noMore);
        finish();
    }

    @Override
    public void setPadding(int val, int qual) {
        // val 0 means show or update the progress, and any other value hides the HUD. The HUD is
        // built once and reused; cancelling it goes to onSaveCancelled.
        if (val == 0) {
            if (progressDialog == null) {
                ProgressDialogView d = new ProgressDialogView(this);
                d.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                d.setCancellable(this::onSaveCancelled);
                progressDialog = d;
            }

            progressDialog.setProgress(qual);
            // The label shows the progress read back from the view, padded with four spaces on
            // each side and followed by a percent sign.
            progressDialog.setLabel(String.format("    %s%%    ", ((ProgressDialogView) progressDialog).getProgress()));
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setImageUri(Uri uri) {
        // A null URI means saving produced nothing, so the caller gets RESULT_CANCELED and a toast
        // is shown. Either way the screen closes.
        if (uri != null) {
            Intent intent = new Intent();
            intent.putExtra("i_p", uri);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
            ToastUtils.showResToast(R.string.dym);
        }
        finish();
    }

    @Override
    public void onCancelled() {
        // Shows the full-screen ad loaded in loadAds only once it is ready, and records that it
        // was shown.
        if (adHelper.isAdReady("sf_ads_case_v2")) {
            adHelper.showAd("sf_ads_case_v2");
            AdUtil.markSaveFullShown();
        }
    }

    @Override
    public void onLoadStart() {
        // Releases any divider selection before the sort fragment receives the current items. The
        // fragment is opened only if it is not already attached.
        if (selectedIndex != -1) {
            setDuration(selectedIndex);
        }
        if (!hasFragment(StitchSortFragment.TAG)) {
            AnalyticsLogger.logEvent(getTag(), "sort");
            showFragment(StitchSortFragment.newInstance(items, this));
        }
    }

    @Override
    public void onReload() {
        // Toggles the stitch direction between horizontal (0) and vertical (1). The model, layout
        // manager and spacing decoration change together because the adapter's linkers pick each
        // row's binder from the model's orientation. All cuts are then cleared and the list
        // returns to the top.
        removeFragment(StitchSortFragment.TAG);
        if (selectedIndex != -1) {
            setDuration(selectedIndex);
        }
        if (((StitchEditModel) presenter.model).orientation.get() == 1) {
            presenter.model.setRadius(0);
            layoutManager.setOrientation(0);
            itemDecoration.setOrientation(0);
        } else {
            presenter.model.setRadius(1);
            layoutManager.setOrientation(1);
            itemDecoration.setOrientation(1);
        }

        resetItems(false);
        layoutManager.scrollToPosition(0);
        AnalyticsLogger.logEvent(getTag(), "direction");
    }

    @Override
    public void onEmpty() {
        // Runs automatic stitching after removing the sort fragment and clearing the selection and
        // all cuts. It also turns off the "n_s_a_f" flag so the badge from initViews is not shown
        // again.
        removeFragment(StitchSortFragment.TAG);
        if (selectedIndex != -1) {
            setDuration(selectedIndex);
        }
        resetItems(false);

        presenter.autoStitch(items);
        AnalyticsLogger.logEvent(getTag(), "auto");
        PrefUtils.put("n_s_a_f", false);
        BadgeManager.getInstance().hideBadge(R.id.vc, true);
    }

    @Override
    public void onUpdate() {
        // Sets both model flags and switches the state view to its error state.
        presenter.model.setPrimary(true);
        presenter.model.setSecondary(true);

        binding.stateView.showError();
    }

    @Override
    public void setQuality(int position) {
        // Only one divider can be selected at a time. The old one is released first, then the new
        // divider and its two images get state 1.
        if (selectedIndex != -1) {
            setDuration(selectedIndex);
        }
        AnalyticsLogger.logEvent("StitchEdit", "onCut");
        setItemState(position, 1);
        selectedIndex = position;
    }

    @Override
    public void setDuration(int position) {
        // Sets state 0 on the divider and its neighbours, forgets the selection and refreshes the
        // whole list.
        setItemState(position, 0);
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinished() {
        removeFragment(StitchSortFragment.TAG);
        if (selectedIndex != -1) {
            setDuration(selectedIndex);
        }

        AnalyticsLogger.logEvent(getTag(), "add");

        // Counts images as size minus size/2, which matches the interleaved list. For example, 5
        // items (3 images, 2 dividers) give 5 - 2 = 3, leaving 17 of the 20-image limit. More than
        // one free slot opens a multi-select picker capped at that number, exactly one opens the
        // default picker, and none shows the limit toast. Picks return with request code 200.
        int exists = items.size() - (items.size() / 2);
        int left = Math.max(0, 20 - exists);
        if (left > 1) {
            Matisse.fromActivity(this)
                    .createBuilder(MediaType.ofImage(), true, true)
                    .setPreviewEnabled(true)
                    .setMaxSelectable(left)
                    .setGridColumns(1)
                    .startForResult(200);
        } else if (left == 1) {
            Matisse.fromActivity(this)
                    .createBuilder(MediaType.ofImage(), true, true)
                    .startForResult(200);
        } else {
            ToastUtils.showShortToast(getString(R.string.dm, 20));
        }
    }

    @Override
    public void setFilters(List<CropController> filters) {
        // Rebuilds the list from the given images: n images give 2n - 1 items, with a divider
        // after every image but the last, each holding its index i*2+1. A null or empty list
        // leaves the current items untouched.
        if (filters != null && !filters.isEmpty()) {
            items.clear();
            for (int i = 0; i < filters.size(); i++) {
                items.add(filters.get(i));
                if (i < filters.size() - 1) {
                    items.add(new CountingTracker(i * 2 + 1));
                }
            }
            binding.recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setStep(int position) {
        AnalyticsLogger.logEvent("StitchEdit", "doCut");
        // The position argument is only used to reset state; the cut itself works around
        // selectedIndex.
        setItemState(position, 0);

        // The sliders are read from bound views, so a neighbour that is scrolled off screen has no
        // slider and gets a null rect.
        if (selectedIndex > 0) {
            ViewDataBinding before = getItemBinding(selectedIndex - 1);
            ViewDataBinding next = getItemBinding(selectedIndex + 1);
            RangeSlider bs = null;
            RangeSlider ns = null;
            if (before != null) {
                bs = before.getRoot().findViewById(R.id.kt);
            }
            if (next != null) {
                ns = next.getRoot().findViewById(R.id.kt);
            }

            BaseTracker item = getItem(selectedIndex);
            CropController bt = (CropController) getItem(selectedIndex - 1);
            CropController nt = (CropController) getItem(selectedIndex + 1);

            Rect br = null;
            Rect nr = null;
            if (bs != null) {
                br = bs.getRange();
            }
            if (ns != null) {
                nr = ns.getRange();
            }

            if (br != null || nr != null) {
                // Slider ranges are relative to the image as currently cropped, so the last crop's
                // left/top is added to map them into the full image. For example, with a last rect
                // at left 10, top 40, a range of (0, 5, 100, 60) becomes (10, 45, 110, 100).
                if (br != null) {
                    Rect pr = bt.getLastRect();
                    if (pr != null) {
                        br.left += pr.left;
                        br.top += pr.top;
                        br.right += pr.left;
                        br.bottom += pr.top;
                    }
                }
                if (nr != null) {
                    Rect pr = nt.getLastRect();
                    if (pr != null) {
                        nr.left += pr.left;
                        nr.top += pr.top;
                        nr.right += pr.left;
                        nr.bottom += pr.top;
                    }
                }
                // The previous image stores its rect under key 1, the next image under key 0, and
                // the divider a marker under -1. setMaxCount removes exactly these keys to undo
                // the cut.
                bt.addRect(1, br);
                nt.addRect(0, nr);
                item.addRect(-1, null);

                adapter.notifyDataSetChanged();
            }
        }
        // The selection is dropped whether or not a cut was made.
        selectedIndex = -1;
    }

    @Override
    public void setMaxCount(int val) {
        // Undoes the cut at divider val. Both val-1 and val+1 must be valid positions, since
        // getItem throws otherwise.
        AnalyticsLogger.logEvent(getTag(), "undo");

        BaseTracker t = getItem(val);
        BaseTracker bt = getItem(val - 1);
        BaseTracker nt = getItem(val + 1);

        t.removeRect(-1);
        bt.removeRect(1);
        nt.removeRect(0);
        adapter.notifyDataSetChanged();
    }

    private void onSaveCancelled(DialogInterface dialog) {
        // Cancelling the progress HUD stops auto-stitch and drops every cut, with a refresh.
        presenter.cancelAutoStitch();
        resetItems(true);
    }

    @Override
    public void onError(Throwable throwable) {
        // A real error clears all cuts, is reported and shows a toast, and the message "1000" also
        // opens a dialog without a cancel option. A null throwable instead sets on every divider
        // the same -1 marker a manual cut sets, then shows the list from the top.
        if (throwable != null) {
            resetItems(true);
            XLogger.errorAndReport(getTag(), throwable, "save failed");

            ToastUtils.showResToast(R.string.bm);
            if (String.valueOf(1000).equals(throwable.getMessage())) {
                AppDialogUtil.showNoCancelDialog(this, null);
            }
        } else {
            for (BaseTracker item : items) {
                if (item instanceof CountingTracker) {
                    item.addRect(-1, null);
                }
            }
            layoutManager.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOrientationChanged(int cfg) {
        // Waits 300 ms before acting on the new configuration.
        ThreadUtils.runOnMainThreadDelayed(this::scrollToTopAndClear, 300);
    }

    private void scrollToTopAndClear() {
        layoutManager.scrollToPosition(0);
        // Clearing the recycled view pool keeps holders built for the old layout from being
        // reused; all cuts are dropped too.
        binding.recyclerView.getRecycledViewPool().clear();
        resetItems(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<Uri> results;
            // The picker result holds either one image in the "i_p" extra or a list read through
            // Matisse.
            if (data.hasExtra("i_p")) {
                results = new ArrayList<>();
                results.add(data.getParcelableExtra("i_p"));
            } else {
                results = Matisse.obtainResult(data);
            }
            if (results != null && !results.isEmpty()) {
                presenter.decodeImages(results, binding.recyclerView);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the toolbar, presenter, list and ads, and must run before any callback, since the
     * other methods use presenter, adapter and layoutManager created here. direction is the
     * LinearLayoutManager orientation (0 horizontal, 1 vertical) and is also pushed into the
     * model.
     */
    public final void initViews(List<Uri> ps, int direction, boolean autoStitch) {
        loadAds(binding.adContainer);

        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        presenter = new StitchEditPresenter(this, fromEditor);
        presenter.model.setRadius(direction);
        layoutManager = new LinearLayoutManager(this, direction, false);
        itemDecoration = new SpaceItemDecoration(direction);

        adapter = new ListMoveAdapter(items);
        // Each item type has two binders, and the linker returns the index of the one to use.
        // Orientation 1 picks the first binder (built with 1) and any other orientation picks the
        // second (built with 0).
        adapter.register(CountingTracker.class)
                .to(new StitchEditAdapter(presenter, 1)
                        , new StitchEditAdapter(presenter, 0))
                .withLinker((Linker<CountingTracker>) this::spanSizeOfDivider);

        adapter.register(CropController.class)
                .to(new StitchImageAdapter(1)
                        , new StitchImageAdapter(0))
                .withLinker((Linker<CropController>) this::spanSizeOfImage);

        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.setPresenter(presenter);
        binding.setModel(presenter.model);

        // Images are decoded once the list has been laid out.
        binding.recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                presenter.decodeImages(ps, binding.recyclerView);
                // The listener removes itself after its first call, so the initial URIs are
                // decoded only once.
                binding.recyclerView.removeOnLayoutChangeListener(this);
            }
        });

        // The presenter follows the activity lifecycle as an observer.
        getLifecycle().addObserver(presenter);

        // The badge on the edit button shows until onEmpty clears the "n_s_a_f" flag.
        if (PrefUtils.getBoolean("n_s_a_f", true)) {
            BadgeManager.getInstance().showBadge(this, binding.ivEdit, 3, 3);
        }
        ((StitchEditModel) presenter.model).autoStitchRunning.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (autoStitch && ((StitchEditModel) presenter.model).autoStitchRunning.get()
                        && !((StitchEditModel) presenter.model).saving.get()) {
                    onEmpty();
                }
            }
        });
    }

    /**
     * Returns a binder index, not a span size: 0 for orientation 1 and 1 for anything else.
     */
    private int spanSizeOfDivider(int i, CountingTracker item) {
        if (((StitchEditModel) presenter.model).orientation.get() == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Same rule as spanSizeOfDivider, applied to images.
     */
    private int spanSizeOfImage(int i, CropController item) {
        if (((StitchEditModel) presenter.model).orientation.get() == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Sets the state on a divider and on the image at each side of it. The null checks only guard
     * null entries; an index outside the list still throws in getItem.
     */
    public final void setItemState(int position, int count) {
        BaseTracker t = getItem(position);
        if (t != null) {
            t.setCount(count);
        }

        BaseTracker bt = getItem(position - 1);
        if (bt != null) {
            bt.setCount(count);
        }

        BaseTracker nt = getItem(position + 1);
        if (nt != null) {
            nt.setCount(count);
        }
    }

    public final void clearAds() {
        // Removes the banner, releases the full-screen ad and hides the emptied container; this
        // also runs when the user becomes pro.
        adHelper.removeAd("stitch_ads_case_v2");
        adHelper.releaseAd("sf_ads_case_v2");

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

    public final void loadAds(AdContainerView adContainer) {
        // Pro users get no ads. Others get a banner in the container and a full-screen ad with no
        // container, gated by AdUtil.isSaveFullCanShow and shown from onCancelled.
        if (AppInfo.isPro()) {
            adContainer.setVisibility(View.GONE);
        } else {
            adHelper.loadAd("stitch_ads_case_v2", AdSize.SMALL, adContainer, null, null);
            adHelper.loadAd("sf_ads_case_v2", AdSize.FULL, null, AdUtil::isSaveFullCanShow, null);
        }
    }

    public final ViewDataBinding getItemBinding(int position) {
        // Returns a binding only for a holder currently laid out at that adapter position;
        // off-screen positions give null.
        BindingViewHolder holder = (BindingViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            return holder.getBinding();
        }
        return null;
    }

    @Override
    public void setItems(List<BaseTracker> newItems) {
        // The first batch is added as is. A later batch is joined by a new divider at the current
        // end, and the batch's dividers are given their new positions. For example, with 5 items
        // the joining divider gets 5, and a divider at batch index 1 becomes 1 + 1 + 5 = 7.
        if (newItems.isEmpty()) {
            return;
        }
        binding.stateView.showContent();
        if (items.isEmpty()) {
            items.addAll(newItems);
        } else {
            int limit = items.size();
            items.add(new CountingTracker(limit));

            for (int i = 0; i < newItems.size(); i++) {
                BaseTracker t = newItems.get(i);
                if (t instanceof CountingTracker) {
                    ((CountingTracker) t).limit = i + 1 + limit;
                }
                items.add(t);
            }
        }
        adapter.notifyDataSetChanged();
        presenter.model.setSecondary(true);

        // Scrolls the first divider (position 1) to half the screen height.
        layoutManager.scrollToPositionWithOffset(1, ScreenUtils.getScreenHeight() / 2);
    }

    @Override
    public void onComplete() {
        binding.stateView.showLoading();
    }

    public final Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is tagged with its class name, which hasFragment and removeFragment look
        // up.
        transaction.replace(R.id.i2, fragment, AppMiscUtil.getClassName(fragment.getClass()));
        transaction.commit();
    }

    public void removeFragment(String tag) {
        // No transaction is committed once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        Fragment fragment = findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public final boolean hasFragment(String tag) {
        return findFragmentByTag(tag) != null;
    }


    public final void resetItems(boolean notify) {
        // Drops every cut and state from each item; the refresh is optional.
        for (BaseTracker item : items) {
            item.clear();
        }

        if (notify) {
            adapter.notifyDataSetChanged();
        }
    }

    public final BaseTracker getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside the list.
        return items.get(position);
    }
}
