/*
 * Adapts a one-argument Kotlin function to MultiTouchViewPager's scroll-state updates: invoke
 * unboxes the Integer state, passes it to setIdleState on the pager held as receiver, and returns
 * Unit.
 */
package com.bravolia.module.kernel.widget.imageviewer.common.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScrollStateListener extends FunctionReferenceImpl implements Function1 {

    public ScrollStateListener(Object receiver) {
        super(1, receiver, MultiTouchViewPager.class, "onPageScrollStateChanged", "onPageScrollStateChanged(I)V", 0);
    }

    @Override
    public Object invoke(Object state) {
        // Any argument that is not an Integer throws ClassCastException here.
        onScrollStateChanged(((Integer) state).intValue());
        return Unit.INSTANCE;
    }

    public final void onScrollStateChanged(int state) {
        ((MultiTouchViewPager) receiver).setIdleState(state);
    }
}
