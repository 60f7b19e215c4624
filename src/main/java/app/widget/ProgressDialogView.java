package app.widget;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The progress dialog that remembers the percent it was last given, so the label can show it.
 */
public class ProgressDialogView extends KProgressHUD {

    public int progress;

    public ProgressDialogView(Context context) {
        super(context);
    }

    @Override
    public KProgressHUD setProgress(int progress) {
        this.progress = progress;
        return super.setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }
}
