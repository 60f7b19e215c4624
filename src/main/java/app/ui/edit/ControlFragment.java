/*
 * Hosts a horizontal control and configures it once in onViewCreated from a ControlOptions object
 * handed over by newInstance. Options use sentinel defaults (0 for size resource, padding and
 * reference id, -1 for ratio and height, null for the control view), and only non-default values
 * are applied. No presenter is created. The options live only in a field, so a recreated fragment
 * has null options and keeps its layout defaults.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import app.misc.AppMiscUtil;
import app.ui.callback.RangeCallback;

import pro.capture.screenshot.databinding.FragmentControlBinding;
import pro.capture.screenshot.mvp.presenter.BasePresenter;

public class ControlFragment extends BaseBindingFragment<FragmentControlBinding, BasePresenter> {
    public static final String TAG = AppMiscUtil.getClassName(ControlFragment.class);
    public ControlOptions options;

    /**
     * Fluent setters return this so calls can be chained, while the static getters take the
     * instance as an argument; sizeResId has no setter here, so it keeps 0 unless the field is
     * assigned directly.
     */
    public static class ControlOptions {
        public int sizeResId = 0;
        public float ratio = -1.0f;
        public int heightPx = -1;
        public int paddingPx = 0;
        public boolean alignStart = false;
        public boolean alignEnd = false;
        public boolean controlsVisible = true;
        /**
         * Left at Java's default 0, which onViewCreated treats as unset.
         */
        public int controlRefId;
        public RangeCallback controlView = null;

        public static int getPaddingPx(ControlOptions options) {
            return options.paddingPx;
        }

        public static int getHeightPx(ControlOptions options) {
            return options.heightPx;
        }

        public static boolean isAlignStart(ControlOptions options) {
            return options.alignStart;
        }

        public static boolean isAlignEnd(ControlOptions options) {
            return options.alignEnd;
        }

        public static int getSizeResId(ControlOptions options) {
            return options.sizeResId;
        }

        public static float getRatio(ControlOptions options) {
            return options.ratio;
        }

        public static int getControlRefId(ControlOptions options) {
            return options.controlRefId;
        }

        public static RangeCallback getControlView(ControlOptions options) {
            return options.controlView;
        }

        public static boolean isControlsVisible(ControlOptions options) {
            return options.controlsVisible;
        }

        public ControlOptions setControlRefId(int controlRefId) {
            this.controlRefId = controlRefId;
            return this;
        }

        public ControlOptions setControlView(RangeCallback controlView) {
            this.controlView = controlView;
            return this;
        }

        public ControlOptions setHeightPx(int heightPx) {
            this.heightPx = heightPx;
            return this;
        }

        public ControlOptions setPaddingPx(int paddingPx) {
            this.paddingPx = paddingPx;
            return this;
        }

        public ControlOptions setAlignStart(boolean alignStart) {
            this.alignStart = alignStart;
            return this;
        }

        public ControlOptions setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public ControlOptions setControlsVisible(boolean visible) {
            this.controlsVisible = visible;
            return this;
        }

        public ControlOptions setAlignEnd(boolean alignEnd) {
            this.alignEnd = alignEnd;
            return this;
        }
    }

    public static ControlFragment newInstance(ControlOptions options) {
        ControlFragment fragment = new ControlFragment();
        fragment.options = options;
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all setup happens directly on the binding.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null options leave every control setting at its layout default.
        if (this.options != null) {
            // Padding is applied only to the left and right, with zero top and bottom.
            if (ControlOptions.getPaddingPx(this.options) > 0) {
                ((FragmentControlBinding) this.binding).horizontalControl.setPadding(ControlOptions.getPaddingPx(this.options), 0, ControlOptions.getPaddingPx(this.options), 0);
            }
            // Overrides the root view's height; because -1 is the sentinel, passing MATCH_PARENT
            // (also -1) leaves the height untouched.
            if (ControlOptions.getHeightPx(this.options) != -1) {
                view.getLayoutParams().height = ControlOptions.getHeightPx(this.options);
            }
            // Start and end alignment are independent checks, so both can be applied.
            if (ControlOptions.isAlignStart(this.options)) {
                ((FragmentControlBinding) this.binding).horizontalControl.insertFirstItem();
            }
            if (ControlOptions.isAlignEnd(this.options)) {
                ((FragmentControlBinding) this.binding).horizontalControl.appendItems();
            }
            // A size resource wins over a ratio; the ratio is used only when sizeResId is 0. For
            // example, TextEditFragment sets ratio 6 and no resource, so applyItemSpacing(6f)
            // runs.
            if (ControlOptions.getSizeResId(this.options) != 0) {
                ((FragmentControlBinding) this.binding).horizontalControl.setItemPadding(ControlOptions.getSizeResId(this.options));
            } else if (ControlOptions.getRatio(this.options) != -1.0f) {
                ((FragmentControlBinding) this.binding).horizontalControl.applyItemSpacing(ControlOptions.getRatio(this.options));
            }
            if (ControlOptions.getControlRefId(this.options) != 0) {
                ((FragmentControlBinding) this.binding).horizontalControl.setControlRefId(ControlOptions.getControlRefId(this.options));
            }
            if (ControlOptions.getControlView(this.options) != null) {
                ((FragmentControlBinding) this.binding).horizontalControl.setControlView(ControlOptions.getControlView(this.options));
            }
            // Visibility 8 is View.GONE, so the content view also takes no layout space.
            if (!ControlOptions.isControlsVisible(this.options)) {
                ((FragmentControlBinding) this.binding).contentView.setVisibility(8);
            }
        }
    }
}
