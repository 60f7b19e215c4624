/*
 * Holds one layout resource id as a compile-time integer constant.
 */
package ads.mediation.core;

public final class AdLayoutIds {

    public static final int NATIVE_AD_LAYOUT = 2131099723;
}
