/*
 * Decides whether the screen has a notch and estimates its height in pixels. hasNotchInScreen asks
 * the platform display cutout on API 28 and above, and otherwise falls back to a chain of vendor
 * probes. getNotchHeight picks a height by manufacturer: a vendor API on Huawei, a fixed 32 dp on
 * vivo, and the status bar height elsewhere. Vendor probes use reflection or package features and
 * turn failures into 0 or false.
 */
package com.ch.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class NotchScreenUtility {

    public static boolean hasNotchInScreen(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            if (window != null) {
                // getRootWindowInsets is null until the decor view is attached, so calling this
                // too early goes straight to the fallback.
                WindowInsets insets = window.getDecorView().getRootWindowInsets();
                if (insets != null) {
                    DisplayCutout cutout = insets.getDisplayCutout();
                    if (cutout != null) {
                        List<Rect> rects = cutout.getBoundingRects();
                        // Any bounding rectangle counts, and an empty list falls through to the
                        // vendor checks.
                        if (rects != null && rects.size() > 0) {
                            return true;
                        }
                    }
                }
            }
        }

        return hasNotchFallback(activity);
    }

    public static int getNotchHeight(Activity activity) {
        if (hasNotchInScreen(activity)) {
            // Upper-casing with Locale.ROOT makes the match independent of case and device locale,
            // e.g. Huawei becomes HUAWEI.
            String brand = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
            Log.d("device brand", brand);
            if (brand.contains("HUAWEI")) {
                return getNotchHeightAtHuawei(activity);
            } else if (brand.contains("VIVO")) {
                return getNotchSizeAtViVo(activity);
            } else if (brand.contains("OPPO")) {
                return getNotchHeightAtOppo(activity);
            }

            // Oppo and every other brand use the status bar height as the notch height.
            return getStatusBarHeight(activity);
        }

        return 0;
    }

    public static int getNotchHeightAtHuawei(Context context) {
        int[] ret = new int[]{0, 0};
        Class<?> cls = null;
        try {
            cls = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
        } catch (ClassNotFoundException e) {
            // ret starts as {0, 0}, so each failure path returns 0.
            return ret[1];
        }

        Method get = null;
        try {
            get = cls.getMethod("getNotchSize");
            // getNotchSize is static, so the receiver passed to invoke is ignored, and element 1
            // of the returned array is taken as the height.
            ret = (int[]) get.invoke(cls);
        } catch (NoSuchMethodException e) {
            return ret[1];
        } catch (IllegalAccessException e) {
            return ret[1];
        } catch (InvocationTargetException e) {
            return ret[1];
        }

        return ret[1];
    }

    public static int getNotchHeightAtOppo(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getNotchSizeAtViVo(Context context) {
        // A fixed 32 dp converted to pixels, e.g. a density of 3.0 gives 96 px, truncated by the
        // cast.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        return (int) px;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension; getIdentifier returns 0 when it is
        // absent, which gives a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }

        return 0;
    }

    /**
     * Probes run in order and stop at the first hit; any exception from them is swallowed and
     * reported as no notch.
     */
    public static boolean hasNotchFallback(Context context) {

        try {
            if (getSystemPropertyInt("ro.miui.notch", context) == 1) {
                return true;
            }

            if (hasNotchFallbackB(context)) {
                return true;
            }

            if (hasOppoNotch(context)) {
                return true;
            }

            if (hasNotchFallbackD(context)) {
                return true;
            }

            // Treats a tall status bar as a notch, e.g. 84 px qualifies while 63 px does not.
            if (getStatusBarHeightValue(context) >= 80) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Always reports no notch, as hasNotchFallbackD does.
     */
    public static boolean hasNotchFallbackB(Context context) {
        return false;
    }

    public static boolean hasNotchFallbackD(Context context) {
        return false;
    }

    public static int getStatusBarHeightValue(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }

        return 0;
    }

    public static boolean isXiaomi() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * Reads an int system property through the hidden android.os.SystemProperties class, only on
     * Xiaomi devices. A missing property yields the default 0, and reflection errors are logged
     * and also give 0.
     */
    public static int getSystemPropertyInt(String key, Context context) {
        if (isXiaomi()) {
            try {
                Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                Method get = systemProperties.getMethod("getInt", String.class, int.class);

                return (Integer) get.invoke(systemProperties, key, 0);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public static boolean hasOppoNotch(Context context) {
        // True when the OS declares the Oppo screen-heteromorphism package feature.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
