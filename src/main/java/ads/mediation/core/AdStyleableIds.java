/*
 * Holds three styleable attribute ids, plus named indexes 0 to 2 into STYLEABLE_ATTRS.
 */
package ads.mediation.core;

public final class AdStyleableIds {

    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;
    public static final int INDEX_THIRD = 2;

    public static final int[] STYLEABLE_ATTRS = {2130968721, 2130969825, 2130969827};
}
