// Stand-in for the Baidu SDK's rewarded video: not the real SDK. load fills at once for a
// non-empty code id; show plays show, video complete, reward, close. Ready until shown.
package com.baidu.mobads.sdk.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RewardVideoAd {
    public interface Listener {
        void onAdLoad();
        void onAdFailed(int code, String message);
        void onAdShow();
        void onAdClick();
        void onVideoComplete();
        void onReward();
        void onAdClose();
    }

    private final String codeId;
    private final Listener listener;
    private final Map<String, Object> adData = new HashMap<>();
    private boolean ready;

    public RewardVideoAd(String codeId, Listener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(codeId)) {
            listener.onAdFailed(-1, "no fill");
            return;
        }
        adData.put("request_id", UUID.randomUUID().toString());
        ready = true;
        listener.onAdLoad();
    }

    public boolean isReady() {
        return ready;
    }

    /** The loaded ad's data by key, e.g. "request_id"; null before a fill. */
    public Object getAdDataForKey(String key) {
        return adData.get(key);
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdClose();
    }
}
