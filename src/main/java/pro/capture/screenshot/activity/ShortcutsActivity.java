/*
 * Presents five feature actions in a dialog and returns a launcher-shortcut intent for the chosen
 * one as the activity result. Choosing an item builds an inner intent whose action is the runtime
 * package prefix plus a shortcut suffix, aimed at the ActionHandleActivity class under that
 * prefix. createShortcutIntent then wraps it with a name and icon. The dialog calls onClick and
 * then dismisses, and onDismiss finishes the activity, so the caller gets whatever result onClick
 * set.
 */
package pro.capture.screenshot.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.util.AppInfo;

import app.activity.BaseBindingActivity;

import pro.capture.screenshot.pay.R;

/**
 * Shortcuts
 */
public class ShortcutsActivity extends BaseBindingActivity<ViewDataBinding> implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public boolean isRotationEnabled() {
        return true;
    }

    @Override
    public boolean isPurchaseRequired() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order of these items is the contract for the switch in onClick: the item at index i
        // is handled by case i.
        String[] items = {
                getString(R.string.dzs),
                getString(R.string.c0),//截屏
                getString(R.string.e0a),//开关悬浮窗
                getString(R.string.e0n),//网页截屏
                getString(R.string.dzu),//长图拼接
        };

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setItems(items, this);
        // Any dismissal finishes the activity, whether after a choice, by back press or by
        // touching outside. Without a choice no result is set, so the caller gets RESULT_CANCELED.
        builder.setOnDismissListener(this);
        builder.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String prefix = AppInfo.getPackagePrefix();
        // The target class name is built from the runtime package prefix; for a prefix "p" it is
        // "p.pay.activity.ActionHandleActivity".
        final String actionName = prefix + ".pay.activity.ActionHandleActivity";

        Intent shortcut = null;
        switch (which) {
            case 0: { //image edit
                Intent shortcutIntent = new Intent(prefix + ".shortcuts.imageEdit");//点击快捷方式要启动的页面
                shortcutIntent.setClassName(this, actionName);
                // The shortcut is launched from the launcher, outside any task of this app, so it
                // needs a new task.
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shortcut = createShortcutIntent(this,
                        getString(R.string.dzs),//名称
                        R.drawable.fc,//图标
                        shortcutIntent);
            }
            break;
            case 1: { //Full screen capture
                Intent shortcutIntent = new Intent(prefix + ".shortcuts.startCapture");
                shortcutIntent.setClassName(this, actionName);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shortcut = createShortcutIntent(this,
                        getString(R.string.c0),
                        R.drawable.fe,//图标
                        shortcutIntent);
            }
            break;
            case 2: { //toggle floating btn
                Intent shortcutIntent = new Intent(prefix + ".shortcuts.toggleService");
                shortcutIntent.setClassName(this, actionName);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shortcut = createShortcutIntent(this,
                        getString(R.string.e0a),
                        R.drawable.fd,//图标
                        shortcutIntent);
            }
            break;
            case 3: { //web capture
                Intent shortcutIntent = new Intent(prefix + ".shortcuts.webCapture");
                shortcutIntent.setClassName(this, actionName);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shortcut = createShortcutIntent(this,
                        getString(R.string.e0n),
                        R.drawable.fg,//图标
                        shortcutIntent);
            }
            break;
            case 4: { //photo stitch
                Intent shortcutIntent = new Intent(prefix + ".shortcuts.photoStitch");
                shortcutIntent.setClassName(this, actionName);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shortcut = createShortcutIntent(this,
                        getString(R.string.dzu),
                        R.drawable.ff,//图标
                        shortcutIntent);
            }
            break;
        }

        // An index outside 0 to 4 leaves shortcut null, and RESULT_OK is then returned with no
        // data.
        if (shortcut != null) {
            setResult(RESULT_OK, shortcut);
        } else {
            setResult(RESULT_OK);
        }
    }

    /**
     * 创建快捷方式的intent
     *
     * @param context    上下文
     * @param shortName  快捷方式的名称
     * @param resourceId 快捷方式的图标ID
     * @param intent     点击快捷方式要启动的页面
     * @return 快捷方式的intent
     */
    public final Intent createShortcutIntent(Context context, String shortName, int resourceId, Intent intent) {
        Intent shortIntent = new Intent();
        shortIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        shortIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortName);
        // The icon is resolved against the application context, so the launcher loads the drawable
        // from this app's package.
        shortIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), resourceId));
        // The caller receives this intent as result data; the INSTALL_SHORTCUT action marks it as
        // a shortcut install request.
        shortIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        return shortIntent;
    }
}
