/*
 * Relays capture progress to the rest of the app over LocalBroadcastManager, but only once a
 * broadcast has put it into the saving state. The registered receiver updates the shared saving
 * flag and may call the listener. sendState either broadcasts at once or parks the state in a
 * Handler message, and handleMessage retries that message every 100 ms until saving is true.
 * register must run first, since only the receiver can ever set saving.
 */
package app.capture.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.misc.AppConstants;
import app.util.XLogger;

import pro.capture.screenshot.TheApplication;

/**
 * 抓图状态通知
 *
 */
public class CaptureStatusNotifier implements Handler.Callback {

    /**
     * Built on the constructing thread's Looper, so the delayed retries and handleMessage run on
     * that thread; the object must be created on a thread that has one.
     */
    public final Handler handler = new Handler(this);
    public final StatusListener listener;

    public final Context context = TheApplication.getAppContext();
    /**
     * Written by the receiver and read by sendState and handleMessage; it stays false until a
     * matching broadcast arrives.
     */
    public boolean saving;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int type = 9;
                // Every received intent overwrites the flag: only the value 9 under this extra
                // turns it on, and any other value, including a missing one (default 0), turns it
                // off.
                saving = intent.getIntExtra(AppConstants.receiveSavingAction,
                        0) == type;
                type = 10;
                // The value 10 both clears saving, through the assignment above, and notifies the
                // listener.
                if (intent.getIntExtra(AppConstants.receiveSavingAction,
                        0) == type) {
                    if (listener != null) {
                        XLogger.info("Stop saving");
                        listener.onStopSaving();
                    }
                }
            }

        }
    };

    public CaptureStatusNotifier(StatusListener listener) {
        this.listener = listener;
    }

    public void register() {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter(AppConstants.receiveSavingAction));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public void sendState(int state, int progress, Uri file, Throwable throwable) {
        // Drops any retry still queued, so only the newest state is held back; without this an
        // older state could be broadcast after a newer one.
        handler.removeMessages(10);
        if (saving) {
            Intent intent = new Intent("m_s_i");
            intent.putExtra("m_s_i", state);
            // An error takes precedence over the file: when both are given, only the throwable is
            // attached.
            if (throwable != null) {
                intent.putExtra("m_c_s_e", throwable);
            } else if (file != null) {
                intent.putExtra("m_c_s_p", file);
            }
            intent.putExtra("m_s_p", progress);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            // 尚未进入保存状态, 延迟重发
            Message message = handler.obtainMessage(10, new StatusMessage(state,
                    progress, file));
            // Message code 10 is what removeMessages clears on the next call; handleMessage takes
            // over from here.
            handler.sendMessageDelayed(message, 100);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (saving) {
            StatusMessage m = (StatusMessage) message.obj;
            Intent intent = new Intent("m_s_i");
            intent.putExtra("m_s_i", m.state);
            intent.putExtra("m_c_s_p", m.uri);
            intent.putExtra("m_s_p", m.progress);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            // The Handler recycles the dispatched message once this returns, so a fresh copy with
            // the same code and payload is queued; retries continue every 100 ms for as long as
            // saving stays false.
            Message message1 = handler.obtainMessage(message.what, message.obj);
            handler.sendMessageDelayed(message1, 100);
        }
        return true;
    }

    public interface StatusListener {

        void onStopSaving();
    }

}
