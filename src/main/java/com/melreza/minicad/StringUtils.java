/*
 * Reports whether any argument equals target exactly. A null target gives false, and a null
 * element throws.
 */
package com.melreza.minicad;

public class StringUtils {
    public static boolean containsAny(String target, String... strings) {
        boolean ret = false;
        for (String s : strings) {
            if (s.equals(target)) {
                ret = true;
                break;
            }
        }
        return ret;
    }
}
