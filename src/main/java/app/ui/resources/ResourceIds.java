/*
 * Holds two kinds of public static data and no methods. The first kind is int fields grouped by
 * name prefix (toolbar, attribute, list and so on), each set to a small literal. The second kind
 * is one int array per prefix, filled once in the static block. For every prefix, each declared
 * index value is smaller than the length of the array with the same prefix. Every array lists its
 * entries in ascending numeric order, with no repeats inside one array. Some values occur in
 * several arrays.
 */
package app.ui.resources;

public final class ResourceIds {

    /**
     * Each field initialised with a literal like this one is a constant variable, so the Java
     * compiler copies its value into every class that reads it. Changing a value here has no
     * effect on callers until they are recompiled too. Reading such a field also does not trigger
     * initialisation of this class, so the static block below does not run on that account.
     */
    public static final int mixedIndex1 = 1;

    /**
     * constraintResourceIds has 10 entries, so 9 is its last position. The constraint values
     * declared here cover 0 through 9.
     */
    public static final int constraintIndex9 = 9;

    /**
     * Declarations are interleaved across prefixes and are not in numeric order.
     * toolbarResourceIds holds 63 entries, so any toolbar value from 0 to 62 points inside it. The
     * declared toolbar values stay in that range.
     */
    public static final int toolbarIndex51 = 51;

    /**
     * attributeResourceIds holds 42 entries. The declared attribute values run from 0 to 41,
     * skipping 38.
     */
    public static final int attributeIndex0 = 0;

    /**
     * styleResourceIds has two entries, matching styleIndex0 and styleIndex1.
     */
    public static final int styleIndex0 = 0;

    public static final int mixedIndex2 = 2;

    public static final int toolbarIndex0 = 0;

    public static final int toolbarIndex52 = 52;

    public static final int attributeIndex1 = 1;

    public static final int styleIndex1 = 1;

    public static final int mixedIndex3 = 3;

    /**
     * textResourceIds has 8 entries, and every position 0 through 7 has a text constant.
     */
    public static final int textIndex0 = 0;

    public static final int toolbarIndex1 = 1;

    public static final int toolbarIndex55 = 55;

    public static final int attributeIndex2 = 2;

    public static final int mixedIndex4 = 4;

    public static final int textIndex1 = 1;

    public static final int toolbarIndex2 = 2;

    public static final int toolbarIndex56 = 56;

    public static final int attributeIndex3 = 3;

    /**
     * menuResourceIds has two entries, so only 0 and 1 are valid positions.
     */
    public static final int menuIndex0 = 0;

    public static final int mixedIndex5 = 5;

    public static final int textIndex2 = 2;

    public static final int toolbarIndex3 = 3;

    public static final int toolbarIndex57 = 57;

    public static final int attributeIndex4 = 4;

    public static final int menuIndex1 = 1;

    public static final int mixedIndex6 = 6;

    public static final int textIndex3 = 3;

    public static final int toolbarIndex4 = 4;

    public static final int toolbarIndex58 = 58;

    public static final int attributeIndex5 = 5;

    public static final int mixedIndex7 = 7;

    public static final int textIndex4 = 4;

    public static final int toolbarIndex5 = 5;

    public static final int toolbarIndex59 = 59;

    public static final int attributeIndex6 = 6;

    /**
     * idResourceIds has exactly one element, so 0 is its only valid position.
     */
    public static final int idIndex0 = 0;

    public static final int mixedIndex8 = 8;

    public static final int textIndex5 = 5;

    public static final int toolbarIndex6 = 6;

    public static final int toolbarIndex60 = 60;

    public static final int attributeIndex7 = 7;

    public static final int mixedIndex9 = 9;

    public static final int textIndex6 = 6;

    public static final int toolbarIndex7 = 7;

    public static final int toolbarIndex61 = 61;

    public static final int attributeIndex8 = 8;

    /**
     * animResourceIds has two entries, covered by animIndex0 and animIndex1.
     */
    public static final int animIndex0 = 0;

    public static final int textIndex7 = 7;

    public static final int toolbarIndex8 = 8;

    public static final int toolbarIndex62 = 62;

    public static final int attributeIndex9 = 9;

    public static final int animIndex1 = 1;

    /**
     * groupResourceIds holds 12 entries. The declared group values are 0 through 6, plus 10 and
     * 11.
     */
    public static final int groupIndex0 = 0;

    public static final int toolbarIndex9 = 9;

    public static final int attributeIndex10 = 10;

    public static final int groupIndex1 = 1;

    /**
     * sliderResourceIds holds 25 entries, and the slider values declared here run from 0 to 24.
     */
    public static final int sliderIndex0 = 0;

    public static final int toolbarIndex10 = 10;

    /**
     * badgeResourceIds has three entries, matching badgeIndex0 to badgeIndex2.
     */
    public static final int badgeIndex0 = 0;

    public static final int attributeIndex11 = 11;

    /**
     * boolResourceIds has three entries, so boolIndex2 is its last position.
     */
    public static final int boolIndex0 = 0;

    public static final int groupIndex2 = 2;

    public static final int sliderIndex1 = 1;

    public static final int toolbarIndex11 = 11;

    public static final int badgeIndex1 = 1;

    public static final int attributeIndex12 = 12;

    public static final int boolIndex1 = 1;

    public static final int groupIndex3 = 3;

    public static final int sliderIndex2 = 2;

    public static final int toolbarIndex12 = 12;

    public static final int badgeIndex2 = 2;

    public static final int attributeIndex13 = 13;

    public static final int boolIndex2 = 2;

    public static final int groupIndex4 = 4;

    public static final int sliderIndex3 = 3;

    public static final int toolbarIndex13 = 13;

    public static final int attributeIndex14 = 14;

    public static final int groupIndex5 = 5;

    public static final int sliderIndex4 = 4;

    public static final int toolbarIndex14 = 14;

    public static final int attributeIndex15 = 15;

    /**
     * integerResourceIds is a one-element array; 0 is the only position in it.
     */
    public static final int integerIndex0 = 0;

    public static final int groupIndex6 = 6;

    public static final int sliderIndex5 = 5;

    public static final int toolbarIndex15 = 15;

    public static final int attributeIndex16 = 16;

    public static final int groupIndex10 = 10;

    public static final int sliderIndex6 = 6;

    public static final int toolbarIndex16 = 16;

    public static final int attributeIndex17 = 17;

    /**
     * listResourceIds holds 21 entries. The declared list values cover 0 through 16, then 19 and
     * 20, all below that length.
     */
    public static final int listIndex0 = 0;

    public static final int groupIndex11 = 11;

    public static final int sliderIndex7 = 7;

    public static final int toolbarIndex17 = 17;

    public static final int attributeIndex18 = 18;

    public static final int listIndex1 = 1;

    public static final int sliderIndex8 = 8;

    public static final int toolbarIndex18 = 18;

    public static final int attributeIndex19 = 19;

    public static final int listIndex2 = 2;

    /**
     * valueResourceIds has two entries, matched by valueIndex0 and valueIndex1.
     */
    public static final int valueIndex0 = 0;

    public static final int sliderIndex9 = 9;

    public static final int toolbarIndex19 = 19;

    public static final int attributeIndex20 = 20;

    public static final int listIndex3 = 3;

    public static final int valueIndex1 = 1;

    public static final int sliderIndex10 = 10;

    public static final int toolbarIndex20 = 20;

    public static final int attributeIndex21 = 21;

    public static final int listIndex4 = 4;

    public static final int sliderIndex11 = 11;

    public static final int toolbarIndex21 = 21;

    public static final int attributeIndex22 = 22;

    public static final int listIndex5 = 5;

    /**
     * fontResourceIds has two entries, matched by fontIndex0 and fontIndex1.
     */
    public static final int fontIndex0 = 0;

    public static final int sliderIndex12 = 12;

    public static final int toolbarIndex22 = 22;

    public static final int attributeIndex23 = 23;

    public static final int listIndex6 = 6;

    public static final int fontIndex1 = 1;

    public static final int sliderIndex13 = 13;

    public static final int toolbarIndex23 = 23;

    public static final int attributeIndex24 = 24;

    public static final int listIndex7 = 7;

    public static final int sliderIndex14 = 14;

    public static final int toolbarIndex24 = 24;

    public static final int attributeIndex25 = 25;

    public static final int listIndex8 = 8;

    /**
     * shapeResourceIds has two entries, matched by shapeIndex0 and shapeIndex1.
     */
    public static final int shapeIndex0 = 0;

    public static final int sliderIndex15 = 15;

    public static final int toolbarIndex25 = 25;

    /**
     * pairResourceIds has two entries; pairIndex1 is its last position.
     */
    public static final int pairIndex0 = 0;

    public static final int attributeIndex26 = 26;

    public static final int listIndex9 = 9;

    public static final int shapeIndex1 = 1;

    public static final int sliderIndex16 = 16;

    public static final int toolbarIndex26 = 26;

    public static final int pairIndex1 = 1;

    public static final int attributeIndex27 = 27;

    public static final int listIndex10 = 10;

    public static final int sliderIndex17 = 17;

    public static final int toolbarIndex27 = 27;

    public static final int attributeIndex28 = 28;

    public static final int listIndex11 = 11;

    /**
     * colorStateResourceIds has three entries, matching colorStateIndex0 through colorStateIndex2.
     */
    public static final int colorStateIndex0 = 0;

    public static final int sliderIndex18 = 18;

    public static final int toolbarIndex28 = 28;

    /**
     * colorResourceIds holds 7 entries, and the color values declared run 0 through 6.
     */
    public static final int colorIndex0 = 0;

    public static final int attributeIndex29 = 29;

    public static final int listIndex12 = 12;

    public static final int colorStateIndex1 = 1;

    public static final int sliderIndex19 = 19;

    public static final int toolbarIndex29 = 29;

    public static final int colorIndex1 = 1;

    public static final int attributeIndex30 = 30;

    public static final int listIndex13 = 13;

    public static final int colorStateIndex2 = 2;

    public static final int sliderIndex20 = 20;

    public static final int toolbarIndex30 = 30;

    public static final int colorIndex2 = 2;

    public static final int attributeIndex31 = 31;

    public static final int listIndex14 = 14;

    public static final int sliderIndex21 = 21;

    public static final int toolbarIndex31 = 31;

    public static final int colorIndex3 = 3;

    public static final int attributeIndex32 = 32;

    public static final int listIndex15 = 15;

    /**
     * tintResourceIds has three entries, matching tintIndex0 through tintIndex2.
     */
    public static final int tintIndex0 = 0;

    public static final int sliderIndex22 = 22;

    public static final int toolbarIndex32 = 32;

    public static final int colorIndex4 = 4;

    public static final int attributeIndex33 = 33;

    public static final int listIndex16 = 16;

    public static final int tintIndex1 = 1;

    public static final int sliderIndex23 = 23;

    public static final int toolbarIndex33 = 33;

    public static final int colorIndex5 = 5;

    public static final int attributeIndex34 = 34;

    public static final int listIndex19 = 19;

    public static final int tintIndex2 = 2;

    public static final int sliderIndex24 = 24;

    public static final int toolbarIndex34 = 34;

    public static final int colorIndex6 = 6;

    public static final int attributeIndex35 = 35;

    public static final int listIndex20 = 20;

    public static final int toolbarIndex35 = 35;

    public static final int attributeIndex36 = 36;

    /**
     * transitionResourceIds has a single element, so only 0 is valid.
     */
    public static final int transitionIndex0 = 0;

    /**
     * dialogResourceIds holds 16 entries (positions 0 to 15). The dialog values declared are 0
     * through 10, then 12 and 14.
     */
    public static final int dialogIndex0 = 0;

    public static final int toolbarIndex36 = 36;

    /**
     * layoutResourceIds holds 13 entries. The layout values declared here go from 0 to 11.
     */
    public static final int layoutIndex0 = 0;

    public static final int attributeIndex37 = 37;

    /**
     * arrayResourceIds has three entries, covered by arrayIndex0 through arrayIndex2.
     */
    public static final int arrayIndex0 = 0;

    public static final int dialogIndex1 = 1;

    public static final int toolbarIndex37 = 37;

    public static final int layoutIndex1 = 1;

    public static final int attributeIndex39 = 39;

    public static final int arrayIndex1 = 1;

    /**
     * stateResourceIds has one element; 0 is its only position.
     */
    public static final int stateIndex0 = 0;

    public static final int dialogIndex2 = 2;

    public static final int toolbarIndex38 = 38;

    public static final int layoutIndex2 = 2;

    public static final int attributeIndex40 = 40;

    public static final int arrayIndex2 = 2;

    public static final int dialogIndex3 = 3;

    public static final int toolbarIndex39 = 39;

    public static final int layoutIndex3 = 3;

    public static final int attributeIndex41 = 41;

    /**
     * motionResourceIds has one element; 0 is its only position.
     */
    public static final int motionIndex0 = 0;

    public static final int dialogIndex4 = 4;

    public static final int toolbarIndex40 = 40;

    public static final int layoutIndex4 = 4;

    /**
     * viewResourceIds holds 9 entries. The view values declared start at 1 and run through 8.
     */
    public static final int viewIndex1 = 1;

    public static final int dialogIndex5 = 5;

    public static final int toolbarIndex41 = 41;

    public static final int layoutIndex5 = 5;

    /**
     * drawableResourceIds holds 7 entries, and drawable values 0 through 6 are all declared.
     */
    public static final int drawableIndex0 = 0;

    public static final int viewIndex2 = 2;

    public static final int constraintIndex0 = 0;

    public static final int dialogIndex6 = 6;

    public static final int toolbarIndex42 = 42;

    public static final int layoutIndex6 = 6;

    public static final int drawableIndex1 = 1;

    public static final int viewIndex3 = 3;

    public static final int constraintIndex1 = 1;

    public static final int dialogIndex7 = 7;

    public static final int toolbarIndex43 = 43;

    public static final int layoutIndex7 = 7;

    public static final int drawableIndex2 = 2;

    public static final int viewIndex4 = 4;

    public static final int constraintIndex2 = 2;

    public static final int dialogIndex8 = 8;

    public static final int toolbarIndex44 = 44;

    public static final int layoutIndex8 = 8;

    public static final int drawableIndex3 = 3;

    public static final int viewIndex5 = 5;

    public static final int constraintIndex3 = 3;

    public static final int dialogIndex9 = 9;

    public static final int toolbarIndex45 = 45;

    public static final int layoutIndex9 = 9;

    public static final int drawableIndex4 = 4;

    public static final int viewIndex6 = 6;

    public static final int constraintIndex4 = 4;

    public static final int dialogIndex10 = 10;

    public static final int toolbarIndex46 = 46;

    public static final int layoutIndex10 = 10;

    public static final int drawableIndex5 = 5;

    public static final int viewIndex7 = 7;

    public static final int constraintIndex5 = 5;

    public static final int dialogIndex12 = 12;

    public static final int toolbarIndex47 = 47;

    public static final int layoutIndex11 = 11;

    public static final int drawableIndex6 = 6;

    public static final int viewIndex8 = 8;

    public static final int constraintIndex6 = 6;

    public static final int dialogIndex14 = 14;

    public static final int toolbarIndex48 = 48;

    public static final int toolbarIndex49 = 49;

    /**
     * dimenResourceIds holds 13 entries; 3 is the only dimen position given a constant.
     */
    public static final int dimenIndex3 = 3;

    /**
     * stringResourceIds is a one-element array, so 0 is the only valid position.
     */
    public static final int stringIndex0 = 0;

    /**
     * mixedResourceIds holds 10 entries, and mixed values 0 through 9 are all declared.
     */
    public static final int mixedIndex0 = 0;

    public static final int constraintIndex8 = 8;

    /**
     * snackbarResourceIds has one element; 0 is its only position.
     */
    public static final int snackbarIndex0 = 0;

    public static final int toolbarIndex50 = 50;

    public static final int constraintIndex7 = 7;

    /**
     * The array fields are blank finals. The compiler requires each one to be assigned exactly
     * once in the static block, and they are not constant variables. So reading any of them goes
     * through this class and first runs its static initialisation.
     */
    public static final int[] animResourceIds;

    public static final int[] arrayResourceIds;

    public static final int[] attributeResourceIds;

    /**
     * Badge entries occupy positions 0 to 2, matching the three badge index values.
     */
    public static final int[] badgeResourceIds;

    public static final int[] boolResourceIds;

    public static final int[] colorResourceIds;

    public static final int[] colorStateResourceIds;

    public static final int[] constraintResourceIds;

    public static final int[] dialogResourceIds;

    public static final int[] dimenResourceIds;

    public static final int[] drawableResourceIds;

    public static final int[] fontResourceIds;

    public static final int[] groupResourceIds;

    public static final int[] idResourceIds;

    public static final int[] integerResourceIds;

    public static final int[] layoutResourceIds;

    public static final int[] listResourceIds;

    public static final int[] menuResourceIds;

    /**
     * mixedResourceIds shares its first four values with positions 1 to 4 of listResourceIds.
     */
    public static final int[] mixedResourceIds;

    public static final int[] motionResourceIds;

    public static final int[] pairResourceIds;

    public static final int[] shapeResourceIds;

    public static final int[] sliderResourceIds;

    public static final int[] snackbarResourceIds;

    public static final int[] stateResourceIds;

    public static final int[] stringResourceIds;

    public static final int[] styleResourceIds;

    public static final int[] textResourceIds;

    public static final int[] tintResourceIds;

    /**
     * toolbarResourceIds is the longest array here, with 63 entries.
     */
    public static final int[] toolbarResourceIds;

    public static final int[] transitionResourceIds;

    public static final int[] valueResourceIds;

    public static final int[] viewResourceIds;

    static {
        // No assignment in this block reads another array, so the statements may be reordered
        // without changing any result. Each array keeps its values in ascending order. Inserting
        // an element shifts every later position, so each same-prefix index value past the
        // insertion point would then select a different entry.
        pairResourceIds = new int[]{ 2130969126, 2130969127 };
        // Worked check: the 7 values here sit at positions 0 to 6, so colorIndex6 selects the last
        // one.
        colorResourceIds = new int[]{ 2130968646, 2130968656, 2130968658, 2130968995, 2130969198, 2130969235,
                                      2130969578 };
        // The first value here is far smaller than the rest, and ascending order puts it at
        // position 0. The twelve following values fill positions 1 to 12.
        layoutResourceIds = new int[]{ 16843840, 2130968654, 2130968667, 2130968668, 2130968669, 2130968670,
                                       2130968671, 2130968673, 2130968674, 2130968675, 2130968972, 2130969326,
                                       2130969329 };
        dimenResourceIds = new int[]{ 16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713,
                                      2130968714, 2130968715, 2130968806, 2130968807, 2130968808, 2130968809,
                                      2130968810 };
        // The entries number 7 on the first row, then five rows of 6, then 5 on the last row: 7 +
        // 30 + 5 = 42. The highest attribute index, 41, therefore selects the last value.
        attributeResourceIds = new int[]{ 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
                                          2130968721, 2130968722, 2130968725, 2130968726, 2130968728, 2130968729,
                                          2130968730, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736,
                                          2130968737, 2130968738, 2130968743, 2130968744, 2130968745, 2130968747,
                                          2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
                                          2130968759, 2130968901, 2130968984, 2130968999, 2130969003, 2130969303,
                                          2130969326, 2130969329, 2130969339, 2130969459, 2130969464 };
        drawableResourceIds = new int[]{ 2130968720, 2130968739, 2130968740, 2130968741, 2130969323, 2130969356,
                                         2130969357 };
        stringResourceIds = new int[]{ 2130969576 };
        styleResourceIds = new int[]{ 2130969192, 2130969324 };
        menuResourceIds = new int[]{ 2130968665, 2130968666 };
        // The single value here equals the first entry of menuResourceIds. The two fields are
        // still separate array objects.
        idResourceIds = new int[]{ 2130968665 };
        animResourceIds = new int[]{ 2130969039, 2130969133 };
        boolResourceIds = new int[]{ 16843017, 16843264, 2130968968 };
        integerResourceIds = new int[]{ 16843296 };
        // The rows hold 7 + 6 + 6 + 2 = 21 values. listIndex20 therefore reaches the last one, and
        // listIndex19 the one before it.
        listResourceIds = new int[]{ 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654,
                                     2130968655, 2130968821, 2130968890, 2130968998, 2130969000, 2130969001,
                                     2130969002, 2130969004, 2130969005, 2130969303, 2130969326, 2130969329,
                                     2130969386, 2130969387 };
        arrayResourceIds = new int[]{ 2130968719, 2130969323, 2130969357 };
        viewResourceIds = new int[]{ 16843277, 2130968845, 2130968846, 2130968847, 2130968848, 2130969290,
                                     2130969598, 2130969599, 2130969600 };
        mixedResourceIds = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130969023, 2130969032, 2130969033,
                                      2130969040, 2130969041, 2130969045 };
        groupResourceIds = new int[]{ 16843237, 2130968712, 2130968721, 2130968723, 2130968724, 2130968725,
                                      2130969303, 2130969326, 2130969329, 2130969380, 2130969386, 2130969387 };
        // Same two values as fontResourceIds, in the same order, yet a separate array instance.
        valueResourceIds = new int[]{ 2130968707, 2130969572 };
        fontResourceIds = new int[]{ 2130968707, 2130969572 };
        // The two values here also appear in the layout, attribute, list, group and toolbar
        // arrays.
        shapeResourceIds = new int[]{ 2130969326, 2130969329 };
        colorStateResourceIds = new int[]{ 16843958, 16844159, 2130969132 };
        // tintResourceIds shares its last two values with colorStateResourceIds, but its first
        // value differs.
        tintResourceIds = new int[]{ 16842804, 16844159, 2130969132 };
        transitionResourceIds = new int[]{ 2130969231 };
        stateResourceIds = new int[]{ 2130969192 };
        motionResourceIds = new int[]{ 2130968672 };
        // The sequence of ten values skips one number between its fifth and sixth entries. The
        // positions stay contiguous from 0 to 9.
        constraintResourceIds = new int[]{ 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968822,
                                           2130968823, 2130968824, 2130968825, 2130968826 };
        textResourceIds = new int[]{ 16843039, 2130968610, 2130968629, 2130968651, 2130968654, 2130968655,
                                     2130968890, 2130969196 };
        // The rows hold 6 + 6 + 6 + 6 + 1 = 25 values. One number in the run is skipped in the
        // fourth row, so each position after that point holds a value one higher than a plain
        // count would give.
        sliderResourceIds = new int[]{ 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
                                       2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
                                       2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
                                       2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427,
                                       2130969428 };
        // The rows hold 7 + 7 + 2 = 16 values. dialogIndex14 selects the second-to-last entry.
        dialogResourceIds = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                                       16843106, 16843107, 16843108, 16843692, 16844165, 2130968958, 2130968966,
                                       2130969433, 2130969462 };
        snackbarResourceIds = new int[]{ 2130969460 };
        // The rows hold ten rows of 6 plus 3 on the last row: 63 values in all. This makes
        // toolbarIndex62 the last valid position.
        toolbarResourceIds = new int[]{ 16842766, 16842906, 16843088, 2130968682, 2130968683, 2130968684,
                                        2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
                                        2130968691, 2130968692, 2130968827, 2130968828, 2130968829, 2130968830,
                                        2130968831, 2130968832, 2130968893, 2130968894, 2130968895, 2130968896,
                                        2130968897, 2130968898, 2130968902, 2130968903, 2130968904, 2130968905,
                                        2130968906, 2130968907, 2130968908, 2130968911, 2130968980, 2130968981,
                                        2130968982, 2130968983, 2130968989, 2130968990, 2130968991, 2130968992,
                                        2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969268,
                                        2130969269, 2130969270, 2130969279, 2130969280, 2130969281, 2130969326,
                                        2130969329, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
                                        2130969394, 2130969395, 2130969396 };
        // The first value here also opens attributeResourceIds and tintResourceIds.
        badgeResourceIds = new int[]{ 16842804, 2130968899, 2130968900 };
    }

}
