/*
 * Binds a presenter to a linear-layout container and a bubble seek bar. setPresenter, called
 * directly or through setVariable, stores the presenter and sets a dirty bit, and requestRebind
 * leads to executeBindings. executeBindings reads and clears the bits under the object's lock,
 * then attaches the listeners. The container gets a reusable click adapter that forwards to the
 * presenter, and the seek bar gets the presenter itself as its progress listener. dirtyFlags
 * starts with every bit set, and the constructor's invalidateAll narrows it to the full-rebind
 * bit, so the first pass attaches listeners.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.PhotoStickerPresenter;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class FragmentPhotoStickerDeeperBindingImpl extends FragmentPhotoStickerDeeperBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public PresenterClickListener clickListener;
    /**
     * Bit 0x2 means the presenter changed and bit 0x4 means everything must rebind. Every read and
     * write holds synchronized(this), so setters and executeBindings see one consistent value.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final BubbleSeekBar seekBar;

    public FragmentPhotoStickerDeeperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: slot 0 is the root container and slot 1 the seek bar, with no
        // included layouts and no views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentPhotoStickerDeeperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag(null);
        this.seekBar = (BubbleSeekBar) bindings[1];
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setEditorViewModel(TextStyleBuilder EditorViewModel) {
    }

    public void setPresenter(PhotoStickerPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 9 is the id that setVariable maps to the presenter, so observers of this binding are
        // told which variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 is accepted but its setter stores nothing, and id 9 sets the presenter. Any other
        // id returns false, telling the caller the variable was not taken.
        if (21 == variableId) {
            setEditorViewModel((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((PhotoStickerPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and triggers another pass, instead of having its change
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoStickerPresenter presenter = this.presenter;
        PresenterClickListener value = null;

        // 0x6 covers the presenter bit 0x2 and the full-rebind bit 0x4. For example, after
        // setPresenter the flags are 0x2, 0x2 & 0x6 is nonzero, and both listeners are reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null presenter, value stays null, so the container's click listener is
            // cleared and the seek bar is given null as its listener.
            if (presenter != null) {
                // One adapter is created lazily and reused for every later presenter;
                // withPresenter only swaps its target.
                if (this.clickListener == null) {
                    this.clickListener = new PresenterClickListener();
                }
                value = this.clickListener.withPresenter(presenter);
            }

            this.container.setOnClickListener(value);
            this.seekBar.setOnProgressChangedListener(presenter);
        }
    }
    // Listener Stub Implementations

    public static class PresenterClickListener implements android.view.View.OnClickListener {
        public PhotoStickerPresenter value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

        public PresenterClickListener withPresenter(PhotoStickerPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the click listener rather
            // than install one whose target is null.
            return value == null ? null : this;
        }
    }
}
