/*
 * Immutable value recording whether the status bar and the navigation bar are hidden, with
 * equality, hashing and text form based on both flags.
 */
package app.screenshot.model;

public final class ScreenDecorStatus {

    public final boolean isStatusBarHidden;
    public final boolean isNavBarHidden;

    public ScreenDecorStatus(boolean statusBarHidden, boolean navBarHidden) {
        this.isStatusBarHidden = statusBarHidden;
        this.isNavBarHidden = navBarHidden;
    }


    public final boolean isNavBarHidden() {
        return this.isNavBarHidden;
    }

    public final boolean isStatusBarHidden() {
        return this.isStatusBarHidden;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenDecorStatus)) {
            return false;
        }
        ScreenDecorStatus screenDecorStatus = (ScreenDecorStatus) other;
        if (this.isStatusBarHidden == screenDecorStatus.isStatusBarHidden && this.isNavBarHidden == screenDecorStatus.isNavBarHidden) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, giving four distinct codes: both hidden 32, status bar only
        // 31, navigation bar only 1, neither 0.
        return ((this.isStatusBarHidden ? 1 : 0) * 31) + (this.isNavBarHidden ? 1 : 0);
    }

    @Override
    public String toString() {
        // The labels read isStatusBarHide and isNavBarHide rather than the field names.
        return "ScreenDecorStatus(isStatusBarHide=" + this.isStatusBarHidden + ", isNavBarHide=" + this.isNavBarHidden + ")";
    }
}
