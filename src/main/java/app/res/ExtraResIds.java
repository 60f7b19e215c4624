package app.res;

public final class ExtraResIds {
    /**
     * Two fixed int constants with consecutive values.
     */
    public static final int ITEM_A = 0x7f090001;
    public static final int ITEM_B = 0x7f090002;
}
