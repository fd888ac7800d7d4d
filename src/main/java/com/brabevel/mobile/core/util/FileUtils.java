/*
 * Null-safe file helpers: a null path counts as absent, and deleteQuietly ignores both null and
 * the result of the delete.
 */
package com.brabevel.mobile.core.util;

import java.io.File;

public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteQuietly(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
