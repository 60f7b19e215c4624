/*
 * Runs the app's main screen, where the user turns capture on and off and edits capture settings.
 * When a setting in the presenter's settings model changes, permissionListener writes it to
 * ConfigUtil. A start request first checks the overlay permission. If the permission screen has to
 * be opened, shouldStartCapture is set, and the next onResume reads and clears it to finish the
 * start. Listeners added in onCreate are removed in onDestroy. The capture icon's colors follow
 * captureSwitch from onViewCreated on. A one-time tooltip is shown on resume and removed on stop.
 */
package app.ui.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import it.sephiroth.android.library.tooltip.Tooltip;

import app.ui.builder.ShareOptionsBuilder;
import app.ui.callback.ActivityCallback;
import app.misc.AnalyticsLogger;
import app.misc.AppDialogUtil;
import app.main.core.util.CaptureGuide;
import app.misc.ConfigUtil;
import app.misc.DialogUtil;
import app.misc.NavUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.animation.Animate;
import lib.common.kit.support.anim.ShowAnim;
import app.util.OverlayUtils;
import app.util.PermissionUtils;
import app.util.PrefUtils;
import app.util.ResUtils;
import app.util.ThreadUtils;
import app.util.XLogger;
import app.floating.permission.OverlayPermissionHelper;
import pro.capture.screenshot.activity.FaqActivity;
import pro.capture.screenshot.activity.FloatingStyleActivity;
import pro.capture.screenshot.activity.SettingsActivity;
import pro.capture.screenshot.databinding.FragmentMainBinding;
import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.receiver.BootReceiver;

public final class MainFragment extends BaseBindingFragment<FragmentMainBinding, MainActivityPresenter>
    implements ActivityCallback, SharedPreferences.OnSharedPreferenceChangeListener {
  private static final String TAG = "MainPage";
  public static final Companion companion = new Companion();

  /**
   * Tooltip currently on screen, or the last one shown. dismissTip removes it but does not clear
   * this reference.
   */
  public Tooltip.TooltipView tipDialog;

  /**
   * Set only through setPendingStart and cleared by consumePendingStart. It links the overlay
   * request made in checkOverlayPermission to the onResume that follows it.
   */
  public boolean shouldStartCapture;

  /**
   * One shared instance, added to seven settings observables in registerPreferenceListeners. It
   * works out which setting changed by comparing the sender's identity against each observable,
   * then copies that value into ConfigUtil.
   */
  public final Observable.OnPropertyChangedCallback permissionListener = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(final Observable pref, final int position) {
      if (pref == presenter.getSettings().screenEffect) {
        ConfigUtil.setCaptureScreenEffect(presenter.getSettings().screenEffect.get());
      } else if (pref == presenter.getSettings().enableFlash) {
        ConfigUtil.setCaptureEnableFlash(presenter.getSettings().enableFlash.get());
      } else if (pref == presenter.getSettings().enableSound) {
        ConfigUtil.setCaptureEnableSound(presenter.getSettings().enableSound.get());
      } else if (pref == presenter.getSettings().sensitivity) {
        ConfigUtil.setCaptureSensitivity(presenter.getSettings().sensitivity.get());
      } else if (pref == presenter.getSettings().textBorder) {
        ConfigUtil.setCaptureTextBorder(presenter.getSettings().textBorder.get());
      } else if (pref == presenter.getSettings().autoStart) {
        // Turning auto start on or off also switches BootReceiver, and only turning it on runs the
        // boot-start guide.
        boolean checked = presenter.getSettings().autoStart.get();
        ConfigUtil.setAutoBottom(checked);
        BootReceiver.setReceiverEnabled(requireContext(), checked);
        if (checked) {
          CaptureGuide.Companion.onBootStartEnabled(requireContext());
        }
      } else if (pref == presenter.getSettings().stitchScroll) {
        boolean checked = presenter.getSettings().stitchScroll.get();
        ConfigUtil.setStitchScrollEnable(checked);
        if (checked) {
          // Turning scroll stitching on asks for confirmation. The positive button reloads the
          // stitch mode from ConfigUtil, while the negative button and cancelling both call
          // setStitchScrollChecked(false).
          AppDialogUtil.showStopServiceDialog(requireContext(), true, (dialog, which) ->
                  presenter.getSettings().setStitchScrollMode(ConfigUtil.getStitchScrollMode()),
              (dialog, which) -> presenter.getSettings().setStitchScrollChecked(false), (dialog) ->
                  presenter.getSettings().setStitchScrollChecked(false));
        } else {
          // When stitching is turned off, the mode is reloaded from ConfigUtil straight away, with
          // no dialog.
          presenter.getSettings().setStitchScrollMode(ConfigUtil.getStitchScrollMode());
        }
      }
    }
  };

  @Override
  public MainActivityPresenter createPresenter() {
    return new MainActivityPresenter(getContext(), this);
  }

  /**
   * Returns true at most once per setPendingStart(true), because reading the flag also clears it.
   * A later onResume therefore does not start capture a second time.
   */
  public boolean consumePendingStart() {
    if (shouldStartCapture) {
      shouldStartCapture = false;
      return true;
    } else {
      return false;
    }
  }

  public void startCapture() {
    // Logs the current capture config before the service starts.
    XLogger.infoAndReport(TAG, "start capture service, sound: %s, float: %s, shake: %s, shakeSens: %s, toolbar: %s",
        ConfigUtil.getCaptureScreenEffect(), ConfigUtil.getCaptureEnableFlash(), ConfigUtil.getCaptureEnableSound(),
        ConfigUtil.getCaptureSensitivity(), ConfigUtil.getCaptureTextBorder());
    AnalyticsLogger.logEvent(TAG, "requestOk");

    // The service is started before the capture state is shown as on, and the permission step runs
    // after both.
    NavUtil.startScreenshotService(getContext(), false);

    setCaptureState(true);
    requestScreenshotPermission();
  }

  /**
   * With saveConfig true, "fl_s_c" is set to false so showTip never shows the tip again. With
   * false, only the view is removed, so the tip can come back on the next resume.
   */
  public void dismissTip(boolean saveConfig) {
    if (tipDialog != null) {
      tipDialog.remove();
    }
    if (saveConfig) {
      // "fl_s_c" remembers whether the tip may still be shown
      PrefUtils.putBoolean("fl_s_c", Boolean.FALSE);
    }
  }

  public void showTip() {
    // Shown only while the capture save setting is off and "fl_s_c" is still true, which is its
    // default when unset.
    if (!ConfigUtil.getCaptureSaveSetting(requireContext())
        && PrefUtils.getBoolean("fl_s_c", true)) {
      // Removes any earlier tooltip without saving, so at most one tooltip is attached at a time.
      dismissTip(false);
      Context context = requireContext();
      Tooltip.Builder builder = new Tooltip.Builder(102);
      builder.anchor(binding.iconView, Tooltip.Gravity.RIGHT);
      builder.text(ResUtils.toText(ResUtils.joinStrings(R.string.dzz, R.string.e0d)));
      builder.withArrow(true);
      builder.withStyleId(R.style.p8);
      builder.floatingAnimation(Tooltip.AnimationBuilder.DEFAULT);
      // The new view is stored in the field so that dismissTip, onStop and onBack can remove it.
      Tooltip.TooltipView tipDialog = Tooltip.make(context, builder);
      tipDialog.show();
      this.tipDialog = tipDialog;
    }
  }

  // 检查悬浮窗权限
  public void checkOverlayPermission(boolean shouldStart) {
    // With true (used from onResume when a start is pending), capture starts only if the overlay is now
    // allowed, and nothing is requested. With false, the helper checks and may open the request
    // screen.
    if (shouldStart) {
      XLogger.infoAndReport(TAG, "check overlay permission by requested permission");
      if (OverlayUtils.isOverlayAllowed(requireContext())) {
        XLogger.infoAndReport(TAG, "start capture service by requested permission");
        startCapture();
      }
    } else {
      Context context = requireContext();
      // The request callback marks a pending start 200 ms later, so the next onResume can resume through
      // consumePendingStart. OverlayFallback handles a failed attempt to open settings.
      boolean hasPermission = OverlayPermissionHelper.checkPermissionWithDefaults(context, R.layout.hl, new Function0<Unit>() {
        private void launch() {
          ThreadUtils.runOnMainThreadDelayed(() -> setPendingStart(MainFragment.this, true), 200);
          XLogger.infoAndReport(TAG, "go overlay settings");
          AnalyticsLogger.logEvent(TAG, "Request_Overlay_Permission");
        }

        @Override
        public Unit invoke() {
          launch();
          return Unit.INSTANCE;
        }
      }, OverlayFallback.instance, null, null, 48, null);
      // A true result means the overlay is already allowed, so capture starts at once. Otherwise
      // the start waits for the pending-start path through onResume.
      if (hasPermission) {
        XLogger.infoAndReport(TAG, "start capture service by checked permission");
        startCapture();
      }
    }
  }

  public void requestScreenshotPermission() {
    // Returns early only when enableFlash is on and the floating guide dialog reports it was
    // shown. In every other case the capture-started guide runs with false.
    if (isSoundEnabled() && DialogUtil.showFloatingGuideDialog(getActivity(), null)) {
      return;
    }
    CaptureGuide.Companion.onCaptureStarted(requireContext(), false);
  }

  public boolean isSoundEnabled() {
    // Reads the enableFlash observable, which is what requestScreenshotPermission tests.
    return presenter.getSettings().enableFlash.get();
  }

  public void setCaptureState(boolean visible) {
    presenter.getSettings().setVisible(visible);
  }

  /**
   * Static bridge used by the captureSwitch callback, and it only recolors the icon.
   */
  public static void setOverlayGranted(MainFragment owner, boolean granted) {
    updateIconColors(owner, granted);
  }

  public static void setPendingStart(MainFragment owner, boolean shouldStart) {
    owner.shouldStartCapture = shouldStart;
  }

  /*
   * 服务状态改变时更新点击icon的颜色
   */
  public static void updateIconColors(MainFragment fragment, boolean visible) {
    // If the icon has no drawable, nothing changes. false uses colors ee/ef and true uses eg/eh,
    // for both the background and its contour.
    com.mikepenz.iconics.IconicsDrawable iconDrawable = fragment.binding.iconView.getIcon();
    if (iconDrawable != null) {
      if (!visible) {
        iconDrawable.backgroundColor(com.mikepenz.iconics.IconicsColor.Companion.colorRes(R.color.ee));
        iconDrawable.backgroundContourColor(com.mikepenz.iconics.IconicsColor.Companion.colorRes(R.color.ef));
      } else {
        iconDrawable.backgroundColor(com.mikepenz.iconics.IconicsColor.Companion.colorRes(R.color.eg));
        iconDrawable.backgroundContourColor(com.mikepenz.iconics.IconicsColor.Companion.colorRes(R.color.eh));
      }
    }
  }

  public void registerPreferenceListeners() {
    ShareOptionsBuilder settings = presenter.getSettings();
    // Must add the same observables, with the same listener instance, that
    // unregisterPreferenceListeners removes. A different instance would leave callbacks attached
    // after onDestroy.
    settings.screenEffect.addOnPropertyChangedCallback(permissionListener);
    settings.enableFlash.addOnPropertyChangedCallback(permissionListener);
    settings.enableSound.addOnPropertyChangedCallback(permissionListener);
    settings.sensitivity.addOnPropertyChangedCallback(permissionListener);
    settings.textBorder.addOnPropertyChangedCallback(permissionListener);
    settings.stitchScroll.addOnPropertyChangedCallback(permissionListener);
    settings.autoStart.addOnPropertyChangedCallback(permissionListener);
  }

  public void unregisterPreferenceListeners() {
    ShareOptionsBuilder settings = presenter.getSettings();
    settings.screenEffect.removeOnPropertyChangedCallback(permissionListener);
    settings.enableFlash.removeOnPropertyChangedCallback(permissionListener);
    settings.enableSound.removeOnPropertyChangedCallback(permissionListener);
    settings.sensitivity.removeOnPropertyChangedCallback(permissionListener);
    settings.textBorder.removeOnPropertyChangedCallback(permissionListener);
    settings.stitchScroll.removeOnPropertyChangedCallback(permissionListener);
    settings.autoStart.removeOnPropertyChangedCallback(permissionListener);
  }

  @Override
  public void onClose() {
    Animate.builder(new ShowAnim()).into(binding.iconView);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every listener added here is removed again in onDestroy, so keep the two methods in step.
    PrefUtils.registerListener(this);
    registerPreferenceListeners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    PrefUtils.unregisterListener(this);
    unregisterPreferenceListeners();
  }

  @Override
  public void onRetry() {
    XLogger.infoAndReport(TAG, "stopCap");
    AnalyticsLogger.logEvent(TAG, "stopCap");

    // Marks capture as off in the settings before calling NavUtil.startScreenCaptureService.
    setCaptureState(false);
    NavUtil.startScreenCaptureService(getContext());
  }

  @Override
  public void onBack() {
    XLogger.infoAndReport(TAG, "startCap");
    AnalyticsLogger.logEvent(TAG, "startCap");

    // Saves the dismissal, so pressing this action ends the tooltip for good.
    dismissTip(true);

    // When the no-system-menu-prompt config is true, the overlay check runs with false, which may
    // open the permission screen. Otherwise only an info dialog is shown.
    if (ConfigUtil.getCaptureNoSystemMenuPrompt()) {
      AnalyticsLogger.logEvent(TAG, "request");
      checkOverlayPermission(false);
    } else {
      AppDialogUtil.showInfoDialog(requireContext(), null, null);
    }
  }

  @Override
  public void startActivity(final Class<? extends Activity> orientation) {
    // Matches the requested class by equality. Any class other than these three is ignored.
    if (Intrinsics.areEqual(orientation, FloatingStyleActivity.class)) {
      NavUtil.openFloatingStyle(getContext());
    } else if (Intrinsics.areEqual(orientation, FaqActivity.class)) {
      FaqActivity.launcher.start(requireContext());
    } else if (Intrinsics.areEqual(orientation, SettingsActivity.class)) {
      SettingsActivity.start(requireContext());
    }
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Colors the icon from the current captureSwitch value first, because the callback below fires
    // only on later changes.
    updateIconColors(this, presenter.getSettings().captureSwitch.get());
    binding.setModel(presenter.getSettings());
    presenter.getSettings().captureSwitch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // A null sender counts as false, so the icon falls back to the off colors.
        MainFragment.setOverlayGranted(MainFragment.this, (((ObservableBoolean) sender) != null) && (((ObservableBoolean) sender).get()));
      }
    });
    // Applies the model binding now instead of waiting for the next frame.
    binding.executePendingBindings();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Removes the tip without saving, so it reappears on a later resume if its conditions still
    // hold.
    dismissTip(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs at most once per pending start, because consumePendingStart clears the flag. Passing
    // true means only the permission is checked, and no new request screen opens.
    if (consumePendingStart()) {
      checkOverlayPermission(true);
    }
    // The tip appears only after write-storage permission is granted.
    if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      showTip();
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only the "c_s_s" key is handled. Its value is read again through ConfigUtil and mirrored
    // into the capture state. Every other key is ignored.
    if (Intrinsics.areEqual("c_s_s", key)) {
      boolean enabled = ConfigUtil.getCaptureSaveSetting(getContext());
      setCaptureState(enabled);
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public MainFragment create() {
      return new MainFragment();
    }
  }
}
