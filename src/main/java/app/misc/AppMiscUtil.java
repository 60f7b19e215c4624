/*
 * Static helpers with no shared state: fixed feature switches, a rectangle trimmed by system bar
 * sizes, a maximum image size by pro status, reflective lookup of a data binding class and its
 * inflate method, a reflective touch-slop override for a gesture detector, and a persisted save
 * counter. findBindingClass and getInflateMethod are meant to be chained: the first reads the
 * binding type from a subclass's generic superclass, the second returns that type's inflate method
 * or null.
 */
package app.misc;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.core.view.GestureDetectorCompat;

import app.util.AppInfo;
import app.util.PrefUtils;
import app.util.ScreenUtils;
import app.util.XLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class AppMiscUtil {
    public static boolean isAltFeatureDisabled() {
        return false;
    }

    public static boolean isOtherFeatureDisabled() {
        return false;
    }

    /**
     * Only the width and height of rect are read, not its position. Example, mode 0 with both
     * flags, a 1080x2400 rect, status bar 80 and nav bar 120: newHeight is 2400-80-120=2200,
     * offsetY is 80, and the result is Rect(0, 80, 1080, 2200).
     */
    public static Rect excludeSystemBars(Rect rect, int mode, boolean withStatus, boolean withNav) {
        if (withStatus || withNav) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            int navBarHeight = ScreenUtils.getNavigationBarHeight();
            int newWidth = rect.width();
            int newHeight = rect.height();
            int offsetY = 0;
            int offsetX = 0;
            if (withStatus) {
                newHeight -= statusBarHeight;
                offsetY = statusBarHeight;
            }
            if (withNav) {
                // Modes 0 and 2 take the nav bar off the height, 1 takes it off the width at the
                // right, and 3 takes it off the width and moves the left edge by it; any other
                // mode leaves the nav bar out of the calculation.
                switch (mode) {
                    case 0:
                        newHeight -= navBarHeight;
                        break;
                    case 1:
                        newWidth -= navBarHeight;
                        break;
                    case 2:
                        newHeight -= navBarHeight;
                        break;
                    case 3:
                        newWidth -= navBarHeight;
                        offsetX = navBarHeight;
                        break;
                }
            }
            XLogger.infoAndReport("AppMiscUtil", "exclude area, newWidth: %s, newHeight: %s, " +
                    "statusBarHeight: %s, navBarHeight: %s, offsetX: %s, offsetY: %s", newWidth, newHeight, statusBarHeight, navBarHeight, offsetX, offsetY);
            return new Rect(offsetX, offsetY, newWidth, newHeight);
        }
        // With neither flag set the same Rect object is returned, not a copy.
        return rect;
    }

    public static int getMaxImageSize() {
        return AppInfo.isPro() ? 2560 : 1920;
    }

    public static String getClassName(Class clz) {
        return clz.getName();
    }

    public static <T extends ViewDataBinding> Class<T> findBindingClass(Class klass) {
        Class bindingClass = null;
        // Walks up from the given class toward Object and stops at the first superclass declared
        // with type arguments, taking its first argument; returns null if none is found.
        for (; klass != Object.class; klass = klass.getSuperclass()) {
            Type superClass = klass.getGenericSuperclass();
            if (superClass instanceof ParameterizedType) {
                // The cast throws ClassCastException when that argument is itself a generic type
                // or a type variable rather than a plain class.
                bindingClass = (Class) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                break;
            }
        }
        return bindingClass;
    }

    public static Method getInflateMethod(Class<? extends ViewDataBinding> bindingClass) {
        try {
            // Null, non-binding classes and the ViewDataBinding base class all yield null, the
            // same as a failed lookup.
            if (bindingClass != null && ViewDataBinding.class.isAssignableFrom(bindingClass) && bindingClass != ViewDataBinding.class) {
                // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) that generated
                // binding classes provide.
                return bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            }
        } catch (Exception e) {
            XLogger.error(e, "inflate method error");
        }
        return null;
    }

    /**
     * Reaches through GestureDetectorCompat's private implementation to the framework
     * GestureDetector and writes the unsquared scaled slop into its squared threshold: a slop of
     * 24 px leaves a threshold of 24, so moves past about 4.9 px already count as scrolling. If
     * any field is absent, the detector keeps its default.
     */
    public static void fixTouchSlop(Context context, GestureDetectorCompat detector) {
        try {
            Field field = GestureDetectorCompat.class.getDeclaredField("mImpl");
            field.setAccessible(true);
            Object impl = field.get(detector);
            Field gestureDetectorField = impl.getClass().getDeclaredField("mDetector");
            gestureDetectorField.setAccessible(true);
            Object gestureDetector = gestureDetectorField.get(impl);
            int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            Field touchSlopField = gestureDetector.getClass().getDeclaredField("mTouchSlopSquare");
            touchSlopField.setAccessible(true);
            touchSlopField.setInt(gestureDetector, touchSlop);
        } catch (Exception e) {
            //no need to handle exception
        }
    }

    public static void increaseSaveCount() {
        // Starts from 0, so the first call stores 1.
        int cnt = PrefUtils.getInt("s_count", 0) + 1;
        PrefUtils.putInt("s_count", cnt);
        XLogger.infoAndReport("AppMiscUtil", "increase save count: %s", cnt);
    }
}
