package app.res;

public final class ResIds {
    /**
     * Fixed int constants that other code reads by name.
     */
    public static final int ITEM_A = 0x7f0801a8;
    public static final int ITEM_B = 0x7f0801aa;
    public static final int ITEM_C = 0x7f0801ab;
}
