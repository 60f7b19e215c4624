/*
 * Shows a QuestionItem in a card: the question goes in the title and the answers, joined with
 * blank lines, go in the content. The content is visible only while the item's isExpanded LiveData
 * holds true. The setters mark dirty bits and request a rebind, and the LiveData, registered in
 * observer slot 0, marks bit 0x1 through onFieldChange when its value changes. executeBindings
 * consumes the bits and updates only the views whose inputs changed. Card clicks go through a
 * ClickCallback to onClick, which hands the current item to the listener.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import pro.capture.screenshot.binding.callback.ClickCallback;
import app.model.QuestionItem;

import app.ui.binding2.ViewBindingsKt;
import app.ui.binding.OnItemClickListener;
import app.util.ResUtils;

public class ItemFaqBindingImpl extends ItemFaqBinding implements ClickCallback.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.google.android.material.card.MaterialCardView card;
    // listeners
    public final android.view.View.OnClickListener clickCallback;

    public ItemFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three binding slots: entry 0 is the card, 1 the title and 2 the content, matching the
        // casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate bit, and every mask in executeBindings includes it, so the
            // first pass sets the texts, the visibility and the click listener.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setFaqItem((QuestionItem) variable);
        }
        else if (19 == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqItem(QuestionItem FaqItem) {
        this.mFaqItem = FaqItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in none of the executeBindings masks. A new listener needs no view
            // update, because onClick reads mListener when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which the LiveData observer reports on a value change, sets bit 0x1;
     * returning true lets the base class schedule the rebind.
     */
    public final boolean onLiveDataChanged(androidx.lifecycle.LiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean faqItemIsExpandedValue = null;
        // faqItem.question
        java.lang.String faqItemQuestion = null;
        // faqItem.answers
        java.util.List<java.lang.CharSequence> faqItemAnswers = null;
        QuestionItem faqItem = mFaqItem;
        // safeUnbox(faqItem.isExpanded.getValue())
        boolean faqItemIsExpandedSafeUnbox = false;
        // faqItem.isExpanded
        LiveData<java.lang.Boolean> faqItemIsExpanded = null;
        java.lang.CharSequence ResUtilsJoin = null;

        // 0xb is the isExpanded, item and invalidate bits, and 0xa drops isExpanded, so a LiveData
        // change alone recomputes visibility but not the texts. Example: dirty bits 0x1 give 0x1 &
        // 0xa = 0, so the title and answers are skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                if (faqItem != null) {
                    // read faqItem.question
                    faqItemQuestion = faqItem.getQuestion();
                    // read faqItem.answers
                    faqItemAnswers = faqItem.getAnswers();
                }

                // read ResUtils.join("\n\n", faqItem.answers)
                ResUtilsJoin = ResUtils.join("\n\n", faqItemAnswers);
            }

                if (faqItem != null) {
                    // read faqItem.isExpanded
                    faqItemIsExpanded = faqItem.isExpanded();
                }

                // Moves observer slot 0 to the current item's LiveData, or clears it when the item
                // is null, so later value changes arrive at onLiveDataChanged.
                updateLiveDataRegistration(0, faqItemIsExpanded);

                if (faqItemIsExpanded != null) {
                    // read faqItem.isExpanded.getValue()
                    faqItemIsExpandedValue = faqItemIsExpanded.getValue();
                }

                // A missing item, a missing LiveData or a null value all unbox to false, which
                // hides the content.
                faqItemIsExpandedSafeUnbox = ViewDataBinding.safeUnbox(faqItemIsExpandedValue);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.contentView, ResUtilsJoin);
            TextViewBindingAdapter.setText(this.titleView, faqItemQuestion);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingsKt.setVisible(this.contentView, faqItemIsExpandedSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the invalidate pass. The same callback object serves later items,
            // because onClick reads the fields each time.
            this.card.setOnClickListener(this.clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
            // Reads the fields at click time, so the listener gets whatever item is bound now;
            // with no listener set, the click does nothing.
            QuestionItem faqItem = mFaqItem;
            OnItemClickListener listener = mListener;

            boolean listenerJavaLangObjectNull = false;
            // listener != null

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onItemClick(callbackArg_0, faqItem);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqItem.isExpanded
        flag 1 (0x2L): faqItem
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
