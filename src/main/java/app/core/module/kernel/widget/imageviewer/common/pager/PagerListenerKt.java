package app.core.module.kernel.widget.imageviewer.common.pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Adds a page change listener built from the given callbacks to the pager; a null callback is
 * skipped.
 */
public final class PagerListenerKt {

    private PagerListenerKt() {
    }

    /**
     * Default-argument form: bit 1 drops onPageScrolled, bit 2 onPageSelected and bit 4
     * onPageScrollStateChanged; marker is ignored. Returns the listener that was added.
     */
    public static ViewPager.OnPageChangeListener addPageChangeListener(ViewPager pager,
            Function3 onPageScrolled, Function1 onPageSelected, Function1 onPageScrollStateChanged,
            int mask, Object marker) {
        final Function3 scrolled = (mask & 1) != 0 ? null : onPageScrolled;
        final Function1 selected = (mask & 2) != 0 ? null : onPageSelected;
        final Function1 stateChanged = (mask & 4) != 0 ? null : onPageScrollStateChanged;
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (scrolled != null) {
                    scrolled.invoke(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (selected != null) {
                    selected.invoke(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (stateChanged != null) {
                    stateChanged.invoke(state);
                }
            }
        };
        pager.addOnPageChangeListener(listener);
        return listener;
    }
}
