/*
 * Holds one string resource id as a compile-time integer constant.
 */
package ads.mediation.core;

public final class AdStringIds {

    public static final int AD_LABEL_TEXT = 2131952114;
}
