/*
 * Drives the stitch editor: it decodes picked image Uris into CropController items, runs an
 * automatic stitch pass over them, and saves the stitched bitmap, reporting each stage to the
 * LoadCallback view. Each job is an RxJava chain whose Disposable sits in its own field. Decode
 * and save dispose the previous handle before replacing it, while autoStitch refuses to start
 * while its handle is live. Work runs on the io scheduler and results arrive on the Android main
 * thread. In save mode results go straight to the view; otherwise a CaptureStatusNotifier receives
 * them through sendState, and detach disposes all chains and unregisters it.
 */
package pro.capture.screenshot.mvp.presenter;

import android.net.Uri;
import android.view.View;

import app.util.XLogger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.activity.BaseBindingActivity;
import app.capture.status.CaptureStatusNotifier;
import app.misc.AnalyticsLogger;
import app.misc.ConfigUtil;
import app.misc.NavUtil;
import app.model.BaseTracker;
import app.model.CountingTracker;
import app.model.CropController;
import app.model.LabeledItem;
import app.model.PhotoRef;
import app.ui.callback.LoadCallback;
import app.mvp.model.StitchEditModel;
import crop.bitmap.BitmapSaveFunc;
import crop.bitmap.BitmapStitchFunc;
import crop.bitmap.CaptureOnPassFunc;
import crop.bitmap.PairBitmapLoader;
import crop.bitmap.ScaledBitmapLoader;
import crop.bitmap.UriSizeFunc;

import pro.capture.screenshot.component.badge.QBadgeView;
import pro.capture.screenshot.pay.R;

public class StitchEditPresenter extends EditPresenter<LoadCallback, StitchEditModel> implements CaptureStatusNotifier.StatusListener {

    /**
     * Fixed at construction; it decides whether save progress and results go to the view or to the
     * notifier.
     */
    public final boolean saveMode;

    public io.reactivex.disposables.Disposable decodeDisposable;

    public io.reactivex.disposables.Disposable saveDisposable;

    public io.reactivex.disposables.Disposable autoStitchDisposable;

    /**
     * Created and registered only when saveMode is false and null otherwise, which is why detach
     * checks it before unregistering.
     */
    public CaptureStatusNotifier stitcher;

    public StitchEditPresenter(LoadCallback view, boolean saveMode) {
        super(view, new StitchEditModel());
        this.saveMode = saveMode;
        if (!saveMode) {
            stitcher = new CaptureStatusNotifier(this);
            stitcher.register();
        }
    }

    /**
     * Builds the list for the view by putting a CountingTracker between each pair of neighbouring
     * crops. For example, three crops give crop0, tracker(1), crop1, tracker(3), crop2, so each
     * tracker's number i*2+1 matches its own index in the list.
     */
    private void showDecodedImages(List<CropController> crops) {
        List<BaseTracker> items = new ArrayList<>();
        for (int i = 0; i < crops.size(); i++) {
            items.add(crops.get(i));
            // No tracker follows the last crop, so n crops give 2n-1 items.
            if (i < crops.size() - 1) {
                items.add(new CountingTracker(i * 2 + 1));
            }
        }
        XLogger.infoAndReport("StitchEdit", "decode success");
        view.setItems(items);
    }

    /**
     * Runs on the main thread for every element of the merged save stream, both the timer's
     * progress refs and the saved result. In save mode it calls onComplete each time; otherwise it
     * forwards the ref's height, width and uri.
     */
    private void onSaveProgress(PhotoRef photoRef) {
        if (saveMode) {
            view.onComplete();
        } else {
            stitcher.sendState(photoRef.height, photoRef.width, photoRef.uri, null);
        }
    }

    /**
     * Receives the last element emitted before the merged stream ended, after onSaveProgress has
     * already seen it.
     */
    private void onSaveSuccess(BaseBindingActivity activity, PhotoRef photoRef) {
        if (saveMode) {
            view.setImageUri(photoRef.uri);
        } else {
            stitcher.sendState(photoRef.height, photoRef.width, photoRef.uri, null);
        }
        XLogger.infoAndReport("StitchEdit", "save success");
        AnalyticsLogger.logCategoryEvent(activity.getTag(), "save", "success");
    }

    /**
     * In save mode the view receives a null uri; otherwise the notifier gets the fixed 101 and 100
     * values together with the throwable.
     */
    private void onSaveFailed(Throwable throwable) {
        if (saveMode) {
            view.setImageUri(null);
        } else {
            stitcher.sendState(101, 100, null, throwable);
        }
        XLogger.errorAndReport("StitchEdit", throwable, "save failed");
        AnalyticsLogger.logCategoryEvent("StitchEdit", "save", "failed");
    }

    private void onAutoStitchStart(io.reactivex.disposables.Disposable disposable) {
        // Runs on subscription, before any crop is processed, so padding starts at 0,0 for every
        // run.
        view.setPadding(0, 0);
    }

    /**
     * A scan without a seed emits the first crop itself first, so the identity check skips it;
     * each later emission calls setPadding with the same fixed step.
     */
    private void onAutoStitchNext(CropController firstCrop, int step, CropController nextCrop) {
        if (nextCrop != firstCrop) {
            view.setPadding(0, step);
        }
    }

    private void onAutoStitchError(Throwable throwable) {
        view.onError(throwable);
    }

    private void onAutoStitchSuccess() {
        XLogger.infoAndReport("StitchEdit", "auto stitch success");
        // Success reuses the view's error method with null, while failures pass their throwable.
        view.onError(null);
    }

    /**
     * This runs from both doOnComplete and doOnDispose below, so it may run twice; clearing the
     * flag and applying the same padding again gives the same result.
     */
    private void finishAutoStitch(AtomicBoolean stitchRunning) {
        // The same AtomicBoolean was handed to PairBitmapLoader, so clearing it is visible to the
        // loader on the io thread.
        stitchRunning.set(false);
        view.setPadding(8, 100);
    }

    private void onDecodeStart(io.reactivex.disposables.Disposable disposable) {
        view.onComplete();
    }

    /**
     * A failure on any Uri ends the whole decode, and the crops gathered so far are never shown
     * because showDecodedImages runs only on completion.
     */
    private void onLoadFailed(Throwable throwable) {
        XLogger.errorAndReport("StitchEdit", throwable, "load failed");
        view.onUpdate();
    }

    /**
     * Disposing the save chain also stops the progress timer, since both are merged into one
     * subscription.
     */
    @Override
    public void onStopSaving() {
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    /**
     * Keeps only the CropController entries, so trackers between them are dropped, and returns
     * with no effect when none remain. Outside save mode the save screen is opened before the
     * pipeline starts, and view.onCancelled runs right after subscribing because the work is
     * asynchronous.
     */
    public void saveImages(final BaseBindingActivity activity, List<BaseTracker> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        List<CropController> crops = new ArrayList<>();
        for (BaseTracker item : items) {
            if (item instanceof CropController) {
                crops.add((CropController) item);
            }
        }
        if (crops.isEmpty()) {
            return;
        }

        if (!saveMode) {
            NavUtil.openSaveActivity(activity, true);
        }

        XLogger.infoAndReport("StitchEdit", "start save, count: %s", crops.size());
        // Ten progress steps per crop; for example, two crops give 20 steps and the timer emits 19
        // ticks.
        final int totalSteps = crops.size() * 10;
        Observable<PhotoRef> progress = Observable.interval(500L, 100L, TimeUnit.MILLISECONDS)
                .take(totalSteps - 1)
                .map(aLong -> {
                    // Tick n maps to (n+1)/totalSteps*100, so with 20 steps the values are 5, 10,
                    // ... 95. The max floors early ticks at 5; for a single crop the values are 10
                    // through 90.
                    int currProgress = (int) ((aLong + 1) / (float) totalSteps * 100);
                    return new PhotoRef(Math.max(5, currProgress), 102);
                });
        // Each crop is loaded scaled and the list is passed through the capture pass, the stitcher
        // and a saver that uses the configured export quality and format, all on the io scheduler.
        Observable<PhotoRef> save = Observable.fromIterable(crops)
                .map(new ScaledBitmapLoader(model.loaders.get()))
                .toList()
                .map(new CaptureOnPassFunc<>())
                .map(new BitmapStitchFunc(model.loaders.get()))
                .map(new BitmapSaveFunc(new LabeledItem(ConfigUtil.getExportQuality(), ConfigUtil.getExportFormat())))
                .toObservable()
                .subscribeOn(Schedulers.io());

        // The previous save handle gets dispose() before the field is overwritten, so the old
        // handle is not lost.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        // takeUntil stops after the first element whose height is 110, and that element is still
        // emitted, so lastElement delivers it to onSaveSuccess.
        saveDisposable = Observable.merge(progress, save)
                .takeUntil(photoRef -> photoRef.height == 110)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::onSaveProgress)
                .lastElement()
                .subscribe(photoRef -> onSaveSuccess(activity, photoRef),
                        this::onSaveFailed);
        if (!saveMode) {
            view.onCancelled();
        }
    }

    /**
     * A new run is refused while the current handle's isDisposed() returns false. Items are
     * filtered to CropController as in saveImages.
     */
    public void autoStitch(List<BaseTracker> items) {
        if (autoStitchDisposable != null && !autoStitchDisposable.isDisposed()) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        List<CropController> crops = new ArrayList<>();
        for (BaseTracker item : items) {
            if (item instanceof CropController) {
                crops.add((CropController) item);
            }
        }
        if (crops.isEmpty()) {
            return;
        }
        // Spreads 100 across the gaps between crops, for example 3 crops give floor(100/2)=50 and
        // 5 give 25. With one crop the float division gives infinity, but the only emission is the
        // first crop, so step is never used.
        int step = (int) Math.floor(100F / (crops.size() - 1));
        CropController firstCrop = crops.get(0);

        if (autoStitchDisposable != null) {
            autoStitchDisposable.dispose();
        }
        // Each run gets its own flag, so the finish action of a disposed earlier run clears only
        // that run's flag.
        final AtomicBoolean stitchRunning = new AtomicBoolean(true);
        io.reactivex.functions.Action finishAction = () -> finishAutoStitch(stitchRunning);
        XLogger.infoAndReport("StitchEdit", "start auto stitch, count: %s", crops.size());
        // scan passes the previous result and the next crop to PairBitmapLoader on the io thread;
        // each result is handled on the main thread. Completion and disposal both run
        // finishAction.
        autoStitchDisposable = Observable.fromIterable(crops)
                .scan(new PairBitmapLoader(model.loaders.get(), stitchRunning))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onAutoStitchStart)
                .doOnComplete(finishAction)
                .doOnDispose(finishAction)
                .subscribe(nextCrop -> onAutoStitchNext(firstCrop, step, nextCrop),
                        this::onAutoStitchError, this::onAutoStitchSuccess);

    }

    /**
     * Disposing runs the doOnDispose hook, which clears the run flag and restores padding, and
     * leaves the handle disposed so autoStitch can start again.
     */
    public void cancelAutoStitch() {
        if (autoStitchDisposable != null) {
            autoStitchDisposable.dispose();
        }
    }

    @Override
    public void detach() {
        if (decodeDisposable != null) {
            decodeDisposable.dispose();
        }
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        if (autoStitchDisposable != null) {
            autoStitchDisposable.dispose();
        }
        if (stitcher != null) {
            stitcher.unregister();
        }
        // super.detach runs last, after the dispose calls whose hooks such as finishAutoStitch
        // still call the view.
        super.detach();
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        // These four ids pass the clicked view's Integer tag to the view; a tag of any other type
        // is ignored.
        if (v.getId() == R.id.kq) {
            if (v.getTag() instanceof Integer) {
                view.setQuality((Integer) v.getTag());
            }
        } else if (v.getId() == R.id.kn) {
            if (v.getTag() instanceof Integer) {
                view.setDuration((Integer) v.getTag());
            }
        } else if (v.getId() == R.id.ko) {
            if (v.getTag() instanceof Integer) {
                view.setStep((Integer) v.getTag());
            }
        } else if (v.getId() == R.id.kv) {
            if (v.getTag() instanceof Integer) {
                view.setMaxCount((Integer) v.getTag());
            }
        } else if (v.getId() == R.id.vg) {
            view.onLoadStart();
        } else if (v.getId() == R.id.vb) {
            view.onFinished();
        } else if (v.getId() == R.id.vd) {
            view.onReload();
        } else if (v.getId() == R.id.vc) {
            view.onEmpty();
        } else if (v.getParent() instanceof QBadgeView.BadgeContainer) {
            onClick((View) v.getParent());
        }
    }

    public void decodeImages(List<Uri> uris, View container) {
        if (uris == null || uris.isEmpty()) {
            return;
        }
        // The list is local to this call, so a disposed earlier decode cannot add to it. Items
        // arrive on the main thread in input order before showDecodedImages builds the view list
        // on completion.
        final List<CropController> crops = new ArrayList<>();
        if (decodeDisposable != null) {
            decodeDisposable.dispose();
        }
        XLogger.infoAndReport("StitchEdit", "start decode, count: %s", uris.size());
        decodeDisposable = Observable.fromIterable(uris)
                .observeOn(Schedulers.io())
                .map(new UriSizeFunc())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onDecodeStart)
                .subscribe(uriSize -> crops.add(new CropController(container, uriSize.c, uriSize.a, uriSize.b)),
                        this::onLoadFailed,
                        () -> showDecodedImages(crops));
    }
}
