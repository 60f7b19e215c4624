/*
 * Backs a settings or purchase row for data binding and passes every gesture callback to a wrapped
 * delegate. Each setter stores its field and then calls notifyPropertyChanged with a fixed id, so
 * bound views re-read the value. The alias getters at the end read the same fields under other
 * names. A single setter therefore updates both a settings row and a purchase layout bound to this
 * model.
 */
package app.model;

import androidx.databinding.BaseObservable;

import app.ui.callback.GestureCallback;
import app.util.ResUtils;

import pro.capture.screenshot.pay.R;

public class SettingsViewModel extends BaseObservable implements GestureCallback {

    /**
     * Each gesture method calls straight through to this delegate, so a null delegate fails with a
     * NullPointerException on the first gesture.
     */
    public final GestureCallback delegate;

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onTap() {
        delegate.onTap();
    }

    @Override
    public void onPress() {
        delegate.onPress();
    }

    @Override
    public void onRelease() {
        delegate.onRelease();
    }

    @Override
    public void onDrag() {
        delegate.onDrag();
    }

    @Override
    public void onScroll() {
        delegate.onScroll();
    }

    @Override
    public void onSwipe() {
        delegate.onSwipe();
    }

    /**
     * These fields are public, but assigning them directly skips notifyPropertyChanged, so bound
     * views refresh only when a setter is used.
     */
    public String title;
    public String subtitle;
    public String summary;
    public String caption;
    public boolean checked;
    public boolean showDivider = true;
    public boolean selected;
    public boolean canEdit = true;
    public boolean pinned;
    public boolean locked;
    public boolean enabled = true;

    public String hint;

    /**
     * Built once at construction from string resources with " >" appended, and never updated
     * afterwards.
     */
    public String moreText = ResUtils.getString(R.string.dy4, R.string.ba) + " >";

    public SettingsViewModel(GestureCallback delegate) {
        this.delegate = delegate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter notifies only its own id, so a view bound to another property is not refreshed
     * by this call.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(23);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(7);
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(8);
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String unit) {
        this.caption = unit;
        notifyPropertyChanged(22);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(14);
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        notifyPropertyChanged(13);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(10);
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyPropertyChanged(15);
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
        notifyPropertyChanged(16);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyPropertyChanged(17);
    }

    /**
     * This is the only place that notifies for enabled; isLifetimeActive reads the same field.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(18);
    }

    /**
     * The same properties under the names the purchase dialog's binding reads; each pairs with the
     * setter that notifies the property id the binding watches for it.
     */
    public boolean isSubtitleVisible() {
        // For example, setPinned(true) stores true, notifies id 16, and makes isSubtitleVisible
        // return true.
        return isPinned();
    }

    public boolean isButtonContainerVisible() {
        return isSelected();
    }

    public boolean isAdContainerActive() {
        return isShowDivider();
    }

    public String getMonthlyPrice() {
        return getSummary();
    }

    public String getDiscountPercent() {
        return getCaption();
    }

    public String getYearlyPrice() {
        return getSubtitle();
    }

    public boolean isYearlyActive() {
        return isCanEdit();
    }

    public String getLifetimePrice() {
        return getTitle();
    }

    public boolean isLifetimeActive() {
        return isEnabled();
    }

    public boolean isTermsVisible() {
        return isLocked();
    }

    /**
     * Reads checked, so setChecked is what turns the loading state on or off.
     */
    public boolean isLoading() {
        return isChecked();
    }

}
