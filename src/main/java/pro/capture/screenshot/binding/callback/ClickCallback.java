package pro.capture.screenshot.binding.callback;

import android.view.View;

/**
 * Click listener of the data-binding layouts: it passes each click to its handler together with
 * the source id the binding gave it, so one handler serves several views.
 */
public final class ClickCallback implements View.OnClickListener {

    /**
     * The bindings implement one of these three names; the others reach it through the defaults.
     */
    public interface ClickHandler {
        default void onClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId, view);
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
        }
    }

    public final ClickHandler handler;
    public final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
