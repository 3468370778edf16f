package com.lannevel.union.sdk.report;

import android.util.Log;

import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.UnionAd;
import com.lannevel.union.sdk.ad.AdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's event reports: each report sends one "ad_*" event through the ADX ReportHandler with
 * the ad's ids ({@link #buildParams}) and its own values.
 */
public final class AdEventReporter {

    private static final String TAG = "AdEventReporter";

    private AdEventReporter() {
    }

    /** A new, mutable map of the ad's ids, source, cpm and request id; empty for null. */
    public static Map<String, String> buildParams(AdInfo adInfo) {
        Map<String, String> params = new HashMap<>();
        if (adInfo != null) {
            params.put("source", adInfo.source);
            params.put("id", adInfo.id);
            params.put("codeId", adInfo.codeId);
            params.put("slotId", String.valueOf(adInfo.slotId));
            params.put("sceneId", adInfo.sceneId);
            params.put("requestId", adInfo.requestId);
            params.put("cpm", adInfo.cpm);
            params.put("wfId", String.valueOf(adInfo.wfId));
        }
        return params;
    }

    /** A cached ad was handed to the app. */
    public static void report(AdInfo adInfo) {
        send("ad_load", adInfo);
    }

    public static void reportClick(AdInfo adInfo) {
        send("ad_click", adInfo);
    }

    public static void reportClose(AdInfo adInfo) {
        send("ad_close", adInfo);
    }

    public static void reportShow(AdInfo adInfo) {
        send("ad_show", adInfo);
    }

    public static void reportExpose(AdInfo adInfo) {
        send("ad_expose", adInfo);
    }

    public static void reportRender(AdInfo adInfo) {
        send("ad_render", adInfo);
    }

    public static void reportSkip(AdInfo adInfo) {
        send("ad_skip", adInfo);
    }

    public static void reportVideoComplete(AdInfo adInfo) {
        send("ad_video_complete", adInfo);
    }

    public static void reportRewardVerify(AdInfo adInfo) {
        send("ad_reward_verify", adInfo);
    }

    public static void reportDownloadActive(AdInfo adInfo) {
        send("ad_download_active", adInfo);
    }

    public static void reportDownloadFinished(AdInfo adInfo) {
        send("ad_download_finished", adInfo);
    }

    /** How long the ad was watched, in ms. */
    public static void reportWatchDuration(AdInfo adInfo, long duration) {
        send("ad_watch_duration", adInfo, "duration", String.valueOf(duration));
    }

    /** How long the video played, in ms. */
    public static void reportPlayDuration(AdInfo adInfo, long duration) {
        send("ad_play_duration", adInfo, "duration", String.valueOf(duration));
    }

    /** The ad could not be shown on the given platform. */
    public static void reportFail(AdInfo adInfo, String platform) {
        send("ad_fail", adInfo, "platform", platform);
    }

    public static void reportError(long slotId, String platform, int code, String msg) {
        sendError("ad_error", "slotId", String.valueOf(slotId), platform, code, msg);
    }

    public static void reportVideoError(String sceneId, String platform, int code, String msg) {
        sendError("ad_video_error", "sceneId", sceneId, platform, code, msg);
    }

    /** A request id seen before came back. */
    public static void reportDuplicate(String requestId) {
        send("ad_duplicate", null, "requestId", requestId);
    }

    /** A cached ad (any {@link UnionAd}) expired and is dropped. */
    public static void reportInvalidAd(Object ad) {
        send("ad_invalid", adInfoOf(ad));
    }

    /** No cached ad of a list was valid; the ad is the list's first. */
    public static void reportNoValidAd(Object ad) {
        send("ad_no_valid", adInfoOf(ad));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    private static AdInfo adInfoOf(Object ad) {
        return ad instanceof UnionAd ? ((UnionAd) ad).getAdInfo() : null;
    }

    private static void sendError(String event, String key, String value, String platform, int code, String msg) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        params.put("platform", platform);
        params.put("code", String.valueOf(code));
        params.put("msg", msg);
        ReportHandler.onEvent(event, params);
    }

    private static void send(String event, AdInfo adInfo) {
        ReportHandler.onEvent(event, buildParams(adInfo));
    }

    private static void send(String event, AdInfo adInfo, String key, String value) {
        Map<String, String> params = buildParams(adInfo);
        params.put(key, value);
        ReportHandler.onEvent(event, params);
    }
}
