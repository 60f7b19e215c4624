/*
 * Foreground service that keeps a floating bubble and an optional shake detector running and turns
 * their triggers into screen captures. Each start goes through onStartCommand, which promotes the
 * service with a cached notification, makes sure the floating handler exists and then dispatches
 * on the intent action in handleIntent. Captures go from startCapture into the
 * ScreenCaptureHandler, and its callbacks onLoadStarted, onLoadSuccess and onLoadFailed drive the
 * capturing flag, the retry counter and the floating view state. The static projectionData is
 * shared across instances. While it is null, a capture first starts the permission request, and an
 * m_s_c start intent that carries the data in its m_r_d extra stores it and then captures.
 */
package pro.capture.screenshot.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import image.loader.ImageLoader;
import image.loader.ScreenCaptureHandler;
import app.screenshot.model.CaptureMode;
import app.screenshot.model.CaptureParams;
import app.screenshot.model.ScreenDecorStatus;
import app.screenshot.model.ExcludeMode;
import app.screenshot.transform.DecorTransform;
import app.shake.ShakeDetector;

import app.util.ConfigUtils;
import app.util.AppInfo;
import app.util.ImageUtil;
import app.util.PendingIntentUtils;
import app.util.ResUtils;
import app.util.SystemUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.util.WrappedException;
import app.util.XLogger;

import app.activity.BaseService;
import app.activity.ShortcutActivity;
import n.a.a.l.floating.FloatingBubbleController;
import n.a.a.l.floating.FloatingViewHandler;
import app.floating.FloatingViewListener;
import app.misc.CaptureExceptionHandler;
import app.misc.AppMiscUtil;
import app.misc.ConfigUtil;
import app.misc.AppConstants;
import app.misc.NavUtil;
import app.misc.FeatureFlags;
import app.misc.AnalyticsLogger;
import app.service.ServiceHelper;

import pro.capture.screenshot.TheApplication;
import pro.capture.screenshot.activity.ImageEditActivity;
import pro.capture.screenshot.activity.MainActivity;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.receiver.DeleteReceiver;
import pro.capture.screenshot.receiver.ServiceChangeReceiver;

public class ScreenshotService extends BaseService implements FloatingViewListener,
  ShakeDetector.ShakeListener, ImageLoader.LoadCallback {

  public static final String TAG = AppMiscUtil.getClassName(ScreenshotService.class);

  /**
   * Static, so it outlives a single service instance. It is replaced by non-null data from an
   * m_s_c intent, and cleared after repeated WrappedException failures or, under a feature flag,
   * after each successful capture.
   */
  public static Intent projectionData;

  public ImageLoader captureHandler;
  public ShakeDetector shakeDetector;
  public FloatingBubbleController floatHandler;
  /**
   * Built once by getNotification and reused for every startForeground call.
   */
  public Notification notification;

  /**
   * True between onLoadStarted and the success or failure callback; startCapture drops new
   * requests while it is set.
   */
  public boolean capturing;
  /**
   * Counts consecutive WrappedException failures; reset on success and when the retry limit is
   * reached.
   */
  public int retryCount;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The service itself is the load callback, so capture results arrive in onLoadStarted,
    // onLoadSuccess and onLoadFailed.
    captureHandler = new ScreenCaptureHandler(this, this);
    sendServiceStarted();
    XLogger.infoAndReport(TAG, "service started");
  }

  @Override
  public void onDestroy() {
    // Teardown order: the bubble first, then the receiver and detector, then the capture handler,
    // and only after that the stopped broadcast.
    if (floatHandler != null) {
      floatHandler.destroy();
      floatHandler = null;
    }
    if (shakeDetector != null) {
      // The receiver is registered only when the detector is created, which is why it is
      // unregistered under the detector check.
      try {
        unregisterReceiver(screenReceiver);
      } catch (Exception e) {
        // ignore, screenReceiver was not registered
      }
      shakeDetector.stop(true);
      shakeDetector = null;
    }
    if (captureHandler != null) {
      captureHandler.destroy();
      captureHandler = null;
    }

    sendServiceStopped();
    super.onDestroy();
    // With true, this also removes the ongoing notification.
    stopForeground(true);
    XLogger.infoAndReport(TAG, "service stopped");
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // startForeground comes before anything that can stop or skip the start, because a service
    // launched through startForegroundService must call it promptly or the system stops it with an
    // error.
    startForeground(9083150, getNotification());

    ConfigUtils.fetchConfig(false, true, null);

    // When the floating handler cannot be created for overlay reasons, the service has already
    // been stopped and the intent is ignored.
    if (initFloatHandler()) {
      final Intent actionIntent;
      // START_STICKY lets the system restart the service with a null intent. The empty Intent then
      // has no action and falls through to the last branch of handleIntent, which restores the
      // bubble and shake detector from settings.
      if (intent != null) {
        actionIntent = intent;
      } else {
        actionIntent = new Intent();
      }
      XLogger.infoAndReport(TAG, "onStartCommand: action=%s", actionIntent.getAction());
      handleIntent(actionIntent);
    }
    return START_STICKY;
  }

  /**
   * Builds the ongoing notification from the custom gm layout and gives each of its four clickable
   * views its own PendingIntent: main screen, capture, service intent and image edit.
   */
  public static Notification buildRemoteNotification(Context ctx) {
    // Using RemoteViews to bind custom layouts into Notification
    createChannel(ctx, "Screenshot_1", "Notifications",
      NotificationManager.IMPORTANCE_MIN, false);
    final RemoteViews remoteViews =
      new RemoteViews(ctx.getPackageName(), R.layout.gm);
    final Intent mainIntent = new Intent(ctx, MainActivity.class);
    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and intent identity and
    // replaces its extras. The main and edit intents share code 65283 but differ in action, so
    // they stay distinct.
    final PendingIntent openIntent = PendingIntent.getActivity(ctx, 65283,
      mainIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT));

    final Intent serviceIntent = NavUtil.createScreenshotServiceIntent(ctx);
    // From Android O the service PendingIntent uses getForegroundService, so the target is started
    // as a foreground service; older versions use getService.
    final PendingIntent servicePendingIntent = VersionUtils.isAtLeast(Build.VERSION_CODES.O)
      ? PendingIntent.getForegroundService(ctx,
      65285,
      serviceIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT))
      : PendingIntent.getService(ctx,
        65285,
        serviceIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT));

    final Intent captureIntent = NavUtil.createCaptureServiceIntent(ctx);
    // handleIntent reads n_c_drawer in its s_cap branch, where true selects PREVIEW_NOTIFICATION
    // with a 500 ms delay.
    captureIntent.putExtra("n_c_drawer", true);
    // Three-way choice: from Android S an activity PendingIntent routed through
    // ShortcutActivity.createRouteIntent, from O a foreground-service PendingIntent, and before O
    // a plain service PendingIntent.
    final PendingIntent userCaptureIntent = VersionUtils.isAtLeast(Build.VERSION_CODES.S)
      ? PendingIntent.getActivity(ctx,
      65285,
      ShortcutActivity.createRouteIntent(ctx, captureIntent),
      PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT))
      : (VersionUtils.isAtLeast(Build.VERSION_CODES.O)
      ? PendingIntent.getForegroundService(ctx,
      65285,
      captureIntent,
      PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT))
      : PendingIntent.getService(ctx,
        65285,
        captureIntent,
        PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT)));

    final Intent editIntent = new Intent(ctx, ShortcutActivity.getActionHandlerClass());
    editIntent.setAction(AppInfo.getPackageName() + ".shortcuts.imageEdit");
    final PendingIntent pendingIntent = PendingIntent.getActivity(ctx,
      65283, editIntent,
      PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT));

    remoteViews.setOnClickPendingIntent(R.id.p_, openIntent);
    remoteViews.setOnClickPendingIntent(R.id.pa, userCaptureIntent);
    remoteViews.setOnClickPendingIntent(R.id.p9, servicePendingIntent);
    remoteViews.setOnClickPendingIntent(R.id.p8, pendingIntent);

    // Priority -2 is PRIORITY_MIN, matching the IMPORTANCE_MIN channel used on Android O and
    // later.
    final NotificationCompat.Builder builder =
      new NotificationCompat.Builder(ctx, "Screenshot_1")
        .setWhen(0)
        .setSmallIcon(R.drawable.ic_small_launcher)
        .setColor(ContextCompat.getColor(ctx, R.color.bw))
        .setPriority(-2)
        .setCategory("service")
        .setCustomContentView(remoteViews).setAutoCancel(false);
    // The same custom view is used as the expanded view only from Android S with the feature flag;
    // otherwise only the collapsed custom view is set.
    if (VersionUtils.isAtLeast(Build.VERSION_CODES.S)
      && FeatureFlags.isCustomBigContentViewEnabled()) {
      builder.setCustomBigContentView(remoteViews);
    }
    return builder.build();
  }

  /**
   * Same main, capture and service targets as buildRemoteNotification but with no edit button. It
   * uses the gn layout on Android S with the flag, and a standard title, text and two actions
   * otherwise.
   */
  public static Notification buildForegroundNotification(Context ctx) {
    createChannel(ctx, "Screenshot_1", "Notifications",
      NotificationManager.IMPORTANCE_MIN, false);
    final Intent mainIntent = new Intent(ctx, MainActivity.class);
    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    final PendingIntent clickIntent = PendingIntent.getActivity(ctx, 65283,
      mainIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT));

    final Intent serviceIntent = NavUtil.createScreenshotServiceIntent(ctx);
    final PendingIntent deleteIntent = VersionUtils.isAtLeast(Build.VERSION_CODES.O)
      ? PendingIntent.getForegroundService(ctx,
      65285,
      serviceIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT))
      : PendingIntent.getService(ctx,
        65285,
        serviceIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT));

    final Intent captureIntent = NavUtil.createCaptureServiceIntent(ctx);
    captureIntent.putExtra("n_c_drawer", true);
    final PendingIntent clickPendingIntent = VersionUtils.isAtLeast(Build.VERSION_CODES.S)
      ? PendingIntent.getActivity(ctx,
      65285,
      ShortcutActivity.createRouteIntent(ctx, captureIntent),
      PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT))
      : (VersionUtils.isAtLeast(Build.VERSION_CODES.O)
      ? PendingIntent.getForegroundService(ctx,
      65285,
      captureIntent,
      PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT))
      : PendingIntent.getService(ctx,
        65285,
        captureIntent,
        PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT)));

    final NotificationCompat.Builder builder =
      new NotificationCompat.Builder(ctx, "Screenshot_1")
        .setWhen(0)
        .setColor(ContextCompat.getColor(ctx, R.color.bw))
        .setSmallIcon(R.drawable.ic_small_launcher)
        .setPriority(-2)
        .setCategory("service")
        .setAutoCancel(false);
    if (VersionUtils.isAtLeast(Build.VERSION_CODES.S)
      && FeatureFlags.isCustomBigContentViewEnabled()) {
      final RemoteViews remoteViews = new RemoteViews(
        ctx.getPackageName(), R.layout.gn);

      remoteViews.setOnClickPendingIntent(R.id.pa, clickPendingIntent);
      remoteViews.setOnClickPendingIntent(R.id.p9, deleteIntent);
      remoteViews.setOnClickPendingIntent(R.id.p_, clickIntent);

      builder.setCustomContentView(remoteViews);
      builder.setCustomBigContentView(remoteViews);
    } else {
      // In this form, tapping the body starts the capture PendingIntent, and the two actions send
      // the service intent and open the main screen.
      builder.setLargeIcon(ImageUtil.decodeResource(R.mipmap.ic_launcher))
        .setContentTitle(ResUtils.getString(R.string.ba))
        .setContentText(ResUtils.getString(R.string.e0b))
        .setContentIntent(clickPendingIntent)
        .addAction(R.drawable.d1, ResUtils.getString(R.string.dzv)
          , deleteIntent)
        .addAction(R.drawable.cc, ResUtils.getString(R.string.dxh)
          , clickIntent);
    }
    return builder.build();
  }

  /**
   * Builds the notification shown for a saved screenshot, with share and delete actions.
   */
  public static Notification buildEditNotification(Context ctx, Uri uri) {
    // Uses a separate high-importance channel with badges, unlike the silent minimum-importance
    // service channel.
    createChannel(ctx, "common_2", "Uncagegorized",
      NotificationManager.IMPORTANCE_HIGH, true);
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPurgeable = true;
    // inSampleSize 2 halves each dimension, so a 1080x2400 screenshot decodes as 540x1200, a
    // quarter of the pixels, for both the large icon and the big picture.
    options.inSampleSize = 2;
    // The Uri path is read as a file path, so this expects a file Uri.
    final Bitmap bitmap = ImageUtil.decodeFile(uri.getPath(), options);

    final Intent editIntent = new Intent(ctx, ImageEditActivity.class);
    editIntent.putExtra("i_p", uri);
    editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    final PendingIntent editClickIntent = PendingIntent.getActivity(ctx, 65284,
      editIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT));

    final PendingIntent shareIntent = PendingIntent.getActivity(ctx,
      65281,
      NavUtil.createShareChooser(ResUtils.getString(R.string.aw),
        uri.getPath()), PendingIntentUtils.compatFlags(PendingIntent.FLAG_UPDATE_CURRENT));

    final Intent deleteIntent = new Intent(ctx, DeleteReceiver.class);
    deleteIntent.setAction(AppConstants.deleteAction);
    deleteIntent.setData(uri);
    // The receiver gets the id 9083151 that saveImage posts this notification under.
    deleteIntent.putExtra("m_n_i", 9083151);

    // FLAG_ONE_SHOT lets this delete broadcast be sent only once.
    final PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(ctx, 65282,
      deleteIntent, PendingIntentUtils.compatFlags(PendingIntent.FLAG_ONE_SHOT));

    // Priority 2 is PRIORITY_MAX. Auto-cancel removes the notification when its body is tapped,
    // which opens ImageEditActivity with the Uri in i_p.
    return new NotificationCompat.Builder(ctx, "common_2")
      .setColor(ContextCompat.getColor(ctx, R.color.ay))
      .addAction(R.drawable.cz, ResUtils.getString(R.string.aw), shareIntent)
      .addAction(R.drawable.ch, ResUtils.getString(R.string.a7), pendingDeleteIntent)
      .setWhen(System.currentTimeMillis())
      .setShowWhen(true)
      .setSmallIcon(R.drawable.h2)
      .setLargeIcon(bitmap)
      .setAutoCancel(true).setContentTitle(ResUtils.getString(R.string.ba))
      .setPriority(2)
      .setCategory("msg")
      .setTicker(ResUtils.getString(R.string.dyv))
      .setContentText(ResUtils.getString(R.string.e00))
      .setContentIntent(editClickIntent)
      .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
      .build();
  }

  /**
   * Cached per instance, so the layout chosen from ConfigUtil.getCaptureTextBorder on first use
   * holds until the service is recreated.
   */
  public final Notification getNotification() {
    if (notification == null) {
      final boolean bigStyleBorder = ConfigUtil.getCaptureTextBorder();
      notification = bigStyleBorder
        ? buildRemoteNotification(this)
        : buildForegroundNotification(this);
    }
    return notification;
  }

  /**
   * Does nothing below Android O. An existing channel with the same id is left untouched, so new
   * names or importance values never reach a channel already created.
   */
  public static void createChannel(Context ctx, String channelId,
                                   String channelName, int importance, boolean showBadge) {
    if (VersionUtils.isAtLeast(Build.VERSION_CODES.O)) {
      final NotificationManager mgr =
        ctx.getSystemService(NotificationManager.class);
      if (mgr != null) {
        if (mgr.getNotificationChannel(channelId) == null) {
          final NotificationChannel channel = new NotificationChannel(channelId,
            channelName, importance);
          // Configure the notification channel.
          channel.setShowBadge(showBadge);
          // No sound for this channel.
          channel.setSound(null, null);
          mgr.createNotificationChannel(channel);
        }
      }
    }
  }

  /**
   * Registered in handleIntent together with the shake detector; both branches tolerate a detector
   * that has already been cleared.
   */
  public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (Intent.ACTION_SCREEN_OFF.equals(action)) {
        // we want to stop the sensor manager
        if (shakeDetector != null) {
          shakeDetector.stop(false);
        }
      } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
        // let's start it again
        if (shakeDetector != null) {
          shakeDetector.start();
        }
      }
    }
  };

  @Override
  public void onShake() {
    // A shake while the screen is off stops the detector until the screen-on broadcast restarts
    // it; with the screen on, a shake is ignored while the keyguard is locked.
    if (!SystemUtils.isScreenOn()) {
      if (shakeDetector != null) {
        shakeDetector.stop(false);
      }
    } else if (!SystemUtils.isKeyguardLocked()) {
      startCapture(CaptureMode.SAVE_SHAKE, 0);
    }
  }

  @Override
  public boolean onDoubleTap() {
    XLogger.infoAndReport(TAG, "onFloatingViewDoubleTaped: capturing=%s", !capturing);
    startCapture(CaptureMode.SAVE_DOUBLE, 0);
    return true;
  }

  @Override
  public boolean onSingleTap() {
    XLogger.infoAndReport(TAG, "onFloatingViewSingleTaped: capturing=%s", !capturing);
    startCapture(CaptureMode.PREVIEW_TAP, 0);
    return true;
  }

  @Override
  public void onStitchAdd(int delayMillis) {
    XLogger.infoAndReport(TAG, "onFloatingViewStitchAdd: capturing=%s", !capturing);
    // The floating view supplies the delay for stitch captures, unlike the fixed 0 ms used for
    // taps.
    startCapture(CaptureMode.STITCH, delayMillis);
  }

  @Override
  public void onStopped() {
    XLogger.infoAndReport(TAG, "onFloatingViewStopped");
    NavUtil.startScreenCaptureService(this);
  }

  /**
   * delayMillis is passed to the capture as its delay.
   */
  public final void startCapture(CaptureMode mode, int delayMillis) {
    // Order of guards: a destroyed handler or a capture already in flight drops the request
    // silently, before any status bar or permission work.
    if (captureHandler == null) {
      XLogger.infoAndReport(TAG, "screen capture handler is null");
      return;
    }
    if (capturing) {
      XLogger.infoAndReport(TAG, "screen capturing");
      return;
    }
    if (CaptureMode.PREVIEW_NOTIFICATION == mode) {
      // hide it before preview
      SystemUtils.collapseStatusBar(this);
    }
    if (projectionData != null) {
      XLogger.infoAndReport(TAG, "do capture, mode: %s, delay: %s", mode, delayMillis);
      AnalyticsLogger.logEvent("Capture", mode.name());
      // Decor status is read from the floating handler before the capture starts and fixed into
      // the DecorTransform.
      final ScreenDecorStatus decorStatus = floatHandler.getDecorStatus();
      // The builder sets whether to hide decor from a feature flag, the delay, output extension
      // and quality from settings, whether to save, and a DecorTransform built from the mode, the
      // ExcludeMode at index ConfigUtil.getExportBarMode() and the decor status.
      captureHandler.load(CaptureParams.create(mode, projectionData, builder -> {
        builder.setHideDecor(FeatureFlags.isScreenshotCapturerV4Enabled());
        builder.setDelayMillis(delayMillis);
        // setup export config
        builder.setExtension(ConfigUtil.getDefaultFormat());
        builder.setQuality(ConfigUtil.getDefaultQuality());
        builder.setSaveEnabled(ConfigUtil.getCaptureScreenEffect());
        // setup screenshot config
        builder.setTransform(new DecorTransform(mode,
          ExcludeMode.fromIndex(ConfigUtil.getExportBarMode()), decorStatus));
        // The lambda has to return a value, so it returns null once the builder is configured.
        return null;
      }));
    } else {
      XLogger.infoAndReport(TAG, "request capture permission, mode: %s, delay: %s", mode, delayMillis);
      AnalyticsLogger.logEvent("Capture", mode.name() + "-request");
      // The floating view is told a capture is starting now, before permission is granted.
      setCaptureMode(mode);
      NavUtil.startCaptureRequest(this, mode);
    }
  }

  @Override
  public void onLoadStarted(CaptureMode mode) {
    // This is the only place capturing becomes true. setCaptureMode runs again here, so the
    // floating view is notified for every capture that actually loads.
    capturing = true;
    setCaptureMode(mode);
  }

  @Override
  public void onLoadSuccess(Bitmap bitmap, Uri uri, CaptureMode mode) {
    capturing = false;
    retryCount = 0;
    // With this flag the permission data is dropped after each success, so the next capture asks
    // for permission again.
    if (FeatureFlags.shouldNotPersistMediaProjection()) {
      XLogger.info(TAG, "reset media projection data");
      projectionData = null;
    }
    AppMiscUtil.increaseSaveCount();

    AnalyticsLogger.logScreenCaptureError(captureHandler.getKey(), "success", null);
    if (floatHandler != null) {
      // Showing the result uses an overlay window. A BadTokenException or SecurityException sends
      // the user to grant overlay permission, and any failure here is logged without stopping the
      // save handling below.
      try {
        // do something when screen capture return bitmap and save uri
        floatHandler.onCaptureResult(mode, bitmap, uri);
      } catch (Throwable tx) {
        if (tx instanceof WindowManager.BadTokenException || tx instanceof SecurityException) {
          // Handle the exception raised by SystemAlertWindow permission
          NavUtil.requestOverlayPermission(this);
        }
        AnalyticsLogger.logCategoryEvent(TAG,
          "display failed", mode.name());
        XLogger.errorAndReport(TAG, tx, "display failed");
      }
    }
    // Preview modes, and saves without a Uri, stop here; only save modes with a Uri go on to the
    // preview screen or the notification.
    if (!mode.isSave() || uri == null) {
      return;
    }
    if (FeatureFlags.isCapturePreviewDialogEnabled()) {
      NavUtil.openCaptureActivity(this, uri);
    } else {
      ToastUtils.showResToast(R.string.dyv);
      saveImage(uri);
    }
  }

  @Override
  public void onLoadFailed(CaptureMode mode, Throwable tx) {
    capturing = false;
    stopCaptureMode(mode);
    // With a null throwable the failure only resets the state above and logs nothing.
    if (tx != null) {
      String captureErrorInfo;
      if (tx instanceof WrappedException) {
        // One retry: the first WrappedException raises the count to 1 and reopens the permission
        // request for the same mode. The second raises it to 2, clears projectionData and the
        // count, and shows the error toast.
        retryCount += 1;
        if (retryCount < 2) {
          XLogger.infoAndReport(TAG, "mediaProjection failed, retry");
          setCaptureMode(mode);
          NavUtil.openScreenRequestWithType(this, mode);
          return;
        } else {
          XLogger.infoAndReport(TAG, "mediaProjection failed, reach to end");
          projectionData = null;
          retryCount = 0;
          ToastUtils.showResToast(R.string.dyu);
          captureErrorInfo = "MediaProjectionReachEnd";
        }
      } else {
        // Any other error goes to CaptureExceptionHandler, which handles it and returns the text
        // logged below.
        captureErrorInfo = CaptureExceptionHandler.handleCaptureError(this, tx, ResUtils.getString(R.string.dyu));
      }
      AnalyticsLogger.logScreenCaptureError(captureHandler.getKey(), "failed", captureErrorInfo);
    }
  }

  public final void stopCaptureMode(CaptureMode mode) {
    if (floatHandler != null) {
      floatHandler.onCaptureStop(mode);
    }
  }

  public final void setCaptureMode(CaptureMode mode) {
    if (floatHandler != null) {
      floatHandler.onCaptureStart(mode);
    }
  }

  public final void saveImage(Uri uri) {
    if (uri == null) {
      return;
    }
    // Posting under the fixed id 9083151 replaces the previous saved-screenshot notification
    // instead of stacking a new one.
    NotificationManagerCompat.from(this).notify(9083151,
      buildEditNotification(this, uri));
  }

  /**
   * Stops through ServiceHelper, removes the foreground notification and stops this instance;
   * onDestroy then tears down the bubble, detector and handler.
   */
  public final void stopCaptureService() {
    ServiceHelper.stop(this, ScreenshotService.class);
    stopForeground(true);
    stopSelf();
  }

  public final boolean initFloatHandler() {
    try {
      // The handler is created once and reused on later start intents.
      if (floatHandler == null) {
        floatHandler = new FloatingViewHandler(this, this);
      }
      return true;
    } catch (Exception e) {
      XLogger.errorAndReport(TAG, e, "initFloatHandler failed");
      // Only overlay-related exceptions are absorbed: the user is sent to grant the permission,
      // the service stops, and false tells onStartCommand to skip the intent. Anything else is
      // rethrown.
      if (e instanceof WindowManager.BadTokenException || e instanceof SecurityException) {
        // Handle the exception raised by SystemAlertWindow permission
        NavUtil.requestOverlayPermission(this);
        stopCaptureService();
        return false;
      } else {
        throw e;
      }
    }
  }

  public final void sendServiceStarted() {
    final Intent intent = new Intent(this, ServiceChangeReceiver.class);
    // 2001 marks a start and sendServiceStopped sends 2000, both under the
    // AppConstants.serviceChangeAction extra to the explicit ServiceChangeReceiver.
    intent.putExtra(AppConstants.serviceChangeAction, 2001);
    sendBroadcast(intent);
  }

  public final void sendServiceStopped() {
    final Intent intent = new Intent(this, ServiceChangeReceiver.class);
    intent.putExtra(AppConstants.serviceChangeAction, 2000);
    sendBroadcast(intent);
  }

  public final void handleIntent(Intent intent) {
    // Actions: s_c_ser stops the service, m_s_c stores new permission data and captures, and s_cap
    // takes a shortcut or notification capture. Anything else, including no action, applies the
    // floating and shake settings.
    if ("s_c_ser".equals(intent.getAction())) {
      XLogger.infoAndReport(TAG, "receive stop service action");
      stopCaptureService();
    } else if ("m_s_c".equals(intent.getAction())) {
      XLogger.infoAndReport(TAG, "receive media start action");
      final int typeIndex = intent.getIntExtra("m_c_t", 0);
      // m_c_t is the mode's ordinal and must be a valid index into CaptureMode.values(); when it
      // is missing, the first constant is used.
      final CaptureMode mediaType = CaptureMode.values()[typeIndex];
      final Intent nowProjectionData = intent.getParcelableExtra("m_r_d");
      // A missing m_r_d extra keeps any data stored earlier, so the capture below can still use
      // it.
      if (projectionData != nowProjectionData && nowProjectionData != null) {
        projectionData = nowProjectionData;
      }
      if (projectionData != null) {
        startCapture(mediaType, 200);
      } else {
        // Without any data the failure path gets a plain IllegalStateException, so no retry is
        // attempted.
        onLoadFailed(mediaType,
          new IllegalStateException("NoProjectionData"));
      }
    } else if ("s_cap".equals(intent.getAction())) {
      XLogger.infoAndReport(TAG, "receive take screenshot action: %s", capturing);
      final boolean fromNotification = intent.getBooleanExtra("n_c_drawer",
        false);
      // Example: from the notification drawer the mode is PREVIEW_NOTIFICATION with 500 ms, and
      // startCapture also collapses the status bar; otherwise it is PREVIEW_SHORTCUT with 100 ms.
      startCapture(fromNotification ? CaptureMode.PREVIEW_NOTIFICATION
          : CaptureMode.PREVIEW_SHORTCUT,
        fromNotification ? 500 : 100);
    } else {
      XLogger.infoAndReport(TAG, "receive normal action");
      if ("st_c_ser".equals(intent.getAction())) {
        // st_c_ser also goes through ServiceHelper.start before the settings are applied.
        ServiceHelper.start(this, ScreenshotService.class, androidx.work.Data.EMPTY);
      }
      // Settings are reread on every start that reaches this branch, so the bubble and detector
      // follow changes made since the last start.
      final boolean floatingEnable = ConfigUtil.getCaptureEnableFlash();
      final boolean shakeEnable = ConfigUtil.getCaptureEnableSound();
      final boolean autoHideBtn = ConfigUtil.getShowAlphaHint();
      final boolean lockPosition = ConfigUtil.getShowLandscapeFade();
      final int frameSize = ConfigUtil.getFrameSize();
      final int fillColor = ConfigUtil.getFillColor();
      final int fillAlpha = ConfigUtil.getFillAlpha();
      XLogger.infoAndReport(TAG, "start capture service, "
          + "floatingEnable: %s, shakeEnable: %s, autoHideBtn: %s, lockPosition: %s",
        floatingEnable, shakeEnable, autoHideBtn, lockPosition);

      if (floatHandler != null) {
        try {
          if (floatingEnable) {
            // addBubble runs only when no bubble is shown, so repeated starts do not stack
            // bubbles; the color, alpha, frame size and flags apply only when a bubble is added.
            if (!floatHandler.isBubbleShown()) {
              floatHandler.addBubble(fillColor, fillAlpha,
                frameSize, autoHideBtn, lockPosition);
            }
          } else {
            floatHandler.removeBubble();
          }
        } catch (Exception e) {
          XLogger.errorAndReport(TAG, e, floatingEnable ? "addBubble failed" : "removeBubble failed");
          // Only a failed add with an overlay-related exception stops the service; a failed remove
          // is just logged.
          if (floatingEnable && (e instanceof WindowManager.BadTokenException ||
            e instanceof SecurityException)) {
            // Handle the exception raised by SystemAlertWindow permission
            NavUtil.requestOverlayPermission(this);
            stopCaptureService();
          }
        }
      }
      if (shakeEnable) {
        // The detector and the screen on/off receiver are created together and only once; later
        // starts only update and restart them.
        if (shakeDetector == null) {
          shakeDetector = new ShakeDetector(TheApplication.getAppContext(), this);

          // pause and resume the detector on screen off and on
          final IntentFilter ifilter = new IntentFilter();
          ifilter.addAction(Intent.ACTION_SCREEN_OFF);
          ifilter.addAction(Intent.ACTION_SCREEN_ON);
          registerReceiver(screenReceiver, ifilter);
        }

        // Sensitivity is applied on every start, even to an existing detector.
        shakeDetector.setSensitivity(ConfigUtil.getCaptureSensitivity());

        if (!shakeDetector.isActive()) {
          shakeDetector.start();
        }
      } else if (shakeDetector != null) {
        // Disabling shake undoes that pairing: the receiver is unregistered, the detector stopped
        // and dropped, so a later enable registers afresh.
        try {
          unregisterReceiver(screenReceiver);
        } catch (Exception e) {
          // ignore, screenReceiver was not registered
        }

        shakeDetector.stop(true);
        shakeDetector = null;
      }
    }
  }
}
