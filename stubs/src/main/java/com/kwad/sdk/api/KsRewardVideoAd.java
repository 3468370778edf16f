// Stand-in for the KS SDK's rewarded video: not the real SDK. A show plays one viewing through the
// bound listener: play start, play end, reward, then offers a retry task (a further ad) to the retry
// callback, then dismisses the page. Enabled until shown.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public final class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardVerify(Map<String, Object> extraInfo);
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    /** Hears the retry task offered after the reward: a new ad for the same position. */
    public interface RetryTaskCallback {
        void onRetryTask(KsRewardVideoAd retryAd);
    }

    private final String posId;
    private final Map<String, Object> mediaExtraInfo = KsLoadManager.newExtraInfo();
    private RewardAdInteractionListener listener;
    private RetryTaskCallback retryTaskCallback;
    private boolean shown;

    KsRewardVideoAd(String posId) {
        this.posId = posId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardAdRetryTaskCallback(RetryTaskCallback callback) {
        retryTaskCallback = callback;
    }

    /** options: play options, may be null; the stand-in has none. */
    public void showRewardVideoAd(Activity activity, Bundle options) {
        if (shown) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }
        if (retryTaskCallback != null) {
            retryTaskCallback.onRetryTask(new KsRewardVideoAd(posId));
        }
        if (listener != null) {
            listener.onPageDismiss();
        }
    }

    /** What a user's tap on the ad does. */
    public void click() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
