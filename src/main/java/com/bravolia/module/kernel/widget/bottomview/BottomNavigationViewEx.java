/*
 * Adds helpers to the Material bottom navigation: label and animation modes, icon and text sizes
 * in dp and sp, index-based selection, and two-way syncing with a ViewPager. Index lookups compare
 * menu items by identity and return -1 when none matches; setCurrentItem ignores out-of-range
 * indices. setupWithViewPager keeps the pager and its page listener in fields, so a later call, or
 * a call with null, first detaches the old listener. Each of the two listeners checks the other
 * side's current index before moving it, so one selection does not bounce back.
 */
package com.bravolia.module.kernel.widget.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation with fixed labels, sizes given in dp/sp, and pages of a ViewPager: selecting an
 * item shows its page (the item's index is the page's index), and turning the page selects the
 * item.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageListener;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Without animation every label always shows, items do not shift, and the selected label is
     * not enlarged.
     */
    public void enableAnimation(boolean enable) {
        if (enable) {
            setLabelVisibilityMode(LABEL_VISIBILITY_AUTO);
            setItemHorizontalTranslationEnabled(true);
        } else {
            setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);
            setItemHorizontalTranslationEnabled(false);
            // Copies the current inactive appearance resource to the active one, so the selected
            // label is drawn the same; a later change to the inactive appearance is not copied.
            setItemTextAppearanceActive(getItemTextAppearanceInactive());
        }
    }

    /**
     * Icons are square: the larger side is used.
     */
    public void setIconSize(float widthDp, float heightDp) {
        // e.g. 24×30 dp uses 30 dp, which is 90 px at density 3; the cast truncates any fraction.
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Math.max(widthDp, heightDp), getResources().getDisplayMetrics()));
    }

    /**
     * Sets the label size of the current items, selected or not.
     */
    public void setTextSize(float sp) {
        View menuView = (View) getMenuView();
        setTextSize(menuView, sp);
    }

    public static void setTextSize(View view, float sp) {
        // Walks the whole subtree: every TextView found is resized, whatever its role, and views
        // that are neither TextView nor ViewGroup are skipped.
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextSize(group.getChildAt(i), sp);
            }
        }
    }

    public int getItemIndex(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Identity comparison: an item from another menu, or null, gives -1.
            if (menu.getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrentItem(int index) {
        Menu menu = getMenu();
        // e.g. index 3 in a three-item menu does nothing, with no error.
        if (index >= 0 && index < menu.size()) {
            setSelectedItemId(menu.getItem(index).getItemId());
        }
    }

    public int getCurrentItem() {
        // findItem gives null when no item has the selected id, and getItemIndex then returns -1.
        return getItemIndex(getMenu().findItem(getSelectedItemId()));
    }

    public void setupWithViewPager(ViewPager pager, boolean smoothScroll) {
        // Detaches the earlier pager's listener so the old pager no longer moves this view.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            pageListener = null;
            setOnItemSelectedListener(null);
            return;
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem fires the item listener, which moves the pager only when its page
                // differs, so this guard and that one keep the two sides from calling each other
                // again.
                if (getCurrentItem() != position) {
                    setCurrentItem(position);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        setOnItemSelectedListener(item -> {
            int index = getItemIndex(item);
            // The lambda reads the viewPager field, which equals pager until the next setup
            // replaces this listener anyway; smoothScroll is fixed by this call.
            if (index >= 0 && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index, smoothScroll);
            }
            // Returning true marks the item as selected, even when it is not in the menu.
            return true;
        });
    }
}
