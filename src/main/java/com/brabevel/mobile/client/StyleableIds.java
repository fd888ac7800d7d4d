/*
 * Holds seventeen public static final int arrays of attribute resource IDs, with no code of their
 * own. final fixes only each array reference, so any caller holding an array can still overwrite
 * its elements.
 */
package com.brabevel.mobile.client;

/**
 * 属性资源ID数组
 */
public final class StyleableIds {
    /**
     * Within every array the values run in ascending order. The smaller values come first, and the
     * larger ones follow in consecutive runs.
     */
    public static final int[] attrGroup01 = { 2130771973, 2130771974, 2130771975, 2130771976, 2130771977 };

    /**
     * The larger values continue the sequence where attrGroup01 ends, and each later group picks
     * up from the group before it.
     */
    public static final int[] attrGroup02 = { 16842976, 16843049, 16843685, 2130771978 };

    public static final int[] attrGroup03 = { 2130771979, 2130771980 };

    public static final int[] attrGroup04 = { 2130771981, 2130771982, 2130771983 };

    public static final int[] attrGroup05 = { 2130771984, 2130771985 };

    /**
     * Some values recur across groups; 16842964, for example, also appears in attrGroup09,
     * attrGroup13 and attrGroup15.
     */
    public static final int[] attrGroup06 = { 16842948, 16842964, 2130771968, 2130771971, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990 };

    public static final int[] attrGroup07 = { 2130771991, 2130771992, 2130771993, 2130771994, 2130771995 };

    public static final int[] attrGroup08 = { 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005 };

    public static final int[] attrGroup09 = { 16842964, 2130771968, 2130771970, 2130771971, 2130771972, 2130772006, 2130772007 };

    public static final int[] attrGroup10 = { 2130772008 };

    /**
     * This is the longest group: 36 consecutive values.
     */
    public static final int[] attrGroup11 = { 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044 };

    public static final int[] attrGroup12 = { 2130772045 };

    public static final int[] attrGroup13 = { 16842901, 16842904, 16842964, 2130771970, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056 };

    public static final int[] attrGroup14 = { 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062 };

    public static final int[] attrGroup15 = { 16842964, 2130771970, 2130772063, 2130772064, 2130772065 };

    public static final int[] attrGroup16 = { 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071 };

    public static final int[] attrGroup17 = { 2130772072, 2130772073 };

}
