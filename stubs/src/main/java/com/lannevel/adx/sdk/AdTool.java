// Stand-in for the ADX SDK's AdTool: not the real SDK. Holds the app context and the settings manager.
package com.lannevel.adx.sdk;

import android.content.Context;

public final class AdTool {
    private static final AdTool INSTANCE = new AdTool();
    private Context context;
    private AdxManager adxManager = new AdxManager();

    public static AdTool getAdTool() {
        return INSTANCE;
    }

    /** Starts the SDK: keeps the application context; settings start empty until set. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.adxManager = new AdxManager();
    }

    public Context getContext() {
        return context;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }
}
