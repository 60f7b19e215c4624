/*
 * Binds the main function card. The constructor picks eight views out of the inflated tree, and
 * each later rebind makes the current MainActivityPresenter the click listener of three of them.
 * Setters and invalidateAll only mark bits in dirtyFlags and schedule a rebind. executeBindings
 * later copies and clears those bits and applies only the parts they select. The item variable is
 * accepted but never changes any view.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public class SegmentMainFuncBindingImpl extends SegmentMainFuncBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        final SparseIntArray sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 of the bindings array are filled by looking up these ids; the lower slots
        // are found through binding tags in the layout.
        sViewsWithIds.put(R.id.zg, 4);
        sViewsWithIds.put(R.id.ve, 5);
        sViewsWithIds.put(R.id.vi, 6);
        sViewsWithIds.put(R.id.mi, 7);
        viewsWithIds = sViewsWithIds;
    }
    public final CardView cardView;

    public SegmentMainFuncBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 is the size of the bindings array, one slot per bound view, indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public SegmentMainFuncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (IconicsImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[4]
            , (IconicsImageView) bindings[1]
            );
        // Clearing these tags removes the binding markers the layout put on the views, so none of
        // them keeps one after setup.
        this.firstButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them: a pending presenter bit
                // is covered, because 0x4 alone passes the 0x6 test in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout has no such variable;
        // a value of the wrong class fails the cast with a ClassCastException.
        if (21 == variableId) {
            setItem((ShareOptionsBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((MainActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // This layout does not use the item.
    public void setItem(ShareOptionsBuilder Item) {
    }
    public void setPresenter(MainActivityPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that property 9 changed, and the views are updated
        // only when the requested rebind runs, not here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that setters running during this pass set
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivityPresenter presenter = this.presenter;
        // 0x6 means presenter or full rebind. For example, after setPresenter the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so the listeners are set; a null presenter clears all three.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setOnClickListener(presenter);
            this.container.setOnClickListener(presenter);
            this.secondButton.setOnClickListener(presenter);
        }
    }
    // dirty bits: 0x2 presenter, 0x4 full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
