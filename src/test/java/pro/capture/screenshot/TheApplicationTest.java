/*
 * Checks three results of the start-up of the application that Robolectric builds from the
 * manifest: the services the registry hands out, how a purchase update becomes a stored paid state
 * plus a broadcast, and how the activity tracker and background monitor follow an activity's
 * lifecycle. A purchase-change receiver is registered around every test and records each paid
 * state it hears, so the second test can count broadcasts. The main looper is run by hand after
 * each step because broadcasts and lifecycle events reach their listeners through it.
 */
package pro.capture.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.android.billingclient.api.Purchase;
import com.bravolia.module.purchase.receiver.PurChangeReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ad.service.AdLoaderService;
import ad.service.AdLoaderServiceImpl;
import ads.mediation.app.lifecycle.ActivityTracker;
import app.capture.core.service.AppMediaScanner;
import app.capture.validate.BlankChecker;
import app.config.CertificateProvider;
import app.config.RemoteConfigDefaults;
import app.init.ConfigListener;
import app.init.ConfigSource;
import app.init.RemoteConfigManager;
import app.lifecycle.AppStateMonitor;
import app.locator.ServiceLocator;
import app.platform.AppInfoProvider;
import app.platform.LogService;
import app.platform.MediaPermissionHandler;
import app.platform.StorageSettings;
import app.res.service.AppContextProvider;
import app.res.service.FeedbackData;
import app.res.service.IntentRequester;
import app.res.service.MediaScanner;
import app.screen.BlankPageChecker;
import app.screen.MainMenuProvider;
import app.screen.MenuProvider;
import app.service.ContextProvider;
import app.shared.base.core.config.ConfigService;
import app.storage.AppStorage;
import app.util.AppInfo;
import app.util.ConfigUtils;
import app.util.PrefUtils;
import lib.base.kit.security.CertificateSource;
import lib.core.billing.BillingManager;

/**
 * TheApplication comes from the manifest, so Robolectric runs its onCreate and initApp whole
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class TheApplicationTest {

    /**
     * The application Robolectric created for this test; its onCreate has already run by the time
     * setUp reads it.
     */
    private TheApplication app;
    /**
     * Each paid state the receiver reports, in order of arrival; JUnit builds a new test object
     * per test method, so the list starts empty every time.
     */
    private final List<Boolean> purchaseUpdates = new ArrayList<>();
    private PurChangeReceiver receiver;

    @Before
    public void setUp() {
        app = (TheApplication) RuntimeEnvironment.getApplication();
        // Only onPurUpdate records anything; failure and cancel callbacks are ignored because no
        // test here checks them.
        receiver = new PurChangeReceiver(new PurChangeReceiver.PurChangeListener() {
            @Override
            public void onPurUpdate(boolean purState) {
                purchaseUpdates.add(purState);
            }

            @Override
            public void onPurFailed() {
            }

            @Override
            public void onPurCancel() {
            }
        });
        // Registered before the test body so a purchase update's broadcast is caught; tearDown
        // unregisters this same receiver object.
        PurChangeReceiver.registerReceiver(app, receiver);
    }

    @After
    public void tearDown() {
        PurChangeReceiver.unregisterReceiver(app, receiver);
    }

    @Test
    public void initAppFillsTheRegistryEveryLookupReads() {
        // Compared by identity, so the static instance must be the application of this test.
        assertSame(app, TheApplication.instance);
        assertTrue(ServiceLocator.get(AppContextProvider.class) instanceof AppInfoProvider);
        // Callers that ask for the plain context provider get the same service.
        assertSame(ServiceLocator.get(AppContextProvider.class), ServiceLocator.get(ContextProvider.class));
        // The context served through the registry is the very object getAppContext returns.
        assertSame(TheApplication.getAppContext(), ServiceLocator.get(ContextProvider.class).getContext());
        assertTrue(ServiceLocator.get(AppStorage.class) instanceof StorageSettings);
        assertTrue(ServiceLocator.get(ConfigSource.class) instanceof RemoteConfigDefaults);
        assertTrue(ServiceLocator.get(MediaScanner.class) instanceof AppMediaScanner);
        assertTrue(ServiceLocator.get(CertificateSource.class) instanceof CertificateProvider);
        assertTrue(ServiceLocator.get(MenuProvider.class) instanceof MainMenuProvider);
        assertTrue(ServiceLocator.get(BlankChecker.class) instanceof BlankPageChecker);
        assertTrue(ServiceLocator.get(IntentRequester.class) instanceof MediaPermissionHandler);
        assertTrue(ServiceLocator.get(ConfigService.class) instanceof RemoteConfigManager);
        assertTrue(ServiceLocator.get(ConfigListener.class) instanceof RemoteConfigManager.MessageListener);
        assertTrue(ServiceLocator.get(AdLoaderService.class) instanceof AdLoaderServiceImpl);
        assertTrue(ServiceLocator.get(FeedbackData.class) instanceof LogService);
        // The billing manager in the registry is the same object getAppManager returns, not a
        // second instance.
        assertSame(TheApplication.getAppManager(), ServiceLocator.get(BillingManager.class));
        // The defaults MessagingSetup handed to remote config are what ConfigUtils reads.
        assertEquals(3600000L, ConfigUtils.getLong("purchase_interval"));
        // No store here: billing reports nothing, so the app stays unpaid.
        assertFalse(AppInfo.isPro());
    }

    @Test
    public void purchaseUpdatesStoreThePaidStateAndBroadcastOnlyChanges() throws Exception {
        // A purchase of a product other than pro_life_time leaves the user unpaid, and since the
        // paid state stays false, nothing is broadcast.
        app.onPurchaseUpdated(new Purchase("{\"productId\":\"some_other_item\",\"purchaseToken\":\"t0\"}", ""));
        // Running the main looper delivers any queued broadcast before the list is checked;
        // without it, an empty list would prove nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppInfo.isPremium());
        assertTrue(purchaseUpdates.isEmpty());

        // The pro_life_time purchase makes the state paid: is_p_u is stored as true, AppInfo
        // reports pro and ads blocked, and exactly one true is broadcast.
        app.onPurchaseUpdated(new Purchase("{\"productId\":\"pro_life_time\",\"purchaseToken\":\"t1\"}", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefUtils.getBoolean("is_p_u", false));
        assertTrue(AppInfo.isPro());
        assertTrue(AppInfo.isAdsBlocked());
        assertEquals(List.of(true), purchaseUpdates);

        // A null purchase counts as no purchase, so the state falls back to unpaid and a second
        // broadcast carries false; the list then reads true, false.
        app.onPurchaseUpdated(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppInfo.isPro());
        assertFalse(AppInfo.isUnlocked());
        assertEquals(List.of(true, false), purchaseUpdates);
    }

    @Test
    public void activityTrackerFollowsTheStartedActivityAndTheForeground() {
        // Robolectric does not create the manifest's providers; on a device the startup provider
        // has attached the process lifecycle owner before onCreate.
        Robolectric.setupContentProvider(InitializationProvider.class, "pro.capture.screenshot.androidx-startup");
        ActivityTracker tracker = ServiceLocator.get(ActivityTracker.class);
        // Before any activity exists there is no current activity, and the monitor reports the app
        // as in the background.
        assertNull(tracker.getCurrentActivity());
        assertTrue(ServiceLocator.get(AppStateMonitor.class).isInBackground());

        // setup drives the activity through create, start and resume, after which it is the
        // tracked activity and the app counts as in the foreground.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), tracker.getCurrentActivity());
        assertFalse(ServiceLocator.get(AppStateMonitor.class).isInBackground());

        controller.pause().stop().destroy();
        // The process lifecycle reports the move to the background only after a short delay, so
        // the fake clock is advanced a full second rather than just idled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(tracker.getCurrentActivity());
        assertTrue(ServiceLocator.get(AppStateMonitor.class).isInBackground());
    }
}
