/*
 * Binds CountingTracker rows using layout cw when layoutType is 1 and cx otherwise. After the base
 * binding, it also stores the presenter in each row's data binding.
 */
package app.stitch.list;

import androidx.databinding.ViewDataBinding;

import app.model.CountingTracker;
import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;

import pro.capture.screenshot.mvp.presenter.StitchEditPresenter;
import pro.capture.screenshot.pay.R;

/**
 * 添加图片编辑的adapter
 */
public class StitchEditAdapter extends BindingAdapter<CountingTracker, ViewDataBinding> {

    public StitchEditPresenter presenter;

    public StitchEditAdapter(StitchEditPresenter presenter, int layoutType) {
        super(layoutType == 1 ? R.layout.cw : R.layout.cx, null);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<CountingTracker, ViewDataBinding> holder, CountingTracker countingTracker) {
        super.onBindViewHolder(holder, countingTracker);
        // This is set after super binds the item, so every rebind passes the presenter again under
        // binding variable 9.
        holder.getBinding().setVariable(9, presenter);
    }
}
