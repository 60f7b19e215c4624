/*
 * Helpers for an accessibility service. One checks whether a given service class of this app is
 * currently enabled. The other builds a one-stroke swipe from the screen centre that is used for
 * scrolling.
 */
package app.misc;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.graphics.Path;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

import app.util.ScreenUtils;

public class AccessibilityUtil {
	/**
	 * Only services listed under FEEDBACK_GENERIC are checked, and both package and class name
	 * must match, so a same-named class from another package doesn't count; with no enabled
	 * services the result is false.
	 */
	public static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> af_class) {
		AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

		List<AccessibilityServiceInfo> runningServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
		for (AccessibilityServiceInfo service : runningServices) {
			ServiceInfo serviceInfo = service.getResolveInfo().serviceInfo;
			if (serviceInfo.packageName.equals(context.getPackageName()) && serviceInfo.name.equals(af_class.getName())) {
				return true;
			}
		}

		return false;
	}

	public static GestureDescription createSwipeGesture(int action, int transport) {
		// Both directions start at the screen centre. With transport 2 the swipe travels half a
		// width, ending at the right edge, or at the left edge for ACTION_SCROLL_FORWARD.
		// Otherwise it travels 75% of half the height: for height 2000, start y 1000, end 1750, or
		// 250 when scrolling forward.
		int baseX = ScreenUtils.getScreenWidth() / 2;
		int baseY = ScreenUtils.getScreenHeight() / 2;
		int offsetX = 0;
		int offsetY = 0;
		if (transport == 2) { // horizontal swipe
			offsetX = baseX;
			if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
				offsetX = -offsetX;
			}
		} else {
			offsetY = (int) (baseY * 0.75);
			if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
				offsetY = -offsetY;
			}
		}

		Path path = new Path();
		path.moveTo(baseX, baseY);
		path.lineTo(baseX + offsetX, baseY + offsetY);

		final GestureDescription.Builder builder = new GestureDescription.Builder();
		GestureDescription.StrokeDescription strokeDescription = new GestureDescription.StrokeDescription(path, 0L, 500L);
		builder.addStroke(strokeDescription);
		return builder.build();
	}
}
