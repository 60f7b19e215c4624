/*
 * A no-argument function object, shared through INSTANCE, that returns GlyphCode.DEFAULT each time
 * it is invoked.
 */
package app.glyph.table;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlyphKindDefault extends Lambda<GlyphCode> implements Function0<GlyphCode> {

	@Override
	public final GlyphCode invoke() {
		return GlyphCode.DEFAULT;
	}

	public static final GlyphKindDefault INSTANCE = new GlyphKindDefault();

	public GlyphKindDefault() {
		super(0);
	}
}
