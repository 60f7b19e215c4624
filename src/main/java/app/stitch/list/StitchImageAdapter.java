/*
 * Binds CropController rows with layout cy when layoutType is 1, else cz. After the base binding,
 * the controller's applyCrop receives the row's frame and image views along with layoutType. Each
 * of the two binding classes is matched and cast separately.
 */
package app.stitch.list;

import androidx.databinding.ViewDataBinding;

import app.model.CropController;
import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;

import pro.capture.screenshot.databinding.ItemStitchImageBinding;
import pro.capture.screenshot.databinding.ItemStitchImageHoriBinding;
import pro.capture.screenshot.pay.R;

/**
 * 预览对应的adapter
 */

public class StitchImageAdapter extends BindingAdapter<CropController, ViewDataBinding> {

    /**
     * Chooses the layout in the constructor and is passed to every applyCrop call.
     */
    public final int layoutType;

    public StitchImageAdapter(int layoutType) {
        super(layoutType == 1 ?
                R.layout.cy : R.layout.cz, null);
        this.layoutType = layoutType;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<CropController, ViewDataBinding> holder, CropController cropController) {
        super.onBindViewHolder(holder, cropController);
        ViewDataBinding binding = holder.getBinding();
        // A binding of any other class gets only the base binding from super, with no crop
        // applied.
        if (binding instanceof ItemStitchImageBinding) {
            ItemStitchImageBinding itemBinding = (ItemStitchImageBinding) binding;
            cropController.applyCrop(itemBinding.frame, itemBinding.image, layoutType);
        } else if (binding instanceof ItemStitchImageHoriBinding) {
            ItemStitchImageHoriBinding itemBinding = (ItemStitchImageHoriBinding) binding;
            cropController.applyCrop(itemBinding.frame, itemBinding.image, layoutType);
        }
    }
}
