package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the activity in front (registered by AdUnionTool.init), without keeping it alive.
 */
public final class UnionActivityUtils implements Application.ActivityLifecycleCallbacks {

    private static final UnionActivityUtils instance = new UnionActivityUtils();

    private WeakReference<Activity> current = new WeakReference<>(null);

    public static UnionActivityUtils getInstance() {
        return instance;
    }

    /** The last resumed activity, or the one an ad was last shown from; null when gone. */
    public Activity getCurrentActivity() {
        return current.get();
    }

    /** The app's activity an ad is shown from; it becomes the current activity. */
    public void setCurrentNotAdActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
