/*
 * Holds public int arrays next to int constants whose values count up from 0. Each run restarts at
 * 0, as in INDEX_O through INDEX_S (0 to 4), ATTR_O through ATTR_Q (0 to 2) and ATTR_S through
 * ATTR_Y (0 to 6). No constant is tied to an array in this code.
 */
package app.res;

public final class StyleableRes {
    /**
     * Six entries.
     */
    public static final int[] ARRAY_A = {0x7f04005b, 0x7f040357, 0x7f040552, 0x7f04056f, 0x7f040579, 0x7f04057c};
    public static final int INDEX_A = 0;
    public static final int INDEX_B = 1;
    public static final int INDEX_C = 2;
    public static final int INDEX_D = 3;
    public static final int[] ARRAY_E = {0x7f0404b3};
    /**
     * Eight entries; ATTR_B through ATTR_G run from 0 to 5.
     */
    public static final int[] ARRAY_G = {0x010100f2, 0x01010136, 0x7f04002b, 0x7f040386, 0x7f040423, 0x7f0404cd, 0x7f0404ee, 0x7f0405cd};
    public static final int ATTR_B = 0;
    public static final int ATTR_C = 1;
    public static final int ATTR_D = 2;
    public static final int ATTR_E = 3;
    public static final int ATTR_F = 4;
    public static final int ATTR_G = 5;
    /**
     * Twelve entries; INDEX_F through INDEX_M run from 0 to 6.
     */
    public static final int[] ARRAY_H = {0x7f04006f, 0x7f0401eb, 0x7f040362, 0x7f040365, 0x7f040367, 0x7f040368, 0x7f04036d, 0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f040387, 0x7f040421};
    public static final int INDEX_F = 0;
    public static final int INDEX_H = 1;
    public static final int INDEX_I = 2;
    public static final int INDEX_J = 3;
    public static final int INDEX_K = 4;
    public static final int INDEX_L = 5;
    public static final int INDEX_M = 6;
    /**
     * Shares its value 5 with INDEX_L and ATTR_G; ATTR_J and ATTR_K skip 6 and take 7 and 8.
     */
    public static final int ATTR_I = 5;
    public static final int ATTR_J = 7;
    public static final int ATTR_K = 8;
    public static final int[] ARRAY_L = {0x7f040024};
    /**
     * 0x7f04016a appears here and again in ARRAY_Z.
     */
    public static final int[] ARRAY_N = {0x7f04016a, 0x7f04016b, 0x7f04016c};
    public static final int ATTR_M = 0;
    public static final int INDEX_O = 0;
    public static final int INDEX_P = 1;
    public static final int INDEX_Q = 2;
    public static final int INDEX_R = 3;
    public static final int INDEX_S = 4;
    /**
     * Seven entries, the same count as the ATTR_S to ATTR_Y run below.
     */
    public static final int[] ARRAY_R = {0x7f040131, 0x7f040274, 0x7f04036b, 0x7f04036c, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6};
    public static final int ATTR_O = 0;
    public static final int ATTR_P = 1;
    public static final int ATTR_Q = 2;
    public static final int ATTR_S = 0;
    public static final int ATTR_T = 1;
    public static final int ATTR_U = 2;
    public static final int ATTR_V = 3;
    public static final int ATTR_W = 4;
    public static final int ATTR_X = 5;
    public static final int ATTR_Y = 6;
    public static final int[] ARRAY_Z = {0x7f040168, 0x7f040169, 0x7f04016a, 0x7f04016d};
    /**
     * Arrays are public and their elements can be written, so any change is seen by every reader.
     */
    public static final int[] ARRAY_N2 = {0x7f0401ef, 0x7f040202, 0x7f0403ef, 0x7f04044b, 0x7f0404b1};
}
