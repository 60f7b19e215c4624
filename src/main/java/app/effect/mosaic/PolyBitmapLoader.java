/*
 * Glide decoder for MosaicSource that hands the source and application context to
 * TriangleMosaic.createMosaic; its bitmap, if any, becomes the resource.
 */
package app.effect.mosaic;

import android.content.Context;
import android.graphics.Bitmap;

import app.effect.EffectBitmapDecoder;

/**
 * Renders a MosaicSource through TriangleMosaic.
 */
public class PolyBitmapLoader extends EffectBitmapDecoder<MosaicSource> {

    public PolyBitmapLoader(Context context) {
        super(context);
    }

    @Override
    protected Bitmap render(MosaicSource source) {
        return TriangleMosaic.createMosaic(context, source);
    }
}
