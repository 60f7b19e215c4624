package app.drawable;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Told when the editor's image matrix changes: the display matrix, the user's zoom/pan (supp)
 * matrix and the image rect it maps to.
 */
public interface MatrixObserver {
    void onMatrixChanged(Matrix matrix, Matrix suppMatrix, RectF imageRect);
}
