/*
 * Inherits all behaviour from ShortcutActivity and adds nothing, giving that activity a class in
 * this package.
 */
package pro.capture.screenshot.pay.activity;

import app.activity.ShortcutActivity;

public class ActionHandleActivity extends ShortcutActivity {
}
