// Stand-in for the TT (Pangle/CSJ) SDK's ad loader: not the real SDK. Each load fills at once with a
// new ad (new request id) for a non-empty code id, and reports no fill for an empty one.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdNative {
    public interface LoadListener<T> {
        void onLoad(T ad);
        void onError(int code, String message);
    }

    private final Context context;

    /** context: the views of splash, draw and express ads are made with it. */
    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(String codeId, LoadListener<TTRewardVideoAd> listener) {
        deliver(codeId, listener, TextUtils.isEmpty(codeId) ? null : new TTRewardVideoAd());
    }

    public void loadFullScreenVideoAd(String codeId, LoadListener<TTFullScreenVideoAd> listener) {
        deliver(codeId, listener, TextUtils.isEmpty(codeId) ? null : new TTFullScreenVideoAd());
    }

    public void loadSplashAd(String codeId, LoadListener<CSJSplashAd> listener) {
        deliver(codeId, listener, TextUtils.isEmpty(codeId) ? null : new CSJSplashAd(context));
    }

    public void loadDrawFeedAd(String codeId, LoadListener<TTDrawFeedAd> listener) {
        deliver(codeId, listener, TextUtils.isEmpty(codeId) ? null : new TTDrawFeedAd(context));
    }

    public void loadExpressDrawFeedAd(String codeId, LoadListener<TTNativeExpressAd> listener) {
        deliver(codeId, listener, TextUtils.isEmpty(codeId) ? null : new TTNativeExpressAd(context));
    }

    private static <T> void deliver(String codeId, LoadListener<T> listener, T ad) {
        if (ad == null) {
            listener.onError(20001, "no fill: " + codeId);
        } else {
            listener.onLoad(ad);
        }
    }
}
