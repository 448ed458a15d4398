/*
 * Holds the app's custom permission name as a string constant for code use.
 */
package com.global.ft.sdtw;

//禁止编辑
public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.global.ft.sdtw.openadsdk.permission.TT_PANGOLIN";
    }
}
