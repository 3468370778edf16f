/*
 * Hides the soft keyboard of whichever activity UnionActivityUtils reports as current, again and
 * again on the main thread, from a start call until a stop call. A single self-reposting Runnable
 * on a main-looper Handler does the work; start clears any pending run before posting, and stop
 * removes the pending run, which ends the chain.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

/**
 * While checking (an ad is on screen), hides the soft keyboard of the current activity every
 * half second.
 */
public final class SoftKeyboardUtil {

    /**
     * Delay between one hide and the next, so at most two hides a second while started.
     */
    private static final long INTERVAL_MS = 500;
    private static final SoftKeyboardUtil instance = new SoftKeyboardUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
            if (activity != null && activity.getWindow() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
            // Reposts even when no activity or window was found, so only stopCheckKeyboardStatus
            // ends the loop.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static SoftKeyboardUtil getInstance() {
        return instance;
    }

    public void startCheckKeyboardStatus() {
        // Removing first keeps repeated start calls from running two chains at once.
        handler.removeCallbacks(hideTask);
        handler.post(hideTask);
    }

    public void stopCheckKeyboardStatus() {
        handler.removeCallbacks(hideTask);
    }
}
