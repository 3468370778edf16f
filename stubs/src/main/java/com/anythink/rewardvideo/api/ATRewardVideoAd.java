// Stand-in for the TopOn (anythink) SDK's rewarded video: not the real SDK. load fills at once for a
// non-empty code id; show plays show, video complete, reward, close. Ready until shown.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdStatusInfo;

import java.util.UUID;

public final class ATRewardVideoAd {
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
    private String requestId;
    private boolean ready;

    public ATRewardVideoAd(String codeId, Listener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(codeId)) {
            listener.onAdFailed(-1, "no fill");
            return;
        }
        requestId = UUID.randomUUID().toString();
        ready = true;
        listener.onAdLoad();
    }

    public boolean isAdReady() {
        return ready;
    }

    /** The status of the loaded ad, with its request id. */
    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(requestId);
    }

    public void show(Activity activity) {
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
