/*
 * Constant tables of attribute id arrays; nothing here computes anything, and the values are only
 * read.
 */
package app.glide;

/**
 * Attribute id arrays for styled attributes.
 */
public final class AttrIds {
    /**
     * Every array is in ascending numeric order, as styled-attribute lookup expects, so add new
     * ids in sorted position.
     */
    public static final int[] customAttrIds = {2130968734, 2130968735, 2130968736, 2130968737, 2130968738,
            2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746,
            2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
            2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
            2130968763, 2130968764};

    public static final int[] viewAttrIds = {16843014, 16843033, 2130969042, 2130969050, 2130969864};

    /**
     * Some ids appear in more than one array; 2130969042 is also in viewAttrIds and layoutAttrIds.
     */
    public static final int[] tintAttrIds = {2130969042};

    public static final int[] toolbarAttrIds = {16842948, 16842964, 2130968799, 2130969117, 2130969698,
            2130969760, 2130969811, 2130969851, 2130969883, 2130969884, 2130970059};

    public static final int[] colorAttrIds = {16843173};

    public static final int[] drawableAttrIds = {16843014, 16843173, 2130969824};

    public static final int[] shapeAttrIds = {2130969831, 2130969852};

    public static final int[] layoutAttrIds = {2130968798, 2130969040, 2130969042, 2130969044, 2130969046,
            2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969056, 2130969864};

    public static final int[] inheritAttrIds = {2130968691};

    public static final int[] styleAttrIds = {16842948, 2130970065};

    public static final int[] cardAttrIds = {2130969016, 2130969093, 2130969724};
}
