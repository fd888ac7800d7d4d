/*
 * Shuffles a string array in place: Arrays.asList is backed by the array, so shuffling the list
 * reorders the array itself.
 */
package com.brabevel.mobile.core.util;

import java.util.Collections;
import java.util.Arrays;

public class CommonUtils {

    /**
     * 打乱数组顺序(在原数组上), 返回该数组
     */
    public static String[] shuffleArray(String[] array) {
        Collections.shuffle(Arrays.asList(array));
        return array;
    }
}
