/*
 * Configures Glide for the app: it fixes the view tag id while Glide is built and registers three
 * image effects. Each effect source class gets a model loader whose data type is the source class
 * itself. It is then paired with a named decoder that turns that source into a Bitmap. So a load
 * started with a BlurSource, PixelateSource or MosaicSource ends as a Bitmap from that effect's
 * decoder.
 */
package pro.capture.screenshot;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.ViewTarget;

import app.effect.blur.BlurBitmapLoader;
import app.effect.blur.BlurModelLoader;
import app.effect.blur.BlurSource;
import app.effect.mosaic.MosaicModelLoader;
import app.effect.mosaic.MosaicSource;
import app.effect.mosaic.PolyBitmapLoader;
import app.effect.pixelate.PixelateBitmapLoader;
import app.effect.pixelate.PixelateModelLoader;
import app.effect.pixelate.PixelateSource;

import pro.capture.screenshot.pay.R;

public final class TheAppGlideModule extends AppGlideModule {

	/**
	 * Glide accepts a tag id only before its first request, so it is set while Glide is built;
	 * components are registered lazily, at the first load.
	 */
	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		ViewTarget.setTagId(R.id.jx);
	}

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// 模糊加载器
		registry.append(
			BlurSource.class,
			BlurSource.class,
			new ModelLoaderFactory<BlurSource, BlurSource>() {
				@Override
				public ModelLoader<BlurSource, BlurSource> build(MultiModelLoaderFactory factory) {
					return new BlurModelLoader();
				}

				@Override
				public void teardown() {
				}
			}
		);
		// The first argument is the decoder bucket name. The decoder takes the BlurSource data
		// produced by the loader above and outputs a Bitmap.
		registry.append("BlurSource", BlurSource.class, Bitmap.class, new BlurBitmapLoader(context));

		// 点状马赛克加载器
		registry.append(
			PixelateSource.class,
			PixelateSource.class,
			new ModelLoaderFactory<PixelateSource, PixelateSource>() {
				@Override
				public ModelLoader<PixelateSource, PixelateSource> build(MultiModelLoaderFactory factory) {
					return new PixelateModelLoader();
				}

				@Override
				public void teardown() {
				}
			}
		);
		// Buckets only group decoders by name. The data class, PixelateSource, is what links this
		// decoder to the loader registered just above.
		registry.append("MosaicSource", PixelateSource.class, Bitmap.class, new PixelateBitmapLoader(context));

		// 几何马赛克加载器
		registry.append(
			MosaicSource.class,
			MosaicSource.class,
			new ModelLoaderFactory<MosaicSource, MosaicSource>() {
				@Override
				public ModelLoader<MosaicSource, MosaicSource> build(MultiModelLoaderFactory factory) {
					return new MosaicModelLoader();
				}

				@Override
				public void teardown() {
				}
			}
		);
		// Decodes MosaicSource data into a Bitmap, under the bucket named PolySource.
		registry.append("PolySource", MosaicSource.class, Bitmap.class, new PolyBitmapLoader(context));
	}

	/**
	 * With false, Glide skips looking up GlideModule entries in the manifest at startup.
	 */
	@Override
	public boolean isManifestParsingEnabled() {
		// 禁用元数据的扫描
		return false;
	}
}
