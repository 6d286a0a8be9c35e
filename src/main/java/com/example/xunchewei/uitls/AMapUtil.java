/*
 * String helper; because it trims first, "  " also counts as empty.
 */
package com.example.xunchewei.uitls;

public class AMapUtil {

    /**
     * 是否为 null、空串或只有空白
     */
    public static boolean IsEmptyOrNullString(String s) {
        return s == null || s.trim().length() == 0;
    }
}
