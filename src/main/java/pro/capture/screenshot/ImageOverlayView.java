/*
 * A crop overlay view that only forwards its XML constructor, plus a helper that estimates a
 * maximum texture size from the EGL configs.
 */
package pro.capture.screenshot;

import android.content.Context;
import android.util.AttributeSet;

import com.bravolia.module.photocrop.crop.CropOverlayView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class ImageOverlayView extends CropOverlayView {

	public ImageOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Keeps the largest value of the queried attribute across all configs, with 2048 as the floor:
	 * a top value of 4096 gives 4096, and 1024 gives 2048. If any call throws, 2048 is returned.
	 */
	private static int getMaxTextureSize() {
		int maxSize = 2048;
		try {
			EGL10 egl = (EGL10) EGLContext.getEGL();
			EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			int[] configCount = new int[1];
			// Passing a null array only reports the number of configs, which sizes the array for
			// the second call.
			egl.eglGetConfigs(display, null, 0, configCount);
			EGLConfig[] configs = new EGLConfig[configCount[0]];
			egl.eglGetConfigs(display, configs, configCount[0], configCount);
			int[] value = new int[1];
			int largest = 0;
			for (int i = 0; i < configCount[0]; i++) {
				// 12332 is EGL_MAX_PBUFFER_WIDTH
				egl.eglGetConfigAttrib(display, configs[i], 12332, value);
				if (largest < value[0]) {
					largest = value[0];
				}
			}
			egl.eglTerminate(display);
			maxSize = Math.max(largest, 2048);
		} catch (Exception e) {
			// keep the default size
		}
		return maxSize;
	}
}
