/*
 * Keeps a text view and a seek bar in step with a TextStyleBuilder and forwards user input to a
 * TextSizePresenter. Setters and observable callbacks only set bits in dirtyFlags and ask for a
 * rebind. executeBindings later reads and clears those bits and updates only the views whose
 * inputs changed. The style's textSize observable is registered as local field 0, so its changes
 * come back through onFieldChange and onChangeValue as bit 0x1. Clicks on the root layout reach
 * the presenter through a reused PresenterClickListener, and the seek bar reports progress changes
 * to the presenter directly.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.TextSizePresenter;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class FragmentTextSizeBindingImpl extends FragmentTextSizeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FlexboxLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    public PresenterClickListener clickListener;
    /**
     * Starts at -1, but the constructor's call to invalidateAll replaces it with the
     * initial-binding bit 0x8 before any binding pass runs.
     */
    public long dirtyFlags = -1;

    public FragmentTextSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array: index 0 is the root,
        // 1 the text view and 2 the seek bar, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentTextSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one slot for the textSize observable that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (BubbleSeekBar) bindings[2]
            );
        this.mboundView0 = (FlexboxLayout) bindings[0];
        // Clears the tags that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass also applies the fixed 8 to 35 range to the
        // seek bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits. 0x8 alone still matches both
                // masks in executeBindings (0xb and 0xc), so every view is refreshed.
                dirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, so any other id falls through to false
                // and triggers no rebind.
                return onChangeValue((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeValue(ObservableInt ValueObj, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks only the size value dirty. The true result tells the base
                    // class to schedule a rebind.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21: textStyle, 9: presenter
        if (21 == variableId) {
            setTextStyle((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((TextSizePresenter) variable);
        }
        else {
            // Unknown ids leave the flags untouched and return false, so the caller can tell this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextStyle(@Nullable TextStyleBuilder TextStyle) {
        this.mTextStyle = TextStyle;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read and re-register the size observable of the new
            // style. The listeners, guarded by mask 0xc, are left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TextSizePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 refreshes only the click and progress listeners through mask 0xc.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt TextStyleSize = null;
        int ValueObjGet = 0;
        java.lang.String mboundView1AndroidStringRSS = null;
        TextSizePresenter Presenter = mPresenter;
        TextStyleBuilder TextStyle = mTextStyle;
        PresenterClickListener presenterClickListener = null;

        // Mask 0xb joins the size, style and initial-binding bits. After setTextStyle alone the
        // flags are 0x2: 0x2 & 0xb is 0x2, so this branch runs, while 0x2 & 0xc is 0, so the
        // listener branch does not.
        if ((dirtyFlags & 0xbL) != 0) {



                if (TextStyle != null) {
                    // read TextStyle.size
                    TextStyleSize = TextStyle.textSize;
                }
                // A null style passes null here, which drops the earlier registration, so the old
                // style's size stops triggering rebinds.
                updateRegistration(0, TextStyleSize);


                if (TextStyleSize != null) {
                    // read TextStyle.size.get()
                    ValueObjGet = TextStyleSize.get();
                }


                // read String.valueOf(TextStyle.size.get())
                mboundView1AndroidStringRSS = java.lang.String.valueOf(ValueObjGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (Presenter != null) {
                    if (clickListener == null) {
                        clickListener = new PresenterClickListener();
                    }
                    // Reached only with a non-null presenter. When the presenter is null the local
                    // stays null, and the root's click listener is cleared below.
                    presenterClickListener = clickListener.bind(Presenter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(presenterClickListener);
            // The presenter itself is the progress listener, so a null presenter removes it.
            this.seekBar.setOnProgressChangedListener(Presenter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringRSS);
            // The same integer drives both the displayed text and the seek bar position.
            this.seekBar.setProgress(ValueObjGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // No variable feeds the range, so it is applied only on the initial binding.
            this.seekBar.setMin((float) 8);
            this.seekBar.setMax((float) 35);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. The binding keeps one listener instance and
         * rebinds it whenever the presenter changes.
         */
        public TextSizePresenter value;
        public PresenterClickListener bind(TextSizePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Hands every click on the root layout, with the clicked view, to the presenter's own
        // onClick.
        this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): textStyle.size
        flag 1 (0x2L): textStyle
        flag 2 (0x4L): presenter
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
