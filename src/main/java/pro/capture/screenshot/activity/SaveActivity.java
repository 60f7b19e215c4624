/*
 * Shows the result of a screen capture and lets the user save, share, edit or preview it. The
 * image arrives in one of three ways: restored from saved instance state, passed in the launching
 * intent under "m_c_s_p", or reported step by step through a local broadcast receiver that maps
 * type codes to saving, progress, failure and image-ready updates. The view model's integer state
 * is the status every action checks: 99 while the image is being produced, 101 on failure, 110
 * once an image is shown and 111 once it has been copied to a file. Saving copies the image on an
 * IO thread with RxJava and reports back on the main thread, and the resulting savePath then
 * replaces any later copy.
 */
package pro.capture.screenshot.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bravolia.module.kernel.provider.ShareProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Single;

import java.io.File;

import app.glide.ImageLoader;
import app.activity.BaseBindingActivity;
import app.model.PhotoRef;
import app.ui.callback.ClickCallback;
import app.misc.AnalyticsLogger;
import app.misc.AppConstants;
import app.misc.AppDialogUtil;
import app.misc.AppMiscUtil;
import app.misc.CaptureExceptionHandler;
import app.misc.ConfigUtil;
import app.misc.NavUtil;

import ads.mediation.core.AdSize;
import app.res.media.MediaType;
import app.util.AppInfo;
import app.util.FileUtils;
import app.util.MediaFiles;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.util.XLogger;
import menu.tint.MenuTintUtils;

import pro.capture.screenshot.databinding.ActivitySaveBinding;
import pro.capture.screenshot.mvp.presenter.SaveActivityPresenter;
import pro.capture.screenshot.pay.R;

public class SaveActivity extends BaseBindingActivity<ActivitySaveBinding>
        implements ClickCallback {
    /**
     * File path of the saved copy; once it is non-empty, setChecked only reports it and does not
     * copy again.
     */
    public String savePath;
    /**
     * Uri of the displayed image, set only by showImage with a non-null uri and read by edit,
     * preview, share and save.
     */
    public Uri imageUri;
    /**
     * Handle of the background copy; while it is not disposed, setChecked refuses to start another
     * copy, and onDestroy disposes it.
     */
    public io.reactivex.disposables.Disposable saveDisposable;

    private void onSaveStart() {
        setStateSaving();
    }

    private void onProgressUpdate(int progress) {
        updateProgress(progress);
    }

    private void onSaveError(Throwable throwable) {
        showSaveError(throwable);
    }

    private void onImageReady(Uri imageUri) {
        showImage(imageUri);
    }

    /**
     * Runs on the IO scheduler: creates a cache file in the configured export format and copies
     * the source media into it as JPEG. onSaveFinished later reads the saved path from the
     * returned reference's uri.
     */
    private PhotoRef buildSaveRequest(Uri srcUri) {
        File targetFile = FileUtils.createCacheFile(ConfigUtil.getExportFormat());
        Uri targetUri = Uri.fromFile(targetFile);
        return new PhotoRef(100, 110, MediaFiles.copyMedia(this, srcUri, targetUri, MediaType.JPEG));
    }

    /**
     * Editing is allowed only once the image is shown or saved. A failed save and a capture still
     * in progress each show their own toast instead.
     */
    public void editImage() {
        // the image is ready or already saved
        if (isSaveComplete()) {
            onEditFullImage();
        } else if (isSaveFailed()) {
            ToastUtils.showResToast(R.string.dym);
        } else {
            ToastUtils.showResToast(R.string.dyt);
        }
    }

    /**
     * True for state 110, where the image is shown, or 111, where it has been copied to a file.
     */
    private boolean isSaveComplete() {
        return binding.getViewModel().state.get() == 110 ||
                binding.getViewModel().state.get() == 111;
    }

    private boolean isSaveFailed() {
        return binding.getViewModel().state.get() == 101;
    }

    /**
     * Opens the editor on the current image and finishes this activity, so it is no longer on the
     * back stack.
     */
    private void onEditFullImage() {
        AnalyticsLogger.logCategoryEvent(getLogTag(), "click", "edit");
        NavUtil.openImageEditor(this, imageUri);
        finish();
    }

    /**
     * Releases the ad slot that onCreate loads under the same key and hides its container; called
     * on destroy and when a purchase is reported.
     */
    public final void clearAds() {
        adManager.release("save_ads_case_v2");
        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.GONE);
    }

    /**
     * Home action, also reached from the toolbar item rj.
     */
    @Override
    public void onClick() {
        AnalyticsLogger.logCategoryEvent(getLogTag(), "click", "home");
        NavUtil.openMainOrMarkup(this);
    }

    /**
     * A long press opens a full preview of the current image.
     */
    @Override
    public void onLongClick() {
        AnalyticsLogger.logCategoryEvent(getLogTag(), "click", "preview");
        NavUtil.openPreviewImage(this, imageUri);
    }

    /**
     * A null uri is ignored and leaves the state unchanged. Otherwise the method records the uri,
     * moves to state 110 and loads the thumbnail without the memory cache. It then counts the save
     * for the rate dialog and, when auto-save is configured, calls setChecked(true), which starts
     * the copy without logging a save click.
     */
    public final void showImage(Uri displayUri){
        if(displayUri != null){
            imageUri = displayUri;

            // set ui state
            binding.getViewModel().setState(110);

            // load image preview
            ImageLoader.with(this)
                    .load(displayUri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(binding.thumbnail);

            // count the save and show the rate dialog
            AppMiscUtil.increaseSaveCount();
            AppDialogUtil.showRateDialog(this);

            // save automatically when enabled
            if (ConfigUtil.getAutoSave()) {
                setChecked(true);
            }
        }
    }

    /**
     * Always moves to failed state 101. A null throwable, which onCreate passes when the restored
     * state is not a shown image, skips the logging and error reporting.
     */
    public final void showSaveError(Throwable throwable){
        binding.getViewModel().setState(101);

        if(throwable != null){
            XLogger.errorAndReport(getLogTag(), throwable, "save failed");
            // save to gallery error log
            String errString = CaptureExceptionHandler.handleCaptureError(
                    SaveActivity.this,
                    throwable,
                    ResUtils.getString(R.string.dym));
            AnalyticsLogger.logScreenCaptureError(
                    getLogTag(),
                    "failed",
                    errString
            );
        }
    }

    public final void updateProgress(int progress){
        binding.arcProgress.setProgress(progress);
    }

    /**
     * State 99 marks a capture in progress; if the activity is recreated in this state, onCreate
     * finishes it.
     */
    public final void setStateSaving(){
        binding.getViewModel().setState(99);
    }

    /**
     * Called on the main thread with the copy result. The file path becomes savePath, the state
     * moves to 111, and the path is shown in a toast and logged as a success.
     */
    public final void onSaveFinished(PhotoRef saveRef) {
        // record save path
        savePath = saveRef.uri.getPath();

        // update ui state
        binding.getViewModel().setState(111);

        ToastUtils.showShortToast(getString(R.string.dyq) + savePath);
        XLogger.infoAndReport(getLogTag(), "save to gallery, save path: %s", savePath);

        // save to gallery log
        AnalyticsLogger.logScreenCaptureError(
                getLogTag(),
                "success",
                null
        );
    }

    /**
     * Starts a save or reports an earlier one. check is true only for the automatic save from
     * showImage; false means a user click, and only that case is logged. The copy runs on the IO
     * scheduler and its result or error comes back on the main thread. With neither a savePath nor
     * an imageUri, the only effect is that the view model is marked clicked.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setChecked(boolean check) {
        // a save is already running
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            XLogger.infoAndReport(getLogTag(), "save in progress, return");
            return;
        }

        // track user click save
        if (!check) {
            AnalyticsLogger.logCategoryEvent(getLogTag(), "click", "save");
        }

        // Marks the save action as used; onSaveInstanceState keeps this flag across recreation
        // under sa_s_h.
        binding.getViewModel().setClicked(true);

        if (!TextUtils.isEmpty(savePath)) {
            // a file path saved, show a toast tip
            ToastUtils.showLongToast(getString(R.string.dyq) + savePath);
            binding.getViewModel().setState(111);
        } else if (imageUri != null) {
            // save in the background
            saveDisposable = Single.just(imageUri)
                    .map(this::buildSaveRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onSaveFinished,
                            this::showSaveError);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init toolbar
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // init data binding
        SaveActivityPresenter presenter = new SaveActivityPresenter(this);
        binding.setPresenter(presenter);
        // The presenter's viewState becomes the view model whose state field the rest of the
        // activity reads and writes, so it must be bound before any state change below.
        binding.setViewModel(presenter.viewState);

        // init progress view
        updateProgress(0);

        // handle last state only if has restore state
        Intent intent = getIntent();
        // On recreation, a capture that was still in progress (99 or 102) cannot resume, so the
        // screen closes. A shown image (110) with its uri is displayed again. Any other state, or
        // a missing uri, ends in the failed state.
        if (savedInstanceState != null) {
            int state = savedInstanceState.getInt("sa_s");
            if (state == 102 || state == 99) {
                finish();
                return;
            }

            Uri lastUri = savedInstanceState.getParcelable("sa_u");
            if (state == 110 && lastUri != null) {
                showImage(lastUri);
                // Save action state
                presenter.viewState.setClicked(savedInstanceState.getBoolean("sa_s_h"));
            } else {
                showSaveError(null);
            }
        } else if (intent != null && intent.hasExtra("m_c_s_p")) {
            Uri uri = intent.getParcelableExtra("m_c_s_p");
            showImage(uri);
        } else {
            // register local receiver
            IntentFilter actionFilter = new IntentFilter("m_s_i");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, actionFilter);

            sendBroadcastAction(9);
        }

        binding.flow.setReferencedIds(new int[] {
                R.id.rq,
                R.id.rr,
                R.id.ri,
                R.id.rk,
                R.id.rn,
                R.id.ru,
                R.id.rw,
                R.id.rv
        });

        // init big size ads
        adManager.load("save_ads_case_v2",
                AdSize.LARGE,
                ((ActivitySaveBinding) binding).adContainer,
                null,
                null);
    }

    /**
     * The edit item rh is made visible only when the launch intent sets s_e_n to true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuTintUtils.inflate(getMenuInflater(), this, R.menu.k, menu);

        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("s_e_n", false)) {
            menu.findItem(R.id.rh).setVisible(true);
        }
        return true;
    }

    /**
     * Sends action 10 to announce that the screen is closing, unregisters the receiver, and
     * disposes any running copy so its callbacks do not reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        clearAds();

        sendBroadcastAction(10);

        // unregister receiver
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(actionReceiver);

        if (saveDisposable != null) {
            saveDisposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * rj leads to the home action and rh to edit; every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.rj) {
            onClick();
            return true;
        } else if (itemId == R.id.rh) {
            editImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the state, the clicked flag and the uri under sa_s, sa_s_h and sa_u, which onCreate
     * reads back.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only if view has been initialized
        if (binding != null && binding.getViewModel() != null) {
            outState.putInt("sa_s", binding.getViewModel().state.get());
            outState.putBoolean("sa_s_h", binding.getViewModel().clicked.get());
            outState.putParcelable("sa_u", imageUri);
        }
    }

    /**
     * A purchase removes the ads at once, before the base class handles the update.
     */
    @Override
    public void onPurUpdate(boolean isPurchase) {
        if (isPurchase) {
            clearAds();
        }
        super.onPurUpdate(isPurchase);
    }

    /**
     * Shares to one chosen app. If the package is installed, an ACTION_SEND carries the image
     * through a ShareProvider uri, and a missing target activity is ignored. Otherwise a toast
     * names the app's label.
     */
    @Override
    public void onResult(String label, String packageName) {
        if (AppInfo.isInstalled(packageName)) {
            Intent targetIntent = new Intent(Intent.ACTION_SEND);
            targetIntent.setType("image/*");
            targetIntent.setPackage(packageName);
            targetIntent.putExtra(Intent.EXTRA_STREAM, ShareProvider.getShareUri(new File(imageUri.getPath())));
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(targetIntent);
            } catch (ActivityNotFoundException ignore) {
            }
            AnalyticsLogger.logCategoryEvent(getLogTag(), "click", "shareTo" + label);
        } else {
            ToastUtils.showShortToast(getString(R.string.e0_, label));
        }
        XLogger.infoAndReport(getLogTag(), "share to app: %s, %s", imageUri, label);
    }

    /**
     * Opens the general share sheet for the current image path when there is an image, and marks
     * the save action as used.
     */
    @Override
    public void onFinish() {
        AnalyticsLogger.logCategoryEvent(getLogTag(), "click", "share");
        binding.getViewModel().setClicked(true);
        if (imageUri != null) {
            NavUtil.shareImage(this, getString(R.string.aw), imageUri.getPath());
        }
        XLogger.infoAndReport(getLogTag(), "share to other: %s", imageUri);
    }

    /**
     * Broadcasts this screen's lifecycle under receiveSavingAction: 9 after the receiver is
     * registered in onCreate, 10 in onDestroy.
     */
    public final void sendBroadcastAction(final int action){
        Intent intent = new Intent(AppConstants.receiveSavingAction);
        intent.putExtra(AppConstants.receiveSavingAction, action);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Maps the m_s_i type code to UI updates: 99 starts saving with progress 5, 102 sets the
     * progress from m_s_p (10 when absent), 101 shows the error from m_c_s_e, and 110 shows the
     * uri from m_c_s_p. Any other code is ignored, including the default 0 when the extra is
     * missing.
     */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                int type = intent.getIntExtra("m_s_i", 0);
                Uri uri = intent.getParcelableExtra("m_c_s_p");
                Throwable throwable = (Throwable) intent.getSerializableExtra("m_c_s_e");

                switch (type){
                    case 99:
                        onSaveStart();
                        onProgressUpdate(5);
                        break;

                    case 102:
                        int curProgress = intent.getIntExtra("m_s_p", 10);
                        onProgressUpdate(curProgress);
                        break;

                    case 101:
                        onSaveError(throwable);
                        break;

                    case 110:
                        onImageReady(uri);
                        break;
                }
            }
        }
    };
}
