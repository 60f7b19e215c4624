/*
 * Text editing panel with three tabs (style, border and control) that replace the child fragment
 * in one container, with style shown first. It acts as the EditorCallback of its own presenter and
 * forwards changes and status to editorCallback, always under element id R.id.mg. For non-pro
 * users who chose border types, notifyChanged shows a dialog instead of forwarding; that dialog
 * either clears the choice or opens the purchase dialog. Tab switches, status changes, destroy and
 * back each remove the overlay fragment first.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import app.bubble.shape.BubbleShape;
import app.misc.AnalyticsLogger;
import app.misc.AppDialogUtil;
import app.misc.AppMiscUtil;
import app.ui.callback.EditorCallback;
import app.ui.callback.RangeCallback;
import app.ui.callback.TextStyleCallback;

import app.util.AppInfo;
import app.util.ImageUtil;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.FragmentTextBorderBinding;
import pro.capture.screenshot.databinding.FragmentTextEditBinding;
import pro.capture.screenshot.mvp.presenter.TextEditPresenter;
import pro.capture.screenshot.pay.R;

public class TextEditFragment extends EditBaseFragment<FragmentTextEditBinding, TextEditPresenter> implements EditorCallback, TabLayout.OnTabSelectedListener {
    public static final String TAG = AppMiscUtil.getClassName(TextEditFragment.class);
    public TextStyleCallback editorCallback;
    /**
     * Not used here except to pass it into the control tab's ControlOptions.
     */
    public RangeCallback controlView;

    public static TextEditFragment newInstance(TextStyleCallback editorCallback, RangeCallback controlView) {
        TextEditFragment textFragment = new TextEditFragment();
        textFragment.editorCallback = editorCallback;
        textFragment.controlView = controlView;
        return textFragment;
    }

    @Override
    public TextEditPresenter createPresenter() {
        return new TextEditPresenter(this);
    }

    /**
     * Reuses an existing PurchaseDialog from the activity's fragment manager and shows it again
     * only if it is not visible; otherwise it creates a new one labelled with the text-border
     * source.
     */
    public final void showTextBorderDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(PurchaseDialog.TAG);
        if (fragment instanceof PurchaseDialog) {
            if (!fragment.isVisible()) {
                ((PurchaseDialog) fragment).show(fm, PurchaseDialog.TAG);
            }
        } else {
            PurchaseDialog.newInstanceWithFlag("ImageEdit_TextBorder", true, null).show(fm, PurchaseDialog.TAG);
        }
    }

    @Override
    public void notifyChanged(int elementId, Object... extra) {
        // Pro users, and non-pro users with a null or empty border list, skip straight to
        // forwarding the change.
        if (!AppInfo.isPro()) {
            List<BubbleShape.BubbleType> shapeList = this.editorCallback.getBorderTypes();
            if (shapeList != null && !shapeList.isEmpty()) {
                List drawables = new ArrayList<>();
                for (BubbleShape.BubbleType type : shapeList) {
                    drawables.add(ImageUtil.getDrawable(type.getIconRes()));
                }
                // The first action clears the chosen border types and resets the border tab's
                // selection to NONE if that tab exists; the second opens the purchase dialog. Both
                // dismiss the dialog.
                AppDialogUtil.showDrawableDialog(getContext(), drawables, dialog -> {
                    editorCallback.clearBorderTypes();
                    Fragment border = getChildFragmentManager().findFragmentByTag(TextBorderFragment.TAG);
                    if (border instanceof TextBorderFragment) {
                        ((FragmentTextBorderBinding) ((TextBorderFragment) border).binding).selectView.setSelectedId(BubbleShape.BubbleType.NONE.getNameRes());
                    }
                    dialog.dismiss();
                    return null;
                }, dialog -> {
                    showTextBorderDialog();
                    dialog.dismiss();
                    return null;
                });
                // Returning here means this change is not forwarded to editorCallback.
                return;
            }
        }
        removeOverlayFragment();

        // The incoming elementId is ignored; only the extras are forwarded, under R.id.mg.
        editorCallback.notifyChanged(R.id.mg, extra);
    }

    public final void replaceFragment(Fragment tabFragment, String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Tagged with the passed tag, which the show methods and updateBorderState look up later.
        transaction.replace(R.id.xa, tabFragment, tag);
        transaction.commit();
    }

    public void showBorderTab() {
        // The overlay is removed even when the border tab is already showing and nothing is
        // replaced.
        removeOverlayFragment();

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TextBorderFragment.TAG);
        if (fragment == null) {
            AnalyticsLogger.logEvent("ImageEdit", "text_border");
            replaceFragment(TextBorderFragment.newInstance(this.editorCallback), TextBorderFragment.TAG);
        }
    }

    public void showStyleTab() {
        removeOverlayFragment();

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TextStyleFragment.TAG);
        if (fragment == null) {
            AnalyticsLogger.logEvent("ImageEdit", "text_style");
            replaceFragment(TextStyleFragment.newInstance(this.editorCallback), TextStyleFragment.TAG);
        }
    }

    @Override
    public void updateBorderState(boolean enabled) {
        // Does nothing while the border tab has not been created or has been replaced by another
        // tab.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TextBorderFragment.TAG);
        if (fragment instanceof TextBorderFragment) {
            ((TextBorderFragment) fragment).onPurUpdate(enabled);
        }
    }

    @Override
    public void onDestroyView() {
        removeOverlayFragment();
        super.onDestroyView();
    }

    @Override
    public void onStatus(int stateId) {
        // The incoming stateId is ignored; status is always reported as R.id.mg.
        removeOverlayFragment();
        this.editorCallback.onStatus(R.id.mg);
    }

    public void setBorderEnabled(boolean enabled) {
        // Writes to the presenter's model, so it needs createPresenter to have run first.
        this.presenter.model.setBorderEnabled(enabled);
    }

    public void showControlTab() {
        removeOverlayFragment();
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(ControlFragment.TAG);
        if (fragment == null) {
            AnalyticsLogger.logEvent("ImageEdit", "text_control");
            // With ratio 6 and no size resource, ControlFragment applies applyItemSpacing(6f);
            // padding is 8 dp on each side, its content view is hidden, items are end-aligned and
            // height comes from a dimension resource.
            ControlFragment.ControlOptions options = new ControlFragment.ControlOptions();
            options.setControlRefId(R.id.mg);
            options.setControlView(this.controlView);
            options.setControlsVisible(false);
            options.setRatio(6.0f);
            options.setPaddingPx(ScreenUtils.dpToPx(8.0f));
            options.setHeightPx(ScreenUtils.dimenResToPx(R.dimen.bl));
            options.setAlignEnd(true);
            replaceFragment(ControlFragment.newInstance(options), ControlFragment.TAG);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The style fragment is placed before the tabs exist; the listener is added after them, so
        // the automatic selection of the first tab does not call showStyleTab again.
        showStyleTab();
        ((FragmentTextEditBinding) this.binding).segmentBinding.setPresenter(this.presenter);
        ((FragmentTextEditBinding) this.binding).segmentBinding.setModel(((TextEditPresenter) this.presenter).model);
        TabLayout tabLayout = ((FragmentTextEditBinding) this.binding).segmentBinding.tabLayout;
        TabLayout.Tab tabStyle = tabLayout.newTab();
        tabStyle.setTag(TextStyleFragment.TAG);
        tabStyle.setText(getString(R.string.b8));
        tabLayout.addTab(tabStyle);
        TabLayout.Tab tabBorder = tabLayout.newTab();
        tabBorder.setTag(TextBorderFragment.TAG);
        tabBorder.setText(getString(R.string.b3));
        tabLayout.addTab(tabBorder);
        TabLayout.Tab tabControl = tabLayout.newTab();
        tabControl.setTag(ControlFragment.TAG);
        tabControl.setText(getString(R.string.a5));
        tabLayout.addTab(tabControl);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // A first back press only closes an open overlay; with none open it reports status to the
        // callback, and the press is always consumed.
        if (!hasOverlayFragment()) {
            this.editorCallback.onStatus(R.id.mg);
        } else {
            removeOverlayFragment();
        }
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tag other than style or border, including null, opens the control tab.
        String tag = (String) tab.getTag();
        if (TextStyleFragment.TAG.equals(tag)) {
            showStyleTab();
        } else if (TextBorderFragment.TAG.equals(tag)) {
            showBorderTab();
        } else {
            showControlTab();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
