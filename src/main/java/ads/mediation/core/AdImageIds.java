/*
 * Holds one image resource id as a compile-time integer constant.
 */
package ads.mediation.core;

public final class AdImageIds {

    public static final int AD_ICON = 2131231194;
}
