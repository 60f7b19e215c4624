/*
 * Builds a small view tree tagged the way a generated layout is, binds it through a hand-written
 * ViewDataBinding, and checks three things. First, mapBindings fills the slots and the root holds
 * the binding. Second, after setting a FrameBuilder, executePendingBindings writes its width and
 * enabled values, while later observable changes only mark the binding dirty until the main looper
 * runs. Third, a replaced builder's observables stop reaching the binding.
 */
package pro.capture.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.builder.FrameBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The data-binding runtime in stubs/: a binding written the way the project's Impls are (no project
 * binding compiles before its layout is in the build) maps a hand-built view tree by its tags and
 * ids, and a change of an observable of the project's FrameBuilder reaches the views on the main
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingRuntimeTest {

    /**
     * Found by mapBindings through viewsWithIds, which maps this id to slot 2.
     */
    private static final int CHECK_BOX_ID = 0x7f0a7001;

    private Activity activity;
    private LinearLayout root;
    private TextView widthText;
    private CheckBox enabledBox;

    @Before
    public void buildViews() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        root.setTag("layout/frame_test_0");
        // The row has neither tag nor id, so mapBindings walks through it without giving it a
        // slot.
        LinearLayout row = new LinearLayout(activity);
        widthText = new TextView(activity);
        widthText.setTag("binding_1");
        enabledBox = new CheckBox(activity);
        enabledBox.setId(CHECK_BOX_ID);
        row.addView(widthText);
        row.addView(enabledBox);
        root.addView(row);
        activity.setContentView(root);
    }

    @Test
    public void mapBindingsFillsTheSlotsByTagAndId() {
        FrameTestBinding binding = new FrameTestBinding(null, root);

        assertSame(root, binding.rootLayout);
        assertSame(widthText, binding.widthText);
        assertSame(enabledBox, binding.enabledBox);
        // the bound views lose their tags, and the root keeps the binding
        assertEquals(null, widthText.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void anObservableChangeInTheBuilderReachesItsView() {
        FrameTestBinding binding = new FrameTestBinding(null, root);
        // The setters return the builder, so calls chain.
        FrameBuilder builder = new FrameBuilder().setWidth(3);
        binding.setBuilder(builder);
        binding.executePendingBindings();
        assertEquals("3", widthText.getText().toString());
        assertFalse(enabledBox.isChecked());

        builder.setWidth(42).setEnabled(true);
        // the change only schedules the rebind
        assertTrue(binding.hasPendingBindings());
        assertEquals("3", widthText.getText().toString());
        // Running the posted rebind calls executeBindings with bits 0x1 and 0x2 set, updating both
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertEquals("42", widthText.getText().toString());
        assertTrue(enabledBox.isChecked());
    }

    @Test
    public void aReplacedBuilderIsNoLongerWatched() {
        FrameTestBinding binding = new FrameTestBinding(null, root);
        FrameBuilder first = new FrameBuilder().setWidth(1);
        binding.setBuilder(first);
        binding.executePendingBindings();
        FrameBuilder second = new FrameBuilder().setWidth(2);
        binding.setBuilder(second);
        binding.executePendingBindings();
        assertEquals("2", widthText.getText().toString());

        // The last rebind moved local field 0's listener from first.width to second.width, so this
        // change sets no dirty bit.
        first.setWidth(7);
        assertFalse(binding.hasPendingBindings());
        second.setWidth(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8", widthText.getText().toString());
    }

    /**
     * Slot 0 is the root ("layout/frame_test_0"), 1 the text ("binding_1") and 2 the check box,
     * found by its id. Local field 0 watches builder.width and 1 builder.enabled.
     */
    static class FrameTestBinding extends ViewDataBinding {
        /**
         * Maps a view id to its slot for views found by id rather than by tag.
         */
        static final SparseIntArray viewsWithIds = new SparseIntArray();
        static {
            viewsWithIds.put(CHECK_BOX_ID, 2);
        }
        final LinearLayout rootLayout;
        final TextView widthText;
        final CheckBox enabledBox;
        FrameBuilder builder;
        // 0x1 width, 0x2 enabled, 0x4 builder, 0x8 full rebind
        long dirtyFlags = -1L;

        FrameTestBinding(DataBindingComponent bindingComponent, View root) {
            // 3 is the slot count; the null means no included layouts.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
        }

        private FrameTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 2 local field ids: 0 for width, 1 for enabled, the same indices onFieldChange and
            // updateRegistration use.
            super(bindingComponent, root, 2);
            rootLayout = (LinearLayout) bindings[0];
            rootLayout.setTag(null);
            widthText = (TextView) bindings[1];
            // Bound views lose their tags; the check box has none to clear.
            widthText.setTag(null);
            enabledBox = (CheckBox) bindings[2];
            // Stores this binding on the root, which is what DataBindingUtil.getBinding(root)
            // returns.
            setRootTag(root);
            // Sets the full-rebind bit, so the first executePendingBindings writes every view.
            invalidateAll();
        }

        void setBuilder(FrameBuilder builder) {
            this.builder = builder;
            synchronized (this) {
                // Bit 0x4 is in both masks of executeBindings, so a new builder refreshes both
                // views and moves both registrations.
                dirtyFlags |= 0x4L;
            }
            // 1 is the variable id that setVariable also accepts.
            notifyPropertyChanged(1);
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            if (variableId == 1) {
                setBuilder((FrameBuilder) value);
                return true;
            }
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // An observable's own change arrives with fieldId 0; local ids above 1 belong to no
            // field here. Returning true makes the base class schedule a rebind rather than run
            // one.
            if (fieldId != 0 || localFieldId > 1) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }

        @Override
        protected void executeBindings() {
            long flags;
            synchronized (this) {
                // Flags are read and cleared under the lock, so a change arriving during execution
                // sets fresh bits for the next pass instead of being lost.
                flags = dirtyFlags;
                dirtyFlags = 0;
            }
            FrameBuilder builder = this.builder;
            // 0xd is width, builder and full rebind; after only builder.setWidth, flags are 0x1
            // and just this branch runs.
            if ((flags & 0xdL) != 0) {
                // Re-registering drops the listener on the previous observable; null clears it.
                updateRegistration(0, builder != null ? builder.width : null);
                // With no builder the text shows "0".
                int width = builder != null ? builder.width.get() : 0;
                TextViewBindingAdapter.setText(widthText, String.valueOf(width));
            }
            // 0xe is enabled, builder and full rebind; an enabled change alone sets 0x2 and runs
            // only this branch.
            if ((flags & 0xeL) != 0) {
                updateRegistration(1, builder != null ? builder.enabled : null);
                CompoundButtonBindingAdapter.setChecked(enabledBox, builder != null && builder.enabled.get());
            }
        }
    }
}
