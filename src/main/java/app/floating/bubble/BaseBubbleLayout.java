/*
 * Runs one delayed timer on the view's own Handler: attaching to a window schedules a message
 * after getAutoLightInterval$cckit_bubble_release milliseconds, and detaching removes it.
 * handleMessage turns the message's arrival into a call to the onAutoLightTimeout hook, which does
 * nothing here. Subclasses change the delay and the hook by overriding them.
 */
package app.floating.bubble;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

public class BaseBubbleLayout extends FrameLayout implements Handler.Callback {

	/**
	 * Delivers the auto light timeout message.
	 */
	public final Handler handler = new Handler(this);


	public BaseBubbleLayout(Context context) {
		super(context);
	}

	public final void cancelAutoLight() {
		handler.removeMessages(MSG_AUTO_LIGHT);
	}

	public long getAutoLightInterval$cckit_bubble_release() {
		return DEFAULT_AUTO_LIGHT_INTERVAL;
	}

	public void onAutoLightTimeout() {}

	public final void scheduleAutoLight() {
		// Each call queues another message, so callers cancel first to avoid several pending
		// timeouts.
		handler.sendEmptyMessageDelayed(MSG_AUTO_LIGHT, getAutoLightInterval$cckit_bubble_release());
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == MSG_AUTO_LIGHT) {
			onAutoLightTimeout();
		}

		return true;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		scheduleAutoLight();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelAutoLight();
	}

	private static final int MSG_AUTO_LIGHT = 20;


	private static final long DEFAULT_AUTO_LIGHT_INTERVAL = 5000;
}
