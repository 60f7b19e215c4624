/*
 * EffectModelLoader for PixelateSource models, passing each source through unchanged.
 */
package app.effect.pixelate;

import app.effect.EffectModelLoader;

public class PixelateModelLoader extends EffectModelLoader<PixelateSource> {
    public PixelateModelLoader() {
        super(PixelateSource.class);
    }
}
