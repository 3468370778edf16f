// Stand-in for the ADX SDK's rewarded video: not the real SDK. A show plays one viewing through the
// bound listener: show, video complete, reward, close.
package com.lannevel.adx.sdk;

import android.app.Activity;

public final class LiquidRewardVideoAd {
    public interface InteractionListener {
        void onAdShow();
        void onAdClick(int position);
        void onRewardVerify();
        void onVideoComplete();
        void onAdClose();
    }

    private final String codeId;
    private InteractionListener listener;
    private boolean shown;

    public LiquidRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public String getId() {
        return codeId;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /** cached: whether the ad was served from the cache; the viewing is the same. */
    public void showRewardVideoAd(Activity activity, boolean cached) {
        if (shown) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify();
            listener.onAdClose();
        }
    }
}
