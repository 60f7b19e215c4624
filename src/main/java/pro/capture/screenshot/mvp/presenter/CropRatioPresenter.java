/*
 * Keeps a crop-ratio picker in step. The selected button's id is held in the model's text-size
 * slot, and each known button passes a width and height to the view's setSize.
 */
package pro.capture.screenshot.mvp.presenter;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.OptionCallback;

import pro.capture.screenshot.pay.R;

public class CropRatioPresenter extends EditPresenter<OptionCallback, TextStyleBuilder> {


    public CropRatioPresenter(OptionCallback view, int width, int height) {
        // The starting width and height choose the initially selected id through ratioIds.
        super(view, styleFor(width, height));
    }

    // Keyed by width << height, or -1 for a free ratio
    public static final SparseIntArray ratioIds = new SparseIntArray();

    static {
        ratioIds.put(-1, R.id.fy);
        ratioIds.put(2, R.id.fz);
        ratioIds.put(16, R.id.fr);
        ratioIds.put(12, R.id.fs);
        ratioIds.put(48, R.id.ft);
        ratioIds.put(32, R.id.fu);
        ratioIds.put(128, R.id.fv);
        ratioIds.put(80, R.id.fw);
        ratioIds.put(589824, R.id.fx);
        ratioIds.put(8192, R.id.fq);
    }

    private static TextStyleBuilder styleFor(int left, int right) {
        TextStyleBuilder textStyleBuilder = new TextStyleBuilder();
        // A non-negative width is shifted left by the height: for example, 9 and 16 give 9 << 16 =
        // 589824, which maps to R.id.fx. A negative width is looked up as is. A pair with no entry
        // makes SparseIntArray.get return 0.
        textStyleBuilder.setTextSize(ratioIds.get(left >= 0 ? left << right : left));
        return textStyleBuilder;
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        int id = v.getId();
        // The id is stored before the switch, so an id with no case is still recorded but sets no
        // size.
        model.setTextSize(id);

        switch (id) {
            case R.id.fz:
                view.setSize(1, 1);
                break;
            case R.id.fr:
                view.setSize(2, 3);
                break;
            case R.id.fs:
                view.setSize(3, 2);
                break;
            case R.id.ft:
                view.setSize(3, 4);
                break;
            case R.id.fu:
                view.setSize(4, 3);
                break;
            case R.id.fv:
                view.setSize(4, 5);
                break;
            case R.id.fw:
                view.setSize(5, 4);
                break;
            case R.id.fx:
                view.setSize(9, 16);
                break;
            case R.id.fy:
                // -1, -1 pairs with the -1 key that ratioIds maps to this id.
                view.setSize(-1, -1);
                break;
            case R.id.fq:
                view.setSize(16, 9);
                break;
        }
    }
}
