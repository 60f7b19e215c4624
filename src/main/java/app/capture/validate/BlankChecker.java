package app.capture.validate;

import android.graphics.Bitmap;

import lib.base.kit.core.locator.LocatableService;

/**
 * Service that tells whether a captured bitmap is a blank page.
 */
public interface BlankChecker extends LocatableService {

    boolean isBlank(Bitmap bitmap);
}
