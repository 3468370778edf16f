package com.lannevel.union.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class UIUtils {

    private UIUtils() {
    }

    /** The screen width in dp. */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics.widthPixels / metrics.density;
    }

    /** The screen height in dp. */
    public static float getHeight(Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics.heightPixels / metrics.density;
    }

    /** The context's metrics, or the system's when there is no context. */
    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }
}
