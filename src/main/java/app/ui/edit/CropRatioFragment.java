/*
 * Builds the ten crop-ratio choices as icon-and-label items for the layout and creates a presenter
 * from the callback and the width and height ratio passed to newInstance. These fields are set
 * only by newInstance, so they must be in place before createPresenter runs.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.model.IconTextItem;
import app.misc.AppMiscUtil;
import app.ui.callback.OptionCallback;

import pro.capture.screenshot.databinding.FragmentCropRatioBinding;
import pro.capture.screenshot.mvp.presenter.CropRatioPresenter;
import pro.capture.screenshot.pay.R;

public class CropRatioFragment extends EditBaseFragment<FragmentCropRatioBinding, CropRatioPresenter> {
    public static final String TAG = AppMiscUtil.getClassName(CropRatioFragment.class);
    public OptionCallback cropCallback;
    /**
     * Filled from the second and first values of the callback's aspect-ratio pair by
     * CropEditFragment.
     */
    public int ratioHeight;
    public int ratioWidth;

    public static CropRatioFragment newInstance(OptionCallback cropCallback, int ratioWidth, int ratioHeight) {
        CropRatioFragment cropRatioFragment = new CropRatioFragment();
        cropRatioFragment.cropCallback = cropCallback;
        cropRatioFragment.ratioWidth = ratioWidth;
        cropRatioFragment.ratioHeight = ratioHeight;
        return cropRatioFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each entry pairs a view id, an icon name and a label; entries that share an icon name
        // differ only by the -90 argument given to the first of each pair.
        List<IconTextItem> ratios = new ArrayList<>();

        ratios.add(new IconTextItem(R.id.fy, "gmd_crop_free", getString(R.string.an)));
        ratios.add(new IconTextItem(R.id.fz, "gmd_crop_square", getString(R.string.ao)));
        ratios.add(new IconTextItem(R.id.fr, "gmd_crop_3_2", getString(R.string.ag), -90));
        ratios.add(new IconTextItem(R.id.fs, "gmd_crop_3_2", getString(R.string.ah)));
        ratios.add(new IconTextItem(R.id.ft, "gmd_crop_portrait", getString(R.string.ai)));
        ratios.add(new IconTextItem(R.id.fu, "gmd_crop_landscape", getString(R.string.aj)));
        ratios.add(new IconTextItem(R.id.fv, "gmd_crop_5_4", getString(R.string.ak), -90));
        ratios.add(new IconTextItem(R.id.fw, "gmd_crop_5_4", getString(R.string.al)));
        ratios.add(new IconTextItem(R.id.fx, "gmd_crop_16_9", getString(R.string.am), -90));
        ratios.add(new IconTextItem(R.id.fq, "gmd_crop_16_9", getString(R.string.af)));
        ((FragmentCropRatioBinding) this.binding).setRatios(ratios);
    }

    @Override
    public CropRatioPresenter createPresenter() {
        // Presenter gets the ratio captured at creation, not a fresh one from the callback.
        return new CropRatioPresenter(this.cropCallback, this.ratioWidth, this.ratioHeight);
    }
}
