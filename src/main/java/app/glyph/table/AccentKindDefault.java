/*
 * A no-argument function object, shared through INSTANCE, that returns AccentCode.DEFAULT each
 * time it is invoked.
 */
package app.glyph.table;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccentKindDefault extends Lambda<AccentCode> implements Function0<AccentCode> {

	@Override
	public final AccentCode invoke() {
		return AccentCode.DEFAULT;
	}

	public static final AccentKindDefault INSTANCE = new AccentKindDefault();

	public AccentKindDefault() {
		super(0);
	}
}
