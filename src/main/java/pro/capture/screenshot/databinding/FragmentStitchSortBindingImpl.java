/*
 * Connects a sort screen's layout to a StitchSortPresenter. Its two icon views forward clicks to
 * the presenter, and the recycler view is only looked up, not bound. setPresenter() marks bit 0x2
 * and schedules a rebind. executeBindings() then takes and clears the pending bits under the
 * object lock and, when the presenter or full-rebind bit is set, puts one shared click listener on
 * both icons. The constructor ends with invalidateAll() so that the first pass attaches the
 * listener.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import androidx.databinding.DataBindingComponent;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.StitchSortPresenter;

public class FragmentStitchSortBindingImpl extends FragmentStitchSortBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is found through this table at index
        // 3. That is why mapBindings is asked for four entries.
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.recycler_view, 3);
    }
    /**
     * All bits start set. The constructor's call to invalidateAll then narrows this to the
     * full-rebind bit
     * alone.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public FragmentStitchSortBindingImpl.StitchSortClickListener clickListener;
    public FragmentStitchSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a four-slot array: the root layout at 0, the
        // two icons at 1 and 2, and the recycler view at 3 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentStitchSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (IconicsImageView) bindings[1]
            , (IconicsImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Once the views are held in fields, the tags the layout used to mark bound views are
        // cleared.
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. A pending presenter bit is absorbed into the full
            // rebind, which every mask in executeBindings() includes.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings(), and again after
            // any setter until the next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(@Nullable TextStyleBuilder ViewModel) {
    }
    /**
     * With a null presenter, the next pass removes the icons' click listeners.
     */
    public void setPresenter(@Nullable StitchSortPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Used when a variable is set by id. Ids 21 and 9 run the typed setter and return true.
        // Any other id returns false, so the caller knows this layout has no such variable.
        switch(variableId) {
            case 21 :
                setViewModel((TextStyleBuilder) variable);
                return true;
            case 9 :
                setPresenter((StitchSortPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // then sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StitchSortPresenter Presenter = this.mPresenter;
        FragmentStitchSortBindingImpl.StitchSortClickListener PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = null;

        // 0x6 covers the presenter bit and the full-rebind bit. For example, after setPresenter(p)
        // the flags are 0x2, and 0x2 & 0x6 is 2, so the listener is rebound. With a null presenter
        // the local stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Presenter != null) {
                    // One listener object is created when first needed and reused on later passes;
                    // only the presenter it targets changes.
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new FragmentStitchSortBindingImpl.StitchSortClickListener()) : clickListener;
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener.bind(Presenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both icons share one listener. onClick passes on the clicked view, which is the only
            // thing that tells them apart.
            this.iconFirst.setOnClickListener(PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener);
            this.iconSecond.setOnClickListener(PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // forwards clicks to the bound presenter
    public static class StitchSortClickListener implements android.view.View.OnClickListener{
        public StitchSortPresenter value;
        /**
         * Returns null for a null presenter so that no listener is installed, which is why onClick
         * reads value without a check.
         */
        public StitchSortClickListener bind(StitchSortPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        0x2L: presenter
        0x4L: full rebind
    flag mapping end*/
}
