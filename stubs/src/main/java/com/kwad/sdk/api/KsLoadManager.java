// Stand-in for the KS (Kuaishou) SDK's ad loader: not the real SDK. Each load fills at once with a
// new ad (new llsid) for a non-empty position id, and reports no fill for an empty one.
package com.kwad.sdk.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class KsLoadManager {
    public interface LoadListener<T> {
        void onLoad(T ad);
        void onError(int code, String message);
    }

    public static void loadRewardVideoAd(String posId, LoadListener<KsRewardVideoAd> listener) {
        deliver(posId, listener, TextUtils.isEmpty(posId) ? null : new KsRewardVideoAd(posId));
    }

    public static void loadFullScreenVideoAd(String posId, LoadListener<KsFullScreenVideoAd> listener) {
        deliver(posId, listener, TextUtils.isEmpty(posId) ? null : new KsFullScreenVideoAd());
    }

    public static void loadSplashScreenAd(String posId, LoadListener<KsSplashScreenAd> listener) {
        deliver(posId, listener, TextUtils.isEmpty(posId) ? null : new KsSplashScreenAd());
    }

    public static void loadDrawAd(String posId, LoadListener<KsDrawAd> listener) {
        deliver(posId, listener, TextUtils.isEmpty(posId) ? null : new KsDrawAd());
    }

    private static <T> void deliver(String posId, LoadListener<T> listener, T ad) {
        if (ad == null) {
            listener.onError(40003, "no fill: " + posId);
        } else {
            listener.onLoad(ad);
        }
    }

    /** Extra info of a new ad: its request id (llsid). */
    static Map<String, Object> newExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("llsid", UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
        return info;
    }
}
