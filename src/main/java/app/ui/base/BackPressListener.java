/*
 * Back-press hook for fragments; BaseFragment's default returns false.
 */
package app.ui.base;

public interface BackPressListener {
    boolean onBackPressed();
}
