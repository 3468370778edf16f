// Stand-in for the TT SDK's feed ad: not the real SDK. Video callbacks come from its video view.
package com.bytedance.sdk.openadsdk;

public abstract class TTFeedAd extends TTNativeAd {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }

    /** Video length in seconds, as the TT server sends it. */
    public double videoDuration;
    VideoAdListener videoListener;

    TTFeedAd() {
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        videoListener = listener;
    }
}
