package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import d.l.e_2;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;

/**
 * Dirty bits: 0x1 means data.enabled changed, 0x2 data was replaced, 0x4 the presenter was
 * replaced, 0x8 a full rebind. The listeners need 0xc, the switch state needs 0xb.
 */
public class SegmentCaptureBooterBindingImpl extends SegmentCaptureBooterBinding  {

    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public PresenterClickListener mPresenterClickWithAnalyticsAndroidViewViewOnClickListener;
    // 状态字节，用于绑定
    public long mDirtyFlags = -1L;

    public SegmentCaptureBooterBindingImpl(e_2 bindingComponent, View root) {
        // The count 2 is one past bindings[1], the highest index the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.J0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentCaptureBooterBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (SwitchCompat) bindings[1]
        );
        this.layout.setTag(null);
        this.switchView.setTag(null);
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
                return onChangeData((d.l.h_2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(d.l.h_2 Data, int fieldId) {
        // Only field id 0 marks 0x1. Other ids return false.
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
            // The flags are copied and cleared under the lock, so bits set by setters during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareOptionsBuilder data = mData;
        PresenterClickListener presenterClickWithAnalyticsAndroidViewViewOnClickListener = null;
        boolean dataEnabledget = false;
        d.l.h_2 dataEnabled = null;
        MainActivityPresenter presenter = mPresenter;
        // Setting only the presenter leaves 0x4. Since 0x4 & 0xb is 0, the switch state is not
        // pushed again.
        if ((dirtyFlags & 0xcL) != 0) {

                // A single PresenterClickListener is created lazily, then reused and pointed at
                // the new presenter.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterClickWithAnalyticsAndroidViewViewOnClickListener = (((mPresenterClickWithAnalyticsAndroidViewViewOnClickListener == null) ? (mPresenterClickWithAnalyticsAndroidViewViewOnClickListener = new PresenterClickListener()) : mPresenterClickWithAnalyticsAndroidViewViewOnClickListener).withPresenter(presenter));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (data != null) {
                    // read data.enabled
                    dataEnabled = data.enabled;
                }
                // This also runs with null when there is no data or no enabled field.
                y1(0, dataEnabled);


                // Missing data or a missing enabled field leaves false, so the switch receives
                // false.
                if (dataEnabled != null) {
                    // read data.enabled.get()
                    dataEnabledget = dataEnabled.j();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layout.setOnClickListener(presenterClickWithAnalyticsAndroidViewViewOnClickListener);
            // With a null presenter, both the click and the checked-change listeners receive null.
            this.switchView.setOnCheckedChangeListener(presenter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            d.l.l.a.a(this.switchView, dataEnabledget);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements View.OnClickListener{
        public MainActivityPresenter value;
        /**
         * Returns null for a null presenter, so the view never gets a listener holding a null
         * value. x() calls this only with a non-null presenter.
         */
        public PresenterClickListener withPresenter(MainActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value must be non-null. This holds whenever withPresenter has installed this
            // instance.
            this.value.onClick(arg0); 
        }
    }
}
