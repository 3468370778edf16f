// Stand-in for the ADX SDK's event tracker: not the real SDK. Each event is written to the log.
package com.lannevel.adx.sdk.tracker;

import android.util.Log;

import java.util.Map;

public final class ReportHandler {
    public static void onEvent(String event, Map<String, String> params) {
        Log.i("ReportHandler", event + " " + params);
    }
}
