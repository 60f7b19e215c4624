package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import d.l.e_2;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.widget.IconTextView;

/**
 * Dirty bits: 0x1 means data.title changed, 0x2 data was replaced, 0x4 the presenter was replaced,
 * 0x8 a full rebind. The click listener needs 0xc, the text needs 0xb.
 */
public class SegmentCaptureExcludeBindingImpl extends SegmentCaptureExcludeBinding  {

    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final IconTextView iconTextView;
    public PresenterClickListener mPresenterClickWithAnalyticsAndroidViewViewOnClickListener;
    // 状态字节，用于绑定
    public long mDirtyFlags = -1L;

    public SegmentCaptureExcludeBindingImpl(e_2 bindingComponent, View root) {
        // The count 2 is one past bindings[1], the highest index the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.J0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentCaptureExcludeBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        // iconTextView is bindings[1]. Only the layout goes through super.
        this.iconTextView = (IconTextView) bindings[1];
        this.iconTextView.setTag(null);
        this.layout.setTag(null);
        e1(root);
        x0();
    }

    @Override
    public void x0() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-rebind bit remains after the -1
                // initial value.
                mDirtyFlags = 0x8L;
        }
        X0();
    }

    @Override
    public boolean q0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean k1(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 goes to setData and 9 to setPresenter. Any other id returns false.
        if (21 == variableId) {
            setData((ShareOptionsBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((MainActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(MainActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        i(9);
        super.X0();
    }
    @Override
    public void setData(ShareOptionsBuilder Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        i(21);
        super.X0();
    }

    @Override
    public boolean R0(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((d.l.i_2<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeText(d.l.i_2<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void x() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareOptionsBuilder data = mData;
        PresenterClickListener presenterClickWithAnalyticsAndroidViewViewOnClickListener = null;
        java.lang.String dataTitleget = null;
        d.l.i_2<java.lang.String> dataTitle = null;
        MainActivityPresenter presenter = mPresenter;
        // Setting only the data leaves 0x2. Since 0x2 & 0xc is 0, the click listener is left as it
        // is.
        if ((dirtyFlags & 0xcL) != 0) {

                // A single PresenterClickListener is created lazily and reused for every presenter
                // after that.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterClickWithAnalyticsAndroidViewViewOnClickListener = (((mPresenterClickWithAnalyticsAndroidViewViewOnClickListener == null) ? (mPresenterClickWithAnalyticsAndroidViewViewOnClickListener = new PresenterClickListener()) : mPresenterClickWithAnalyticsAndroidViewViewOnClickListener).withPresenter(presenter));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
                // This also runs with null when there is no data or no title.
                y1(0, dataTitle);


                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleget = dataTitle.j();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layout.setOnClickListener(presenterClickWithAnalyticsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A missing data object or title passes null as the text.
            d.l.l.d_2.b(this.iconTextView, dataTitleget);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements View.OnClickListener{
        public MainActivityPresenter value;
        /**
         * Returns null for a null presenter. x() calls this only with a non-null presenter.
         */
        public PresenterClickListener withPresenter(MainActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
