// Stand-in for the Sigmob SDK's rewarded video: not the real SDK. load fills at once for a
// non-empty code id; show plays show, video complete, reward, close. Ready until shown.
package com.sigmob.windad.rewardVideo;

import android.text.TextUtils;

import java.util.Map;

public final class WindRewardVideoAd {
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
    private boolean ready;

    public WindRewardVideoAd(String codeId, Listener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(codeId)) {
            listener.onAdFailed(-1, "no fill");
            return;
        }
        ready = true;
        listener.onAdLoad();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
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
