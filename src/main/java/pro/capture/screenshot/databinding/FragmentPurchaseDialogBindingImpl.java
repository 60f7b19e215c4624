/*
 * Drives the purchase dialog from a settings view model. setViewModel registers the model in
 * observer slot 0, and property changes come back through onFieldChange into onChangeViewModel,
 * which sets one dirty bit per property. requestRebind then leads to executeBindings. That pass
 * snapshots and clears the bits under the lock, recomputes only the texts and visibilities whose
 * masks match, applies them to the views, and finally rebinds the included loading layout. Six
 * clickable views report through ClickCallback into onCallbackClick, which calls one model method
 * each. The constructor's invalidateAll forces the first full pass.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravolia.module.kernel.databinding.KnViewCircularLoadingBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import pro.capture.screenshot.binding.callback.ClickCallback;
import app.model.SettingsViewModel;

import app.ui.binding2.ViewBindingsKt;

/**
 * Acts as the handler for all six ClickCallback listeners, so each click reaches onCallbackClick
 * tagged with the id its callback was built with.
 */
public class FragmentPurchaseDialogBindingImpl extends FragmentPurchaseDialogBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new or wholly changed model, bits 0x2 through 0x800 each mark one observed
     * property, and 0x1000 marks a full rebind. The initial value has every bit set until the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Built once in the constructor and independent of the model, so they are attached only on a
     * full rebind.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final LinearLayout rootLayout;
    public final TextView closeText;
    public final TextView termsText;
    public final LinearLayout buttonContainer;
    public final MaterialButton purchaseButton;
    public final TextView subtitleText;
    public final FrameLayout loadingContainer;
    public final KnViewCircularLoadingBinding loadingView;
    public final LinearLayout priceContainer;
    public final FlexboxLayout featureList;
    public final FrameLayout adContainer;
    public final MaterialButton monthlyButton;
    public final TextView discountText;
    public final MaterialButton yearlyButton;
    public final MaterialButton lifetimeButton;

    static {
        // Seventeen binding slots; the view in slot 2 holds one included layout, whose binding
        // lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2
            , new String[] {"kn_view_circular_loading"}
            , new int[] {14}
            , new int[] {pro.capture.screenshot.pay.R.layout.d_});
        // These views are found by resource id rather than by binding tag. The first goes to slot
        // 15 and the second to slot 16, which the constructor passes up as the toolbar and the
        // scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.y6, 15);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.qr, 16);
    }

    public FragmentPurchaseDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentPurchaseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[16]
            , (Toolbar) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeText = (TextView) bindings[1];
        this.closeText.setTag(null);
        this.termsText = (TextView) bindings[10];
        this.termsText.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[11];
        this.buttonContainer.setTag(null);
        this.purchaseButton = (MaterialButton) bindings[12];
        this.purchaseButton.setTag(null);
        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.loadingView = (KnViewCircularLoadingBinding) bindings[14];
        // Makes the included loading binding a child of this one, which is what lets the child be
        // invalidated and rebound from here.
        setContainedBinding(this.loadingView);
        this.priceContainer = (LinearLayout) bindings[3];
        this.priceContainer.setTag(null);
        this.featureList = (FlexboxLayout) bindings[4];
        this.featureList.setTag(null);
        this.adContainer = (FrameLayout) bindings[5];
        this.adContainer.setTag(null);
        this.monthlyButton = (MaterialButton) bindings[6];
        this.monthlyButton.setTag(null);
        this.discountText = (TextView) bindings[7];
        this.discountText.setTag(null);
        this.yearlyButton = (MaterialButton) bindings[8];
        this.yearlyButton.setTag(null);
        this.lifetimeButton = (MaterialButton) bindings[9];
        this.lifetimeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback11 = new ClickCallback(this, 4);
        this.mCallback12 = new ClickCallback(this, 5);
        this.mCallback9 = new ClickCallback(this, 2);
        this.mCallback13 = new ClickCallback(this, 6);
        this.mCallback10 = new ClickCallback(this, 3);
        this.mCallback8 = new ClickCallback(this, 1);
        // Marks everything dirty, the included binding too, so the first pass sets the listeners
        // and every value derived from the model.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included loading layout observes with the same owner as this binding.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        // Moves observer slot 0 from the old model to the new one, so the new model's property
        // changes come back through onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 20 is the id that setVariable maps to this model.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    // Marks the dirty bit that belongs to the changed view model property.
    public final boolean onChangeViewModel(SettingsViewModel viewModel, int fieldId) {
        // fieldId 0 is the data-binding id for all properties, so it is treated like a new model
        // and sets 0x1. Every mask for a value derived from the model includes 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Returning false tells the runtime that this property change needs no rebind.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable 20 is accepted, and the cast throws ClassCastException if the object is
        // not a SettingsViewModel.
        if (20 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding also reports pending work when the included loading binding has some of
            // its own, even with this binding's flags clear.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, because the full-rebind bit alone selects
            // every block in executeBindings: each mask there contains 0x1000.
            dirtyFlags = 0x1000L;
        }
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so property changes made during this pass set new
            // bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every expression below works on the same model.
        SettingsViewModel viewModel = mViewModel;
        String viewModelTermsLabel = null;
        String viewModelSubtitleLabel = null;
        String monthlyPriceText = null;
        String discountLabel = null;
        String yearlyPriceText = null;
        String lifetimePriceText = null;
        // These are the defaults for a null model. Every boolean is false, which the blocks below
        // turn into GONE or hidden for the conditional views and VISIBLE for the price row and the
        // feature list.
        int subtitleVisibility = 0;
        int priceVisibility = 0;
        int buttonsVisibility = 0;
        int featuresVisibility = 0;
        int termsVisibility = 0;
        int loadingVisibility = 0;
        boolean adContainerActive = false;
        boolean yearlyActive = false;
        boolean lifetimeActive = false;

        // 0x1fff is the union of all the bits this binding sets. With none of them set, only the
        // included binding is rebound.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // The subtitle and the price row share bit 0x2 and swap places. A visible subtitle
            // makes the subtitle VISIBLE and the price row INVISIBLE, so the row keeps its space;
            // otherwise the subtitle is GONE and the price row VISIBLE.
            if ((dirtyFlags & 0x1003L) != 0) {
                boolean subtitleVisible = false;
                if (viewModel != null) {
                    subtitleVisible = viewModel.isSubtitleVisible();
                }
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (subtitleVisible) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                subtitleVisibility = subtitleVisible ? View.VISIBLE : View.GONE;
                priceVisibility = subtitleVisible ? View.INVISIBLE : View.VISIBLE;
            }
            // The terms and subtitle texts come from plain fields with no bit of their own, so
            // they refresh only on a new model or a full rebind (mask 0x1001).
            if ((dirtyFlags & 0x1001L) != 0) {
                if (viewModel != null) {
                    viewModelTermsLabel = viewModel.hint;
                    viewModelSubtitleLabel = viewModel.moreText;
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (viewModel != null) {
                    lifetimeActive = viewModel.isLifetimeActive();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    adContainerActive = viewModel.isAdContainerActive();
                }
            }
            // Bit 0x800: while loading, the included layout's root is VISIBLE; otherwise it is
            // GONE.
            if ((dirtyFlags & 0x1801L) != 0) {
                boolean loading = false;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                // If getYearlyPrice() returns 9.99, the label reads "$9.99 / " followed by the
                // resource string. Bit 0x40 alone recomputes it.
                yearlyPriceText = String.format("$%s / %s", viewModel != null ? viewModel.getYearlyPrice() : null,
                        yearlyButton.getResources().getString(pro.capture.screenshot.pay.R.string.dvi));
            }
            // Bit 0x4 swaps the purchase buttons and the feature list. Shown buttons are VISIBLE
            // with the list INVISIBLE; otherwise the buttons are GONE and the list VISIBLE.
            if ((dirtyFlags & 0x1005L) != 0) {
                boolean buttonsShown = false;
                if (viewModel != null) {
                    buttonsShown = viewModel.isButtonContainerVisible();
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (buttonsShown) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                featuresVisibility = buttonsShown ? View.INVISIBLE : View.VISIBLE;
                buttonsVisibility = buttonsShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                lifetimePriceText = String.format("$%s / %s", viewModel != null ? viewModel.getLifetimePrice() : null,
                        lifetimeButton.getResources().getString(pro.capture.screenshot.pay.R.string.e0t));
            }
            // Bit 0x400 switches the terms text between VISIBLE and GONE.
            if ((dirtyFlags & 0x1401L) != 0) {
                boolean termsShown = false;
                if (viewModel != null) {
                    termsShown = viewModel.isTermsVisible();
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (termsShown) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                termsVisibility = termsShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                monthlyPriceText = String.format("$%s / %s", viewModel != null ? viewModel.getMonthlyPrice() : null,
                        monthlyButton.getResources().getString(pro.capture.screenshot.pay.R.string.dxg));
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    yearlyActive = viewModel.isYearlyActive();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                // The doubled percent sign yields a literal one and \n breaks the line, so a value
                // of 30 gives "30%" above "OFF".
                discountLabel = String.format("%s%%\nOFF", viewModel != null ? viewModel.getDiscountPercent() : null);
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Runs only when 0x1000 is set, which the constructor's invalidateAll requests.
            this.closeText.setOnClickListener(mCallback8);
            this.termsText.setOnClickListener(mCallback12);
            this.purchaseButton.setOnClickListener(mCallback13);
            this.monthlyButton.setOnClickListener(mCallback9);
            this.yearlyButton.setOnClickListener(mCallback10);
            this.lifetimeButton.setOnClickListener(mCallback11);
        }
        // Each view is written only when its own mask matches. For example, a change to property 8
        // (bit 0x10) matches only 0x1011, so only the monthly button text is rewritten.
        if ((dirtyFlags & 0x1001L) != 0) {
            TextViewBindingAdapter.setText(this.termsText, viewModelTermsLabel);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleLabel);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.termsText.setVisibility(termsVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.buttonContainer.setVisibility(buttonsVisibility);
            this.featureList.setVisibility(featuresVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
            this.priceContainer.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Visibility is set on the included layout's root view, not on the container in slot
            // 2.
            this.loadingView.getRoot().setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // The ad container is shown while property bit 0x8 is set, and gone otherwise.
            ViewBindingsKt.setVisible(this.adContainer, adContainerActive);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.monthlyButton, monthlyPriceText);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, discountLabel);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.yearlyButton, yearlyPriceText);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // The yearly and lifetime buttons follow bits 0x80 and 0x200 through the boolean
            // setVisible helper.
            ViewBindingsKt.setVisible(this.yearlyButton, yearlyActive);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.lifetimeButton, lifetimePriceText);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            ViewBindingsKt.setVisible(this.lifetimeButton, lifetimeActive);
        }
        // Runs the included loading binding's own pending work after this binding's views are set.
        executeBindingsOn(loadingView);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Ids not handled below are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SettingsViewModel viewModel = mViewModel;
                // With no model set, a click on the close text does nothing; the other cases
                // follow the same rule.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTap();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDrag();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRelease();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                SettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onScroll();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                SettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSwipe();
                }
                break;
            }
            default:
                break;
        }
    }
}
