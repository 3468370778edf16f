package com.lannevel.union.sdk.adcache;

import android.content.Context;

/**
 * The context an ad task (such as a KS retry task) runs with.
 */
public final class AdTaskContext {

    /** May be null when the SDK has not started. */
    public final Context context;

    private AdTaskContext(Context context) {
        this.context = context;
    }

    public static AdTaskContext from(Context context) {
        return new AdTaskContext(context);
    }
}
