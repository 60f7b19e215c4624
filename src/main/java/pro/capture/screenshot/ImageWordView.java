/*
 * A view that only forwards its three constructors to ScreenshotBaseView, plus a static helper
 * that asks EGL for the largest pbuffer width any config reports, with 2048 as both the floor and
 * the fallback.
 */
package pro.capture.screenshot;

import android.content.Context;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import pro.capture.screenshot.ui.view.ScreenshotBaseView;

public class ImageWordView extends ScreenshotBaseView {

    public ImageWordView(Context context) {
        super(context);
    }

    public ImageWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Largest pbuffer width over all EGL configs, never below 2048.
    private static int getMaxTextureSize() {
        int maxSize = 0;
        try {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            int[] vers = new int[2];
            egl.eglInitialize(dpy, vers);
            int[] numConfig = new int[1];
            // Passing a null array with size 0 only fills numConfig with the count, so the array
            // on the next line can be sized to hold every config.
            egl.eglGetConfigs(dpy, null, 0, numConfig);
            EGLConfig[] configList = new EGLConfig[numConfig[0]];
            egl.eglGetConfigs(dpy, configList, numConfig[0], numConfig);
            int[] val = new int[1];
            for (int i = 0; i < numConfig[0]; i++) {
                egl.eglGetConfigAttrib(dpy, configList[i], EGL10.EGL_MAX_PBUFFER_WIDTH, val);
                if (maxSize < val[0]) maxSize = val[0];
            }
            // Releases the display that eglInitialize set up above.
            egl.eglTerminate(dpy);
            // For example, configs reporting 4096 and 8192 give 8192, while configs that all
            // report 1024 give 2048.
            return Math.max(maxSize, 2048);

        } catch (Exception x) {

        }
        // Any exception thrown by the EGL calls lands here and yields the same 2048 floor.
        return 2048;
    }

}
