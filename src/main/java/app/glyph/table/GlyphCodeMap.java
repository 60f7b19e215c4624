/*
 * Builds a new map on every call from each GlyphCode.GlyphKind constant's name to its character.
 * It is packaged as a no-argument function object with one shared INSTANCE.
 */
package app.glyph.table;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GlyphCodeMap extends Lambda<Map<String, ? extends Character>> implements Function0<Map<String, ? extends Character>> {

	@Override
	public final Map<String, ? extends Character> invoke() {
		GlyphCode.GlyphKind[] kinds = GlyphCode.GlyphKind.values();
		// The capacity comes from mapCapacity for the constant count and is held at 16 or more.
		// LinkedHashMap keeps the entries in enum declaration order.
		LinkedHashMap<String, Character> result = new LinkedHashMap<String, Character>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(kinds.length), 16));
		for (GlyphCode.GlyphKind it : kinds) {
			// Enum names are unique, so no put replaces an earlier entry.
			Pair<String, Character> pair = TuplesKt.to(it.name(), it.getCharacter());
			result.put(pair.getFirst(), pair.getSecond());
		}
		return result;
	}

	public static final GlyphCodeMap INSTANCE = new GlyphCodeMap();

	public GlyphCodeMap() {
		super(0);
	}
}
