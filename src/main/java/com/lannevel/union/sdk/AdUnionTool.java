package com.lannevel.union.sdk;

import android.app.Application;
import android.content.Context;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * The SDK's start: init keeps the application context, starts the ADX SDK with it and has
 * UnionActivityUtils follow the activity in front.
 */
public final class AdUnionTool {

    private static final AdUnionTool adTool = new AdUnionTool();

    private Context context;

    public static AdUnionTool getAdTool() {
        return adTool;
    }

    public static void init(Context context) {
        adTool.context = context.getApplicationContext();
        AdTool.init(adTool.context);
        ((Application) adTool.context).registerActivityLifecycleCallbacks(UnionActivityUtils.getInstance());
    }

    public Context getContext() {
        return context;
    }
}
