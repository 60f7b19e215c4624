/*
 * Base service that applies the stored language before creation and keeps a purchase-change
 * receiver registered between onCreate and onDestroy. The purchase callbacks are empty here, so
 * subclasses override only the ones they need.
 */
package app.activity;

import android.app.Service;

import com.bravolia.module.purchase.receiver.PurChangeReceiver;

import app.locator.ServiceLocator;
import app.storage.AppStorage;
import app.util.LanguageUtil;

public abstract class BaseService extends Service implements PurChangeReceiver.PurChangeListener {


    public PurChangeReceiver purchaseReceiver = new PurChangeReceiver(this);

    @Override
    public void onCreate() {

        // Runs before super.onCreate, so the language is applied before the base service's own
        // creation runs.
        LanguageUtil.applyLanguage(this,ServiceLocator.get(AppStorage.class).getLanguage());

        super.onCreate();

        PurChangeReceiver.registerReceiver(this, purchaseReceiver);
    }

    @Override
    public void onDestroy() {

        PurChangeReceiver.unregisterReceiver(this, purchaseReceiver);

        super.onDestroy();
    }

    @Override
    public void onPurUpdate(boolean isPro) {

    }

    @Override
    public void onPurFailed() {

    }

    @Override
    public void onPurCancel() {

    }



}
