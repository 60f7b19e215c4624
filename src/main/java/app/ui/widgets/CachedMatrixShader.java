/*
 * Wraps a BitmapShader so that, from API level O on, the local matrix is held as one reused copy:
 * null or identity input clears it, any other matrix is copied into the held instance only when it
 * differs, and the held value (or null) is what reaches the superclass. Below O the argument goes
 * straight to the superclass.
 */
package app.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.Build;

import app.util.VersionUtils;

public class CachedMatrixShader extends BitmapShader {

    public Matrix localMatrix;

    public CachedMatrixShader(Bitmap bitmap, Shader.TileMode tileX, Shader.TileMode tileY) {
        super(bitmap, tileX, tileY);
    }

    @Override
    public void setLocalMatrix(Matrix localMatrix) {
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.O)) {
            if (localMatrix == null || localMatrix.isIdentity()) {
                // It doesn't need matrix since it's identity
                if (this.localMatrix != null) {
                    this.localMatrix = null;
                }
            }
            else {
                if (this.localMatrix == null) {
                    // The first non-identity matrix is copied, so later changes to the caller's
                    // Matrix do not affect the shader until setLocalMatrix is called again.
                    this.localMatrix = new Matrix(localMatrix);
                }
                else if (!this.localMatrix.equals(localMatrix)) {
                    this.localMatrix.set(localMatrix);
                }
            }

            super.setLocalMatrix(this.localMatrix);
        }
        else {
            super.setLocalMatrix(localMatrix);
        }
    }
}
