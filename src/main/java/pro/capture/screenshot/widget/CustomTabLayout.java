/*
 * A TabLayout that records a click on any tab view it creates, so a caller can tell a tap apart
 * from a selection made in code. consumeTabClick reads the flag and clears it.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout implements View.OnClickListener {

    public boolean tabClicked;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TabLayout.Tab newTab() {
        TabLayout.Tab tab = super.newTab();
        // Every tab made through newTab reports its clicks to this layout's onClick.
        tab.view.setOnClickListener(this);
        return tab;
    }

    /**
     * Returns true at most once per click, because reading the flag also resets it.
     */
    public boolean consumeTabClick() {
        boolean clicked = tabClicked;
        tabClicked = false;
        return clicked;
    }

    @Override
    public void onClick(View v) {
        tabClicked = true;
    }
}
