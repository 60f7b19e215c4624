package com.bravolia.module.kernel.widget.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation with the settings the main screen uses: no shifting animation, icon and text
 * sizes in dp and sp, selection by index, and a pager kept in step with the selected item.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    private float textSize;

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
     * Without animation every item keeps its label, and the selected one neither grows nor moves.
     */
    public void enableAnimation(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_AUTO : LABEL_VISIBILITY_LABELED);
        setItemHorizontalTranslationEnabled(enable);
        if (!enable && textSize > 0) {
            setTextSize(textSize);
        }
    }

    /**
     * Icons are square; the larger of the two sizes is used.
     */
    public void setIconSize(float widthDp, float heightDp) {
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Math.max(widthDp, heightDp), getResources().getDisplayMetrics()));
    }

    /**
     * The same size for the labels of selected and unselected items.
     */
    public void setTextSize(float sp) {
        textSize = sp;
        View menuView = (View) getMenuView();
        if (menuView instanceof ViewGroup) {
            ViewGroup items = (ViewGroup) menuView;
            for (int i = 0; i < items.getChildCount(); i++) {
                setLabelSize(items.getChildAt(i), com.google.android.material.R.id.navigation_bar_item_small_label_view, sp);
                setLabelSize(items.getChildAt(i), com.google.android.material.R.id.navigation_bar_item_large_label_view, sp);
            }
        }
    }

    private static void setLabelSize(View item, int labelId, float sp) {
        View label = item.findViewById(labelId);
        if (label instanceof TextView) {
            ((TextView) label).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /**
     * Selects the item at index; out-of-range indexes are ignored.
     */
    public void setCurrentItem(int index) {
        Menu menu = getMenu();
        if (index >= 0 && index < menu.size()) {
            setSelectedItemId(menu.getItem(index).getItemId());
        }
    }

    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == getSelectedItemId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Item i shows page i: selecting an item turns the pager, and turning the pager selects the
     * item.
     */
    public void setupWithViewPager(final ViewPager viewPager, final boolean smoothScroll) {
        setOnItemSelectedListener(item -> {
            Menu menu = getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    if (viewPager.getCurrentItem() != i) {
                        viewPager.setCurrentItem(i, smoothScroll);
                    }
                    return true;
                }
            }
            return false;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getCurrentItem() != position) {
                    setCurrentItem(position);
                }
            }
        });
    }
}
