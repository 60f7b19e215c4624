/*
 * Holds fixed integer id arrays, one per named group, and int constants that give the position of
 * a single entry inside one of those arrays. A caller pairs an array with the constants that carry
 * its name, so index_dialogAttrs_3 reads dialogAttrs[3]. Every member is static and set when the
 * class loads, and there are no methods or call order to follow. Positions follow array order, so
 * inserting, removing or moving an id in an array changes which entry each later constant reaches.
 */
package ui.theme.attrs;

/**
 * Attribute id arrays and the positions of single attributes within those arrays.
 */
public final class ThemeAttrIds {

    /**
     * Each index_<array>_<n> constant has the value n and names one position in the array it is
     * named after. For example, index_toolbarAttrs_0 selects toolbarAttrs[0], which is 16843840,
     * and index_toolbarAttrs_11 selects toolbarAttrs[11], which is 2130969817. These are static
     * final ints set from literals, so they are compile-time constants and Java copies their
     * values into the classes that use them. After one is changed, those classes must be
     * recompiled to see the new value.
     */
    public static final int index_toolbarAttrs_0 = 0;
    public static final int index_toolbarAttrs_1 = 1;
    public static final int index_toolbarAttrs_2 = 2;
    public static final int index_toolbarAttrs_3 = 3;
    public static final int index_toolbarAttrs_4 = 4;
    public static final int index_toolbarAttrs_5 = 5;
    public static final int index_toolbarAttrs_6 = 6;
    public static final int index_toolbarAttrs_7 = 7;
    public static final int index_toolbarAttrs_8 = 8;
    public static final int index_toolbarAttrs_9 = 9;
    public static final int index_toolbarAttrs_10 = 10;
    public static final int index_toolbarAttrs_11 = 11;
    /**
     * From here on the constants of different arrays are interleaved, and their order in the file
     * carries no meaning; only the array name and the number decide what each one reads. Many
     * arrays share the same numbers, for example index_chipAttrs_0 and index_badgeAttrs_0 are both
     * 0, so a constant must be used only with its own array.
     */
    public static final int index_chipAttrs_0 = 0;
    public static final int index_menuItemAttrs_4 = 4;
    public static final int index_expandableAttrs_9 = 9;
    public static final int index_calendarAttrs_6 = 6;
    /**
     * index_inputAttrs_42 reads inputAttrs[42], which is 2130969704, counting the three ids on the
     * first row of inputAttrs as positions 0 to 2. An id added anywhere before it would move that
     * entry to 43, while this constant would still read position 42.
     */
    public static final int index_inputAttrs_42 = 42;
    public static final int index_switchAttrs_3 = 3;
    public static final int index_chipAttrs_1 = 1;
    public static final int index_menuItemAttrs_5 = 5;
    public static final int index_expandableAttrs_10 = 10;
    public static final int index_calendarAttrs_7 = 7;
    public static final int index_inputAttrs_43 = 43;
    public static final int index_menuItemAttrs_6 = 6;
    public static final int index_expandableAttrs_11 = 11;
    public static final int index_calendarAttrs_8 = 8;
    public static final int index_inputAttrs_44 = 44;
    public static final int index_textAppearanceAttrs_0 = 0;
    public static final int index_badgeAttrs_0 = 0;
    public static final int index_menuItemAttrs_7 = 7;
    public static final int index_expandableAttrs_12 = 12;
    public static final int index_calendarAttrs_9 = 9;
    public static final int index_inputAttrs_45 = 45;
    public static final int index_textAppearanceAttrs_1 = 1;
    public static final int index_menuItemAttrs_8 = 8;
    public static final int index_expandableAttrs_13 = 13;
    public static final int index_calendarAttrs_10 = 10;
    public static final int index_inputAttrs_46 = 46;
    public static final int index_textAppearanceAttrs_2 = 2;
    public static final int index_tabAttrs_0 = 0;
    public static final int index_menuItemAttrs_9 = 9;
    public static final int index_expandableAttrs_14 = 14;
    /**
     * calendarAttrs has 16 entries, and its named positions are 0 to 10, 12 and 14. Reading any
     * other position needs a literal index or a new constant numbered to match.
     */
    public static final int index_calendarAttrs_12 = 12;
    public static final int index_inputAttrs_47 = 47;
    public static final int index_textAppearanceAttrs_3 = 3;
    public static final int index_tabAttrs_1 = 1;
    public static final int index_expandableAttrs_15 = 15;
    public static final int index_calendarAttrs_14 = 14;
    public static final int index_inputAttrs_48 = 48;
    /**
     * themeAttrs has eight entries, and the constants index_themeAttrs_0 to index_themeAttrs_7
     * cover every one of them.
     */
    public static final int index_themeAttrs_0 = 0;
    public static final int index_textAppearanceAttrs_4 = 4;
    public static final int index_sliderAttrs_0 = 0;
    public static final int index_expandableAttrs_16 = 16;
    public static final int index_inputAttrs_49 = 49;
    public static final int index_themeAttrs_1 = 1;
    public static final int index_textAppearanceAttrs_5 = 5;
    public static final int index_spinnerAttrs_0 = 0;
    public static final int index_sliderAttrs_1 = 1;
    public static final int index_expandableAttrs_17 = 17;
    public static final int index_sheetAttrs_0 = 0;
    public static final int index_inputAttrs_50 = 50;
    public static final int index_themeAttrs_2 = 2;
    public static final int index_textAppearanceAttrs_6 = 6;
    public static final int index_spinnerAttrs_1 = 1;
    public static final int index_sliderAttrs_2 = 2;
    public static final int index_expandableAttrs_18 = 18;
    public static final int index_inputAttrs_51 = 51;
    public static final int index_themeAttrs_3 = 3;
    public static final int index_textAppearanceAttrs_7 = 7;
    public static final int index_spinnerAttrs_2 = 2;
    public static final int index_sliderAttrs_3 = 3;
    /**
     * inputAttrs holds 62 ids, and its named positions are 0 to 51 and 54 to 61. The entries at 52
     * and 53 are 2130969817 and 2130969820, a pair that also appears in several other arrays at
     * other positions.
     */
    public static final int index_inputAttrs_0 = 0;
    public static final int index_inputAttrs_54 = 54;
    public static final int index_themeAttrs_4 = 4;
    public static final int index_textAppearanceAttrs_8 = 8;
    public static final int index_sliderAttrs_4 = 4;
    public static final int index_listAttrs_0 = 0;
    public static final int index_inputAttrs_1 = 1;
    public static final int index_inputAttrs_55 = 55;
    public static final int index_themeAttrs_5 = 5;
    public static final int index_textAppearanceAttrs_9 = 9;
    public static final int index_fabAttrs_0 = 0;
    /**
     * sliderAttrs has ten entries, and its named positions are 0 to 4, 8 and 9.
     */
    public static final int index_sliderAttrs_8 = 8;
    public static final int index_listAttrs_1 = 1;
    public static final int index_inputAttrs_2 = 2;
    public static final int index_inputAttrs_56 = 56;
    public static final int index_themeAttrs_6 = 6;
    public static final int index_textAppearanceAttrs_10 = 10;
    public static final int index_fabAttrs_1 = 1;
    public static final int index_sliderAttrs_9 = 9;
    public static final int index_listAttrs_2 = 2;
    public static final int index_inputAttrs_3 = 3;
    public static final int index_inputAttrs_57 = 57;
    public static final int index_themeAttrs_7 = 7;
    public static final int index_textAppearanceAttrs_11 = 11;
    public static final int index_fabAttrs_2 = 2;
    public static final int index_listAttrs_3 = 3;
    public static final int index_inputAttrs_4 = 4;
    public static final int index_inputAttrs_58 = 58;
    public static final int index_textAppearanceAttrs_12 = 12;
    public static final int index_fabAttrs_3 = 3;
    /**
     * cardAttrs and imageAttrs hold the same two ids in the same order, so index_cardAttrs_n and
     * index_imageAttrs_n reach equal values. They are still separate arrays, and editing one
     * leaves the other unchanged.
     */
    public static final int index_cardAttrs_0 = 0;
    public static final int index_listAttrs_4 = 4;
    public static final int index_inputAttrs_5 = 5;
    public static final int index_inputAttrs_59 = 59;
    public static final int index_colorAttrs_0 = 0;
    public static final int index_textAppearanceAttrs_13 = 13;
    public static final int index_cardAttrs_1 = 1;
    public static final int index_listAttrs_5 = 5;
    public static final int index_inputAttrs_6 = 6;
    public static final int index_inputAttrs_60 = 60;
    public static final int index_colorAttrs_1 = 1;
    public static final int index_textAppearanceAttrs_14 = 14;
    public static final int index_dividerAttrs_0 = 0;
    public static final int index_listAttrs_6 = 6;
    public static final int index_inputAttrs_7 = 7;
    public static final int index_inputAttrs_61 = 61;
    public static final int index_textAppearanceAttrs_15 = 15;
    public static final int index_imageAttrs_0 = 0;
    public static final int index_listAttrs_7 = 7;
    public static final int index_inputAttrs_8 = 8;
    public static final int index_dialogAttrs_0 = 0;
    public static final int index_textAppearanceAttrs_16 = 16;
    public static final int index_navigationAttrs_0 = 0;
    public static final int index_imageAttrs_1 = 1;
    public static final int index_inputAttrs_9 = 9;
    public static final int index_frameAttrs_0 = 0;
    public static final int index_dialogAttrs_1 = 1;
    public static final int index_textAppearanceAttrs_17 = 17;
    public static final int index_navigationAttrs_1 = 1;
    public static final int index_gridAttrs_0 = 0;
    public static final int index_inputAttrs_10 = 10;
    public static final int index_frameAttrs_1 = 1;
    public static final int index_dialogAttrs_2 = 2;
    public static final int index_textAppearanceAttrs_18 = 18;
    public static final int index_navigationAttrs_2 = 2;
    public static final int index_scrollAttrs_0 = 0;
    public static final int index_gridAttrs_1 = 1;
    public static final int index_inputAttrs_11 = 11;
    public static final int index_frameAttrs_2 = 2;
    public static final int index_dialogAttrs_3 = 3;
    public static final int index_textAppearanceAttrs_19 = 19;
    public static final int index_navigationAttrs_3 = 3;
    public static final int index_scrollAttrs_1 = 1;
    public static final int index_gridAttrs_2 = 2;
    public static final int index_inputAttrs_12 = 12;
    public static final int index_dialogAttrs_4 = 4;
    public static final int index_textAppearanceAttrs_20 = 20;
    public static final int index_navigationAttrs_4 = 4;
    public static final int index_gridAttrs_3 = 3;
    public static final int index_inputAttrs_13 = 13;
    /**
     * canvasAttrs has seven entries, and its constants 0 to 6 cover all of them.
     */
    public static final int index_canvasAttrs_0 = 0;
    public static final int index_dialogAttrs_5 = 5;
    public static final int index_textAppearanceAttrs_21 = 21;
    public static final int index_navigationAttrs_5 = 5;
    public static final int index_popupAttrs_0 = 0;
    public static final int index_gridAttrs_4 = 4;
    public static final int index_inputAttrs_14 = 14;
    public static final int index_canvasAttrs_1 = 1;
    public static final int index_dialogAttrs_6 = 6;
    public static final int index_textAppearanceAttrs_22 = 22;
    public static final int index_navigationAttrs_6 = 6;
    public static final int index_popupAttrs_1 = 1;
    public static final int index_gridAttrs_5 = 5;
    public static final int index_inputAttrs_15 = 15;
    public static final int index_canvasAttrs_2 = 2;
    public static final int index_textAppearanceAttrs_23 = 23;
    public static final int index_navigationAttrs_7 = 7;
    public static final int index_gridAttrs_6 = 6;
    public static final int index_inputAttrs_16 = 16;
    public static final int index_canvasAttrs_3 = 3;
    public static final int index_buttonAttrs_0 = 0;
    public static final int index_textAppearanceAttrs_24 = 24;
    public static final int index_navigationAttrs_8 = 8;
    public static final int index_carouselAttrs_0 = 0;
    public static final int index_gridAttrs_7 = 7;
    public static final int index_inputAttrs_17 = 17;
    public static final int index_canvasAttrs_4 = 4;
    public static final int index_buttonAttrs_1 = 1;
    public static final int index_textAppearanceAttrs_25 = 25;
    public static final int index_navigationAttrs_9 = 9;
    public static final int index_carouselAttrs_1 = 1;
    public static final int index_gridAttrs_8 = 8;
    public static final int index_inputAttrs_18 = 18;
    public static final int index_canvasAttrs_5 = 5;
    public static final int index_buttonAttrs_2 = 2;
    public static final int index_textAppearanceAttrs_26 = 26;
    public static final int index_navigationAttrs_10 = 10;
    public static final int index_carouselAttrs_2 = 2;
    public static final int index_gridAttrs_9 = 9;
    public static final int index_inputAttrs_19 = 19;
    public static final int index_canvasAttrs_6 = 6;
    public static final int index_buttonAttrs_3 = 3;
    public static final int index_textAppearanceAttrs_27 = 27;
    public static final int index_navigationAttrs_11 = 11;
    public static final int index_gridAttrs_10 = 10;
    public static final int index_inputAttrs_20 = 20;
    public static final int index_buttonAttrs_4 = 4;
    public static final int index_textAppearanceAttrs_28 = 28;
    public static final int index_navigationAttrs_12 = 12;
    /**
     * rangeAttrs has one entry, 2130968705, so 0 is its only valid position.
     */
    public static final int index_rangeAttrs_0 = 0;
    public static final int index_gridAttrs_11 = 11;
    public static final int index_inputAttrs_21 = 21;
    public static final int index_buttonAttrs_5 = 5;
    public static final int index_textAppearanceAttrs_29 = 29;
    public static final int index_navigationAttrs_13 = 13;
    public static final int index_gridAttrs_12 = 12;
    public static final int index_inputAttrs_22 = 22;
    public static final int index_buttonAttrs_6 = 6;
    public static final int index_textAppearanceAttrs_30 = 30;
    public static final int index_navigationAttrs_14 = 14;
    /**
     * stateListAttrs has ten entries, and the constants 0 to 9 cover all of them.
     */
    public static final int index_stateListAttrs_0 = 0;
    public static final int index_gridAttrs_13 = 13;
    public static final int index_inputAttrs_23 = 23;
    public static final int index_buttonAttrs_7 = 7;
    public static final int index_textAppearanceAttrs_31 = 31;
    public static final int index_navigationAttrs_15 = 15;
    public static final int index_stateListAttrs_1 = 1;
    public static final int index_gridAttrs_14 = 14;
    public static final int index_inputAttrs_24 = 24;
    public static final int index_buttonAttrs_8 = 8;
    public static final int index_textAppearanceAttrs_32 = 32;
    public static final int index_navigationAttrs_16 = 16;
    public static final int index_stateListAttrs_2 = 2;
    public static final int index_gridAttrs_15 = 15;
    public static final int index_inputAttrs_25 = 25;
    public static final int index_buttonAttrs_9 = 9;
    public static final int index_textAppearanceAttrs_33 = 33;
    /**
     * navigationAttrs has 21 entries, and its named positions are 0 to 16, 19 and 20.
     */
    public static final int index_navigationAttrs_19 = 19;
    public static final int index_stateListAttrs_3 = 3;
    public static final int index_gridAttrs_16 = 16;
    public static final int index_inputAttrs_26 = 26;
    public static final int index_buttonAttrs_10 = 10;
    public static final int index_textAppearanceAttrs_34 = 34;
    public static final int index_navigationAttrs_20 = 20;
    public static final int index_stateListAttrs_4 = 4;
    public static final int index_gridAttrs_17 = 17;
    public static final int index_inputAttrs_27 = 27;
    public static final int index_buttonAttrs_11 = 11;
    public static final int index_textAppearanceAttrs_35 = 35;
    public static final int index_stateListAttrs_5 = 5;
    public static final int index_gridAttrs_18 = 18;
    public static final int index_inputAttrs_28 = 28;
    public static final int index_textAppearanceAttrs_36 = 36;
    /**
     * searchViewAttrs has nine entries, and its named positions are 1 to 8. Position 0 holds
     * 16843277.
     */
    public static final int index_searchViewAttrs_1 = 1;
    public static final int index_stateListAttrs_6 = 6;
    public static final int index_gridAttrs_19 = 19;
    public static final int index_inputAttrs_29 = 29;
    /**
     * textAppearanceAttrs has 41 entries, and its named positions are 0 to 36 and 38 to 40.
     */
    public static final int index_textAppearanceAttrs_38 = 38;
    public static final int index_searchViewAttrs_2 = 2;
    public static final int index_stateListAttrs_7 = 7;
    public static final int index_gridAttrs_20 = 20;
    public static final int index_inputAttrs_30 = 30;
    public static final int index_textAppearanceAttrs_39 = 39;
    public static final int index_searchViewAttrs_3 = 3;
    public static final int index_stateListAttrs_8 = 8;
    public static final int index_gridAttrs_21 = 21;
    public static final int index_inputAttrs_31 = 31;
    public static final int index_textAppearanceAttrs_40 = 40;
    public static final int index_searchViewAttrs_4 = 4;
    public static final int index_stateListAttrs_9 = 9;
    public static final int index_gridAttrs_22 = 22;
    public static final int index_inputAttrs_32 = 32;
    public static final int index_searchViewAttrs_5 = 5;
    public static final int index_gridAttrs_23 = 23;
    public static final int index_inputAttrs_33 = 33;
    public static final int index_progressAttrs_0 = 0;
    public static final int index_searchViewAttrs_6 = 6;
    /**
     * expandableAttrs has 19 entries, and its named positions are 0 and 2 to 18.
     */
    public static final int index_expandableAttrs_0 = 0;
    public static final int index_gridAttrs_24 = 24;
    public static final int index_inputAttrs_34 = 34;
    public static final int index_progressAttrs_1 = 1;
    public static final int index_searchViewAttrs_7 = 7;
    public static final int index_expandableAttrs_2 = 2;
    public static final int index_inputAttrs_35 = 35;
    public static final int index_progressAttrs_2 = 2;
    public static final int index_searchViewAttrs_8 = 8;
    public static final int index_expandableAttrs_3 = 3;
    public static final int index_calendarAttrs_0 = 0;
    public static final int index_inputAttrs_36 = 36;
    public static final int index_progressAttrs_3 = 3;
    public static final int index_expandableAttrs_4 = 4;
    public static final int index_calendarAttrs_1 = 1;
    public static final int index_inputAttrs_37 = 37;
    public static final int index_progressAttrs_4 = 4;
    /**
     * menuItemAttrs has ten entries, and its constants 0 to 9 cover all of them.
     */
    public static final int index_menuItemAttrs_0 = 0;
    public static final int index_expandableAttrs_5 = 5;
    public static final int index_calendarAttrs_2 = 2;
    public static final int index_inputAttrs_38 = 38;
    public static final int index_progressAttrs_5 = 5;
    public static final int index_menuItemAttrs_1 = 1;
    public static final int index_expandableAttrs_6 = 6;
    public static final int index_calendarAttrs_3 = 3;
    public static final int index_inputAttrs_39 = 39;
    public static final int index_progressAttrs_6 = 6;
    public static final int index_menuItemAttrs_2 = 2;
    public static final int index_expandableAttrs_7 = 7;
    public static final int index_calendarAttrs_4 = 4;
    public static final int index_inputAttrs_40 = 40;
    public static final int index_menuItemAttrs_3 = 3;
    public static final int index_expandableAttrs_8 = 8;
    public static final int index_calendarAttrs_5 = 5;
    /**
     * Every index constant in this class is smaller than the length of its array, so none reads
     * past the end. The largest is index_inputAttrs_61, and inputAttrs has 62 entries.
     */
    public static final int index_inputAttrs_41 = 41;

    /**
     * As in every array here, the ids run in ascending numeric order, and the first three sit in a
     * lower range than the other five. themeAttrs[4], 2130969067, also appears as buttonAttrs[1],
     * navigationAttrs[9] and listAttrs[6], so one id can sit at different positions in different
     * arrays.
     */
    public static final int[] themeAttrs = {
            16842964, 16843919, 16844096,
            2130969067, 2130969095, 2130969563, 2130969564, 2130969881,
    };

    /**
     * colorAttrs holds two ids, read through index_colorAttrs_0 and index_colorAttrs_1.
     */
    public static final int[] colorAttrs = {
            2130969559, 2130969560,
    };

    /**
     * dialogAttrs holds seven ids, and the constants 0 to 6 cover every position.
     */
    public static final int[] dialogAttrs = {
            2130968679, 2130968689, 2130968692, 2130969181, 2130969625, 2130969676, 2130970066,
    };

    /**
     * buttonAttrs holds twelve ids, named 0 to 11. buttonAttrs[9], 2130969467, is also
     * menuItemAttrs[9], so the two arrays agree at that one position.
     */
    public static final int[] buttonAttrs = {
            2130968687, 2130969067, 2130969442, 2130969445, 2130969447, 2130969448, 2130969453, 2130969465,
            2130969466, 2130969467, 2130969479, 2130969633,
    };

    /**
     * toolbarAttrs holds 13 ids, with the one low-range id first. Its constants run 0 to 11, so
     * the last entry, 2130969820 at position 12, has no named index.
     */
    public static final int[] toolbarAttrs = {
            16843840,
            2130968687, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968706, 2130968707, 2130968708, 2130969157, 2130969817, 2130969820,
    };

    /**
     * switchAttrs holds 13 ids, and only position 3, which is 2130968781, has a constant. Its
     * first two ids, 16843071 and 16843072, are also canvasAttrs[3] and canvasAttrs[4].
     */
    public static final int[] switchAttrs = {
            16843071, 16843072,
            2130968780, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786,
            2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
    };

    /**
     * textAppearanceAttrs is 41 entries long: six low-range ids and then 35 higher ones. Its
     * constants run to 40, and textAppearanceAttrs[5], 16843237, is also navigationAttrs[5] and
     * sliderAttrs[0].
     */
    public static final int[] textAppearanceAttrs = {
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968808, 2130968809, 2130968810, 2130968811, 2130968813,
            2130968814, 2130968815, 2130968817, 2130968818, 2130968819,
            2130968820, 2130968821, 2130968822, 2130968823, 2130968828,
            2130968829, 2130968830, 2130968832, 2130968855,
            2130968856, 2130968857, 2130968858, 2130968859,
            2130968860, 2130968861, 2130969082, 2130969170,
            2130969202, 2130969207, 2130969780, 2130969817,
            2130969820, 2130969836, 2130969970, 2130969981,
    };

    /**
     * progressAttrs holds seven ids, and the constants 0 to 6 cover every position.
     */
    public static final int[] progressAttrs = {
            2130968807, 2130968824, 2130968825, 2130968826, 2130969813,
            2130969843, 2130969845,
    };

    /**
     * chipAttrs[0], 2130968698, is the same value as the single entry of badgeAttrs.
     */
    public static final int[] chipAttrs = {
            2130968698, 2130968699,
    };

    /**
     * badgeAttrs has one entry, so index_badgeAttrs_0 is its only position.
     */
    public static final int[] badgeAttrs = {
            2130968698,
    };

    /**
     * tabAttrs holds two ids, read through index_tabAttrs_0 and index_tabAttrs_1.
     */
    public static final int[] tabAttrs = {
            2130969461,
            2130969567,
    };

    /**
     * spinnerAttrs holds two low-range ids and then one higher id, and the constants 0 to 2 cover
     * all three.
     */
    public static final int[] spinnerAttrs = {
            16843017, 16843264,
            2130969153,
    };

    /**
     * fabAttrs holds four consecutive ids, named 0 to 3.
     */
    public static final int[] fabAttrs = {
            2130968680,
            2130968681,
            2130968682,
            2130968683,
    };

    /**
     * dividerAttrs has one entry, read through index_dividerAttrs_0.
     */
    public static final int[] dividerAttrs = {
            16843296,
    };

    /**
     * navigationAttrs starts with 16842964, the same value as themeAttrs[0]. Its positions 1 to 4
     * hold the same four ids as menuItemAttrs[0] to menuItemAttrs[3].
     */
    public static final int[] navigationAttrs = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968687, 2130968688, 2130968924, 2130969067, 2130969201,
            2130969203, 2130969204, 2130969205, 2130969208, 2130969209,
            2130969780, 2130969817, 2130969820, 2130969883, 2130969884,
    };

    /**
     * searchViewAttrs holds nine ids: one low-range id followed by two runs of four higher ones.
     */
    public static final int[] searchViewAttrs = {
            16843277,
            2130968987, 2130968988, 2130968989, 2130968990,
            2130969764, 2130970096, 2130970097, 2130970098,
    };

    /**
     * menuItemAttrs holds ten ids, with four low-range ids at positions 0 to 3 and six higher ones
     * after them.
     */
    public static final int[] menuItemAttrs = {
            16843191, 16843192, 16843193, 16843194,
            2130969443, 2130969454, 2130969455, 2130969462,
            2130969463, 2130969467,
    };

    /**
     * sliderAttrs ends with 2130969883 and 2130969884, which are also the last two entries of
     * navigationAttrs.
     */
    public static final int[] sliderAttrs = {
            16843237,
            2130968783, 2130968808, 2130968810, 2130969780,
            2130969817, 2130969820, 2130969877, 2130969883,
            2130969884,
    };

    /**
     * cardAttrs lists 2130968777 and then 2130970063, the same order imageAttrs uses.
     */
    public static final int[] cardAttrs = {
            2130968777, 2130970063,
    };

    /**
     * imageAttrs is read through index_imageAttrs_0 and index_imageAttrs_1.
     */
    public static final int[] imageAttrs = {
            2130968777, 2130970063,
    };

    /**
     * scrollAttrs holds the same pair found at toolbarAttrs[11] and toolbarAttrs[12], but here
     * that pair sits at positions 0 and 1.
     */
    public static final int[] scrollAttrs = {
            2130969817, 2130969820,
    };

    /**
     * popupAttrs matches the last two entries of carouselAttrs, so index_popupAttrs_0 reaches the
     * value that carouselAttrs holds at position 1.
     */
    public static final int[] popupAttrs = {
            16844159, 2130969566,
    };

    /**
     * carouselAttrs adds 16842804 in front of the popupAttrs pair, which shifts that pair to
     * positions 1 and 2.
     */
    public static final int[] carouselAttrs = {
            16842804, 16844159, 2130969566,
    };

    /**
     * rangeAttrs has one id, read through index_rangeAttrs_0.
     */
    public static final int[] rangeAttrs = {
            2130968705,
    };

    /**
     * stateListAttrs holds ten ids: 2130968919 to 2130968923 and then 2130968925 to 2130968929.
     * The value between the two runs is navigationAttrs[8].
     */
    public static final int[] stateListAttrs = {
            2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
            2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
    };

    /**
     * expandableAttrs holds 19 ids, five low-range and 14 higher. Its first id, 16842766, is also
     * inputAttrs[0].
     */
    public static final int[] expandableAttrs = {
            16842766, 16842788, 16843078, 16843486, 16843487,
            2130969162, 2130969163, 2130969476, 2130969477, 2130969989,
            2130969990, 2130969991, 2130969995, 2130969996, 2130969997,
            2130970031, 2130970032, 2130970033, 2130970034,
    };

    /**
     * listAttrs holds eight ids, and the constants 0 to 7 cover all of them. Its first id,
     * 16843039, is also textAppearanceAttrs[3].
     */
    public static final int[] listAttrs = {
            16843039, 2130968613, 2130968641, 2130968684,
            2130968687, 2130968688, 2130969067, 2130969623,
    };

    /**
     * gridAttrs holds 25 ids that nearly run in sequence, from 2130969907 to 2130969932, with
     * 2130969929 left out. Because of that gap, index_gridAttrs_22 reads 2130969930, not
     * 2130969929.
     */
    public static final int[] gridAttrs = {
            2130969907, 2130969908, 2130969909, 2130969910, 2130969911,
            2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
            2130969917, 2130969918, 2130969919, 2130969920, 2130969921,
            2130969922, 2130969923, 2130969924, 2130969925, 2130969926,
            2130969927, 2130969928, 2130969930, 2130969931,
            2130969932,
    };

    /**
     * calendarAttrs holds twelve low-range ids and then four higher ones. index_calendarAttrs_12
     * reads the first higher id, 2130969142.
     */
    public static final int[] calendarAttrs = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
            2130969142, 2130969151, 2130969939, 2130969974,
    };

    /**
     * sheetAttrs has one entry, read through index_sheetAttrs_0.
     */
    public static final int[] sheetAttrs = {
            2130969972,
    };

    /**
     * inputAttrs is the longest array, at 62 entries: three low-range ids followed by 59 higher
     * ones, in ascending order. Its position 1, 16842906, also sits at calendarAttrs[4].
     */
    public static final int[] inputAttrs = {
            16842766, 16842906, 16843088,
            2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727,
            2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968930,
            2130968931, 2130968932, 2130968933, 2130968934, 2130968935,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969091, 2130969092, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969703, 2130969704, 2130969705, 2130969706,
            2130969707, 2130969725, 2130969726, 2130969727, 2130969745,
            2130969746, 2130969747, 2130969817, 2130969820, 2130969869,
            2130969870, 2130969871, 2130969872, 2130969873, 2130969891,
            2130969892, 2130969893,
    };

    /**
     * frameAttrs starts with 16842804, which is also the first entry of textAppearanceAttrs,
     * carouselAttrs and canvasAttrs. Its constants 0 to 2 cover all three entries.
     */
    public static final int[] frameAttrs = {
            16842804, 2130969080, 2130969081,
    };

    /**
     * canvasAttrs holds six low-range ids and then 2130968687. That last value is also
     * toolbarAttrs[1], buttonAttrs[0] and navigationAttrs[6].
     */
    public static final int[] canvasAttrs = {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968687,
    };

}
