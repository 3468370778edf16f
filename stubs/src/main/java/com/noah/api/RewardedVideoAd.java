// Stand-in for the Noah SDK's rewarded video: not the real SDK. load fills at once for a
// non-empty code id; show plays show, video complete, reward, close. Ready until shown.
package com.noah.api;

import android.text.TextUtils;

public final class RewardedVideoAd {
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

    public RewardedVideoAd(String codeId, Listener listener) {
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

    public boolean isValid() {
        return ready;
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
