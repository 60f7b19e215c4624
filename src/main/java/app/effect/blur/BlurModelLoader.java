/*
 * EffectModelLoader for BlurSource models, passing each source through unchanged.
 */
package app.effect.blur;

import app.effect.EffectModelLoader;

public class BlurModelLoader extends EffectModelLoader<BlurSource> {
    public BlurModelLoader() {
        super(BlurSource.class);
    }
}
