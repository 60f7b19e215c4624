/*
 * Carries the immutable settings for one capture: mode, media intent, optional crop-region
 * provider, decor hiding, start delay, file extension, image quality and a save flag. Values are
 * normally gathered in a mutable Builder and frozen by build. The Companion and the static create
 * run a caller-supplied block on a fresh Builder, so all settings can be filled in one expression.
 * Mode, intent and extension are null-checked when the object is built, while the crop-region
 * provider may stay null.
 */
package app.screenshot.model;

import android.content.Intent;

import app.res.media.MediaType;
import app.screenshot.transform.CropRegionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureParams {

    /**
     * Shared instance through which create reaches the builder-block helper.
     */
    public static final Companion Companion = new Companion(null);
    public final CaptureMode mode;
    public final Intent mediaIntent;
    /**
     * Not null-checked, so it is null when no crop provider was set.
     */
    public final CropRegionProvider transform;
    public final boolean hideDecor;
    public final long delayMillis;
    public final String extension;
    /**
     * Defaults to 90 when built through the Builder, and is not range-checked anywhere here.
     */
    public final int quality;
    public final boolean saveEnabled;

    public CaptureParams(CaptureMode captureMode, Intent intent, CropRegionProvider cropRegionProvider, boolean hideDecor, long delayMillis, String ext, int quality, boolean saveEnabled) {
        Intrinsics.checkNotNullParameter(captureMode, "mode");
        Intrinsics.checkNotNullParameter(intent, "mediaIntent");
        Intrinsics.checkNotNullParameter(ext, "ext");
        this.mode = captureMode;
        this.mediaIntent = intent;
        this.transform = cropRegionProvider;
        this.hideDecor = hideDecor;
        this.delayMillis = delayMillis;
        this.extension = ext;
        this.quality = quality;
        this.saveEnabled = saveEnabled;
    }

    /**
     * Copies every builder field. Because the builder's extension is checked here, a Builder whose
     * extension was set to null makes this constructor throw before any field is assigned.
     */
    public CaptureParams(Builder builder) {
        CaptureMode captureMode = builder.getMode();
        Intent intent = builder.getMediaIntent();
        String ext = builder.getExtension();
        Intrinsics.checkNotNullExpressionValue(ext, "builder.ext");
        Intrinsics.checkNotNullParameter(captureMode, "mode");
        Intrinsics.checkNotNullParameter(intent, "mediaIntent");
        Intrinsics.checkNotNullParameter(ext, "ext");
        this.mode = captureMode;
        this.mediaIntent = intent;
        this.transform = builder.getTransform();
        this.hideDecor = builder.isHideDecor();
        this.delayMillis = builder.getDelayMillis();
        this.extension = ext;
        this.quality = builder.getQuality();
        this.saveEnabled = builder.isSaveEnabled();
    }

    public final long getDelayMillis() {
        return this.delayMillis;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final Intent getMediaIntent() {
        return this.mediaIntent;
    }

    public final CaptureMode getMode() {
        return this.mode;
    }

    public final boolean isSaveEnabled() {
        return this.saveEnabled;
    }

    public final int getQuality() {
        return this.quality;
    }

    public final CropRegionProvider getTransform() {
        return this.transform;
    }

    public final boolean isHideDecor() {
        return this.hideDecor;
    }

    /**
     * Forwards to the builder constructor; the marker argument is ignored, which lets build pass
     * null.
     */
    public /* synthetic */ CaptureParams(Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
        this(builder);
    }

    /**
     * Mutable collector for CaptureParams. Only mode and media intent are fixed at construction;
     * every other field starts at a default and can be changed through setters before build.
     */
    public static final class Builder {
        public long delayMillis;
        public String extension;
        public boolean hideDecor;
        public final Intent mediaIntent;
        public final CaptureMode mode;
        public int quality;
        public boolean saveEnabled;
        public CropRegionProvider transform;

        /**
         * Sets the JPEG extension and quality 90; delay 0, decor hiding off, saving off and no
         * transform come from Java field defaults.
         */
        public Builder(CaptureMode captureMode, Intent intent) {
            Intrinsics.checkNotNullParameter(captureMode, "mode");
            Intrinsics.checkNotNullParameter(intent, "mediaIntent");
            this.mode = captureMode;
            this.mediaIntent = intent;
            this.extension = MediaType.JPEG.getExtension();
            this.quality = 90;
        }

        public final long getDelayMillis() {
            return this.delayMillis;
        }

        public final String getExtension() {
            return this.extension;
        }

        public final Intent getMediaIntent() {
            return this.mediaIntent;
        }

        public final CaptureMode getMode() {
            return this.mode;
        }

        public final boolean isSaveEnabled() {
            return this.saveEnabled;
        }

        public final int getQuality() {
            return this.quality;
        }

        public final CropRegionProvider getTransform() {
            return this.transform;
        }

        public final boolean isHideDecor() {
            return this.hideDecor;
        }

        /**
         * Each call makes a new CaptureParams from the builder's current values, so setter calls
         * made afterwards do not change params already built.
         */
        public final CaptureParams build() {
            return new CaptureParams(this, null);
        }

        public final void setDelayMillis(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        /**
         * Accepts null, but build then throws.
         */
        public final void setExtension(String extension) {
            this.extension = extension;
        }

        public final void setSaveEnabled(boolean saveEnabled) {
            this.saveEnabled = saveEnabled;
        }

        public final void setQuality(int quality) {
            this.quality = quality;
        }

        public final void setTransform(CropRegionProvider cropRegionProvider) {
            this.transform = cropRegionProvider;
        }

        public final void setHideDecor(boolean hideDecor) {
            this.hideDecor = hideDecor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates a Builder for the given mode and intent, runs block on it so the caller can
         * invoke its setters, then builds; anything block leaves untouched keeps the Builder
         * default. Example: a block that only sets quality to 70 yields JPEG extension, quality 70
         * and zero delay.
         */
        public final CaptureParams build(CaptureMode captureMode, Intent intent, Function1<? super Builder, Unit> block) {
            Intrinsics.checkNotNullParameter(captureMode, "mode");
            Intrinsics.checkNotNullParameter(intent, "mediaIntent");
            Intrinsics.checkNotNullParameter(block, "block");
            Builder builder = new Builder(captureMode, intent);
            block.invoke(builder);
            return builder.build();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static entry point that delegates to Companion.build.
     */
    public static final CaptureParams create(CaptureMode captureMode, Intent intent, Function1<? super Builder, Unit> block) {
        return Companion.build(captureMode, intent, block);
    }
}
