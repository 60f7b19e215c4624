package app.capture.validate;

import android.graphics.Bitmap;

import app.shared.base.core.service.Component;

/**
 * Tells whether a captured bitmap shows nothing.
 */
public interface BlankChecker extends Component {
    boolean isBlank(Bitmap bitmap);
}
