/*
 * Starts the app. It publishes itself and a themed context through statics, then runs a fixed
 * startup sequence: logging, module bootstrap and billing, work scheduling, icon fonts, the RxJava
 * error policy, messaging, crash reporting, ads, language and storage settings, a notification
 * channel cleanup, and a background cache clear. It also acts as the AppManager listener,
 * persisting an unlock flag and broadcasting only when it changes. Memory pressure callbacks are
 * forwarded to the image loader.
 */
package pro.capture.screenshot;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ContextThemeWrapper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.android.billingclient.api.Purchase;
import com.bravolia.module.purchase.receiver.PurChangeReceiver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import ads.mediation.core.AdSdkInitializer;
import ads.mediation.core.AdServiceRegistry;
import lib.core.billing.BillingManager;
import app.glyph.table.AccentCode;
import app.glyph.table.GlyphCode;
import app.locator.ServiceLocator;
import lib.core.module.ModuleBootstrap;
import lib.base.kit.core.registry.ModuleRegistry;
import app.res.service.AppContextProvider;
import app.storage.AppStorage;
import app.util.AppInfo;
import app.util.FileUtils;
import app.util.LanguageUtil;
import app.util.MediaException;
import app.util.PermissionUtils;
import app.util.PrefUtils;
import lib.core.util.StorageConfig;
import app.util.ThreadUtils;
import app.util.VersionUtils;
import app.util.XLogger;
import app.init.FeatureModule;
import app.init.MessagingSetup;
import lib.manager.AppManager;

import app.glide.AppModuleRegistry;
import app.glide.ImageLoader;
import app.misc.AppConstants;
import app.misc.AppMiscUtil;
import app.misc.ProductIds;
import app.platform.LogService;
import crop.bitmap.BitmapLoadException;

import java.util.Arrays;
import java.util.List;

import pro.capture.screenshot.pay.R;

public class TheApplication extends Application implements AppManager.Listener, SharedPreferences.OnSharedPreferenceChangeListener {
	// 程序的执行上下文
	public static Context appContext;
	// 程序的实例
	public static TheApplication instance;
	// 应用管理器
	public AppManager manager;

	/**
	 * Returns null until onCreate has set instance.
	 */
	public static AppManager getAppManager() {
		return instance != null ? instance.manager : null;
	}

	/**
	 * @return 返回应用的执行上下文
	 */
	public static Context getAppContext() {
		return appContext;
	}

	@Override
	public void onPurchaseFailed(int errorCode) {
		PurChangeReceiver.broadcastPurFailed(this, errorCode);
	}

	@Override
	public void onPurchaseUpdated(Purchase purchase) {
		// Unlocked when any SKU on the purchase is among the product ids; a null purchase counts
		// as locked. If the stored flag is true and a null purchase arrives, false is written and
		// broadcast. Repeating the same state writes and broadcasts nothing, but the log line runs
		// every time.
		boolean isNowUnlocked = false;
		if (purchase != null) {
			List<String> purchaseSkus = purchase.getSkus();
			for (String productSkuId : ProductIds.getProductIds()) {
				if (purchaseSkus.contains(productSkuId)) {
					isNowUnlocked = true;
					break;
				}
			}
		}
		boolean previousUnlocked = PrefUtils.getBoolean("is_p_u", false);
		if (isNowUnlocked != previousUnlocked) {
			// 在变化的时候才做变化的处理
			PrefUtils.putBoolean("is_p_u", isNowUnlocked);
			PurChangeReceiver.broadcastPurUpdate(this, isNowUnlocked);
		}
		XLogger.infoAndReport("Billing", "purchases change: now %s, before %s", isNowUnlocked, previousUnlocked);
	}

	public final void cleanupNotificationChannels() {
		// When this returns true, neither the channel deletion nor the version record happens.
		if (AppMiscUtil.isAltFeatureDisabled()) {
			return;
		}
		// 第一步，清除通知通道
		int appVersion = PrefUtils.getInt("a_v", 0);
		// A stored version below 66 deletes the listed channels on Android O and later; a missing
		// value reads as 0, so a first install takes this path too. The current version code is
		// stored afterwards, so later starts skip the deletion.
		if (appVersion < 66) {
			if (VersionUtils.isAtLeast(Build.VERSION_CODES.O)) {
				NotificationManager manager = getSystemService(NotificationManager.class);
				if (manager != null) {
					for (String channelId : AppConstants.NOTIFICATION_CHANNEL_IDS) {
						manager.deleteNotificationChannel(channelId);
					}
				}
			}
		}
		// 第二步，记录当前版本
		PrefUtils.putInt("a_v", AppInfo.versionCode());
	}

	/**
	 * Overridable hook; the registry returned here is the one handed to ModuleBootstrap in
	 * initApp.
	 */
	public ModuleRegistry createDelegate() {
		return new AppModuleRegistry();
	}

	public final void initApp() {
		// The logger comes first so that every later step, including the final startup line, can
		// log through it.
		XLogger.init(this, new LogService());

		// Runs before the ServiceLocator lookups that follow, for billing, storage and the context
		// provider.
		ModuleBootstrap.start(this, createDelegate(), new FeatureModule(), new AdServiceRegistry());
		ServiceLocator.get(BillingManager.class).attach(this);

		if (AppInfo.isDebugBuild()) {
			XLogger.setLogLevel(2);
		}

		// 初始化job
		WorkManager.initialize(this, new Configuration.Builder().build());

		Iconics.init(this);
		Iconics.registerFont(GlyphCode.iconFont);
		Iconics.registerFont(FontAwesome.INSTANCE);
		Iconics.registerFont(AccentCode.iconFont);

		// Undeliverable wrappers are unwrapped one level, and bitmap-load and media errors are
		// dropped silently. Anything else is rethrown wrapped, which RxJava passes to the thread's
		// uncaught exception handler.
		RxJavaPlugins.setErrorHandler(throwable -> {
			if (throwable instanceof UndeliverableException) {
				// 取出被包装的异常
				throwable = throwable.getCause();
			}
			// 允许屏蔽掉的异常
			if (throwable instanceof BitmapLoadException || throwable instanceof MediaException) {
				return;
			}
			throw new Exception(throwable);
		});
		MessagingSetup.initialize(this);
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

		// Only open builds pass the fixed string list to the ad SDK; other builds pass null.
		AdSdkInitializer.initialize(this,
			AppInfo.isOpenBuild() ?
				Arrays.asList(
					"2873489E4D3178534570CE168AB57DDE",
					"65A8ECF6434021AE09635F0DA0E19258",
					"5F1CD56E9ED645542DA078F85A5DC36E",
					"BEB87C38FAC8B7EBA278520596C84B0A",
					"169037AD1E6FBA71C2C3A0339C12EC2C",
					"84AA73142A3C74EE0A921AEDCC6BF4A0"
				) : null
		);

		LanguageUtil.applyLanguage(this, ServiceLocator.get(AppStorage.class).getLanguage());
		StorageConfig.apply(ServiceLocator.get(AppStorage.class).getSettings());
		cleanupNotificationChannels();

		// The cache is cleared off the main thread, and only when write permission is already
		// held; otherwise it is skipped for this start.
		if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			ThreadUtils.executeInBackground(() -> {
				XLogger.infoAndReport("TheApplication", "clear temp files");
				FileUtils.clearCache();
			});
		}

		XLogger.infoAndReport("TheApplication", "init app: %s", ServiceLocator.get(AppContextProvider.class).describe());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance and appContext are set before initApp, so the statics are usable by everything
		// it starts.
		instance = this;
		// Wraps the application with R.style.j, so anything using getAppContext sees that theme.
		appContext = new ContextThemeWrapper(this, R.style.j);
		// This app is passed both as the context and as the AppManager.Listener it implements.
		manager = new AppManager(this, this);
		initApp();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Drops all images held in memory, while onTrimMemory passes the level on for a graded
		// trim.
		ImageLoader.with(this).clearMemory();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		// Only the us_t key is handled; its stored value becomes the crash report user id, or
		// empty when missing.
		if ("us_t".equals(key)) {
			FirebaseCrashlytics.getInstance().setUserId(PrefUtils.getString("us_t", ""));
		}
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		ImageLoader.with(this).trimMemory(level);
	}
}
