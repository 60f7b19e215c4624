/*
 * Sends taps on the save screen to the view. Each app share button passes a display name and the
 * app's package name to view.onResult. No tap is handled while the viewState width is under 110 or
 * the view is detached.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.ClickCallback;
import app.ui.builder.FrameBuilder;

import pro.capture.screenshot.pay.R;

public class SaveActivityPresenter extends BasePresenter<ClickCallback> {

    /**
     * Bound state whose width field decides whether onClick handles anything.
     */
    public final FrameBuilder viewState = new FrameBuilder();

    public SaveActivityPresenter(final ClickCallback view) {
        super(view);
    }

    @Override
    public void onClick(View v) {
        // With a width of 100 the tap is ignored, while 110 or more lets it through.
        if (!isViewAttached() || viewState.width.get() < 110) return;
        switch (v.getId()) {
            case R.id.rj:
                view.onClick();
                break;
            case R.id.ri:
                view.onResult("Facebook", "com.facebook.katana");
                break;
            case R.id.rk:
                view.onResult("Instagram", "com.instagram.android");
                break;
            case R.id.rn:
                view.onResult("Messenger", "com.facebook.orca");
                break;
            case R.id.rq:
                // This button calls setChecked with false instead of a share or finish action.
                view.setChecked(false);
                break;
            case R.id.rr:
                view.onFinish();
                break;
            case R.id.ru:
                view.onResult("Telegram", "org.telegram.messenger");
                break;
            case R.id.rv:
                view.onResult("Wechat", "com.tencent.mm");
                break;
            case R.id.rw:
                view.onResult("WhatsApp", "com.whatsapp");
                break;
            case R.id.rm:
                view.onLongClick();
                break;
            default:
                break;
        }
    }
}
