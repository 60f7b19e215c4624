/*
 * Fixed int constants, each with a distinct literal value.
 */
package app.res;

public final class AttrIds {
    public static final int ITEM_A = 0x7f040005;
    public static final int ITEM_B = 0x7f040124;
    public static final int ITEM_C = 0x7f040130;
    public static final int ITEM_D = 0x7f0404d1;
}
