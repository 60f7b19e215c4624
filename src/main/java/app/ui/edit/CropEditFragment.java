/*
 * Crop editing panel with three tabs (ratio, shape and rotation) that each replace the child
 * fragment in one container. The cropCallback passed to newInstance is shared with the presenter
 * and with every child fragment, and it supplies the aspect ratio and the current shape option.
 * The ratio tab is shown first from onViewCreated, and back presses report a status to the
 * callback and are always consumed.
 */
package app.ui.edit;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.ui.callback.BaseView;
import app.ui.callback.OptionCallback;

import com.google.android.material.tabs.TabLayout;

import pro.capture.screenshot.databinding.FragmentCropEditBinding;
import pro.capture.screenshot.mvp.presenter.CropEditPresenter;
import pro.capture.screenshot.pay.R;

public class CropEditFragment extends EditBaseFragment<FragmentCropEditBinding, CropEditPresenter> implements BaseView, TabLayout.OnTabSelectedListener {
    public static final String TAG = AppMiscUtil.getClassName(CropEditFragment.class);
    /**
     * Must be set by newInstance before createPresenter and onViewCreated run; it is not saved, so
     * a recreated fragment has null here.
     */
    public OptionCallback cropCallback;

    public static CropEditFragment newInstance(OptionCallback cropCallback) {
        CropEditFragment cropFragment = new CropEditFragment();
        cropFragment.cropCallback = cropCallback;
        return cropFragment;
    }

    public final void replaceTabFragment(Fragment tabFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Tagged with the child's class name so that the show methods can find it with
        // findFragmentByTag.
        transaction.replace(R.id.g0, tabFragment, AppMiscUtil.getClassName(tabFragment.getClass()));
        transaction.commit();
    }

    public void showRatioTab() {
        // Nothing is replaced or logged while a ratio fragment is already in place; replacement
        // removes the other tabs' fragments, so switching back builds a new one.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AppMiscUtil.getClassName(CropRatioFragment.class));
        if (fragment == null) {
            AnalyticsLogger.logEvent("ImageEdit", "crop_ratio");
            // The aspect ratio is read fresh each time the tab is built, not cached.
            Pair<Integer, Integer> imageRatio = this.cropCallback.getAspectRatio();
            replaceTabFragment(CropRatioFragment.newInstance(this.cropCallback, imageRatio.first.intValue(), imageRatio.second.intValue()));
        }
    }

    public void showRotationTab() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AppMiscUtil.getClassName(CropRotationFragment.class));
        if (fragment == null) {
            AnalyticsLogger.logEvent("ImageEdit", "crop_rotation");
            replaceTabFragment(CropRotationFragment.newInstance(this.cropCallback));
        }
    }

    public void showShapeTab() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AppMiscUtil.getClassName(CropShapeFragment.class));
        if (fragment == null) {
            AnalyticsLogger.logEvent("ImageEdit", "crop_shape");
            // The shape fragment starts from the callback's current option.
            replaceTabFragment(CropShapeFragment.newInstance(this.cropCallback, this.cropCallback.getOption()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentCropEditBinding) this.binding).segmentEditCrop.setPresenter(this.presenter);
        ((FragmentCropEditBinding) this.binding).segmentEditCrop.setViewModel(((CropEditPresenter) this.presenter).model);
        // Each tab carries its child fragment's TAG, which onTabSelected uses to choose the child;
        // order is ratio, shape, rotation.
        TabLayout tabLayout = ((FragmentCropEditBinding) this.binding).segmentEditCrop.tabLayout;
        TabLayout.Tab tabRatio = tabLayout.newTab();
        tabRatio.setTag(CropRatioFragment.TAG);
        tabRatio.setText(getString(R.string.ae));
        tabLayout.addTab(tabRatio);
        TabLayout.Tab tabShape = tabLayout.newTab();
        tabShape.setTag(CropShapeFragment.TAG);
        tabShape.setText(getString(R.string.av));
        tabLayout.addTab(tabShape);
        TabLayout.Tab tabRotation = tabLayout.newTab();
        tabRotation.setTag(CropRotationFragment.TAG);
        tabRotation.setText(getString(R.string.as));
        tabLayout.addTab(tabRotation);
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not call showRatioTab; the ratio fragment is placed directly below instead.
        tabLayout.addOnTabSelectedListener(this);
        Pair<Integer, Integer> imageRatio = this.cropCallback.getAspectRatio();
        // This first placement logs no analytics event, unlike later tab switches.
        replaceTabFragment(CropRatioFragment.newInstance(this.cropCallback, imageRatio.first.intValue(), imageRatio.second.intValue()));
    }

    @Override
    public boolean onBackPressed() {
        // Reports the status to the callback and returns true, so the back press never reaches
        // other handlers.
        this.cropCallback.onStatus(R.id.m5);
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tag other than ratio or shape, including null, opens the rotation tab.
        String tag = (String) tab.getTag();
        if (CropRatioFragment.TAG.equals(tag)) {
            showRatioTab();
        } else if (CropShapeFragment.TAG.equals(tag)) {
            showShapeTab();
        } else {
            showRotationTab();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public CropEditPresenter createPresenter() {
        return new CropEditPresenter(this.cropCallback);
    }
}
