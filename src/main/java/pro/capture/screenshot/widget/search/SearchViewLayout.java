package pro.capture.screenshot.widget.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.pay.R;

/**
 * Search bar with two states. Collapsed, it is a card showing the hint; a tap expands it. Expanded,
 * it shows the input row (back, text, go, help and menu buttons) over its content fragment, fills
 * the height it is given, and hides the attached toolbar. Back first leaves the input, then
 * collapses.
 */
public class SearchViewLayout extends LinearLayout {

    /**
     * What the expanded bar reports: a query (typed text, sent by the go button or the keyboard's
     * action), and clicks on its help and menu buttons.
     */
    public interface Callback {
        void onSearchQuery(String query);

        void onSearchIconClick(View view);

        void showMenu(View view);
    }

    public interface OnToggleAnimationListener {
        /**
         * @param expanding true when the bar starts to expand, false when it starts to collapse
         */
        void onToggleStart(boolean expanding);

        /**
         * @param expanded the state the bar has reached
         */
        void onToggleEnd(boolean expanded);
    }

    public static final long TOGGLE_DURATION = 200L;

    public View collapsedView;
    public TextView collapsedText;
    public View expandedView;
    public EditText inputView;
    public View contentView;
    public Toolbar toolbar;

    public boolean expanded;
    public Callback callback;
    public OnToggleAnimationListener toggleListener;

    public SearchViewLayout(Context context) {
        this(context, null);
    }

    public SearchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        collapsedView = findViewById(R.id.s7);
        collapsedText = findViewById(R.id.s8);
        inputView = findViewById(R.id.se);
        contentView = findViewById(R.id.sd);
        // The expanded bar is the child that holds the input.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != collapsedView && inputView != null && isAncestor(child, inputView)) {
                expandedView = child;
            }
        }

        IconicsImageView back = findViewById(R.id.sb);
        IconicsImageView help = findViewById(R.id.sf);
        IconicsImageView menu = findViewById(R.id.sg);
        if (back != null) {
            back.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_arrow_back));
            back.setOnClickListener(v -> collapse());
        }
        if (help != null) {
            help.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_help_outline));
            help.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onSearchIconClick(v);
                }
            });
        }
        if (menu != null) {
            menu.setIcon(new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_more_vert));
            menu.setOnClickListener(v -> {
                if (callback != null) {
                    callback.showMenu(v);
                }
            });
        }
        View go = findViewById(R.id.si);
        if (go != null) {
            go.setOnClickListener(v -> submit());
        }
        if (inputView != null) {
            inputView.setSingleLine(true);
            inputView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            inputView.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId != EditorInfo.IME_NULL
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submit();
                    return true;
                }
                return false;
            });
        }
        if (collapsedView != null) {
            collapsedView.setOnClickListener(v -> expand(true));
        }
        applyState();
    }

    public static boolean isAncestor(View ancestor, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    public void setSearchListener(Callback callback) {
        this.callback = callback;
    }

    public void setOnToggleAnimationListener(OnToggleAnimationListener listener) {
        this.toggleListener = listener;
    }

    /**
     * Puts the fragment in the bar's content frame, where it shows while the bar is expanded.
     */
    public void setContentFragment(FragmentActivity activity, Fragment fragment) {
        if (contentView == null) {
            throw new IllegalStateException("The search bar has no content frame");
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(contentView.getId(), fragment)
                .commit();
    }

    /**
     * The toolbar gives way to the expanded bar, which has its own back button.
     */
    public void attachToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        applyState();
    }

    public void setHint(String hint) {
        if (collapsedText != null) {
            collapsedText.setText(hint);
        }
        if (inputView != null) {
            inputView.setHint(hint);
        }
    }

    /**
     * Shows text in the input, e.g. the address of the page being loaded.
     */
    public void setExpandedText(String text) {
        if (inputView != null) {
            inputView.setText(text);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * @return whether the input is being typed in
     */
    public boolean isSearchShown() {
        return expanded && inputView != null && inputView.hasFocus();
    }

    public void expand(boolean requestFocus) {
        if (!expanded) {
            expanded = true;
            toggle(true);
        }
        if (requestFocus && inputView != null) {
            inputView.requestFocus();
            inputView.selectAll();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        hideSearch();
        expanded = false;
        toggle(false);
    }

    /**
     * Leaves the input: the keyboard closes, the bar stays expanded.
     */
    public void hideSearch() {
        if (inputView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
        inputView.clearFocus();
    }

    public final void submit() {
        String query = inputView != null && inputView.getText() != null ? inputView.getText().toString().trim() : "";
        hideSearch();
        if (callback != null && !TextUtils.isEmpty(query)) {
            callback.onSearchQuery(query);
        }
    }

    public final void toggle(final boolean expanding) {
        if (toggleListener != null) {
            toggleListener.onToggleStart(expanding);
        }
        applyState();
        View shown = expanding ? expandedView : collapsedView;
        if (shown == null) {
            endToggle(expanding);
            return;
        }
        shown.setAlpha(0f);
        shown.animate().alpha(1f).setDuration(TOGGLE_DURATION)
                .withEndAction(() -> endToggle(expanding))
                .start();
    }

    public final void endToggle(boolean expanding) {
        if (toggleListener != null) {
            toggleListener.onToggleEnd(expanding);
        }
    }

    /**
     * Shows the views of the current state; expanded, the bar takes all the height it is given.
     */
    public final void applyState() {
        if (collapsedView != null) {
            collapsedView.setVisibility(expanded ? GONE : VISIBLE);
        }
        if (expandedView != null) {
            expandedView.setVisibility(expanded ? VISIBLE : GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(expanded ? VISIBLE : GONE);
        }
        if (toolbar != null) {
            toolbar.setVisibility(expanded ? GONE : VISIBLE);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            int height = expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (params.height != height) {
                params.height = height;
                setLayoutParams(params);
            }
        }
    }
}
