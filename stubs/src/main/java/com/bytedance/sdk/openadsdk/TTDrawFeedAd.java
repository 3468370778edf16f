// Stand-in for the TT SDK's draw feed ad: not the real SDK. Its video view starts playing when
// attached; when interrupting is allowed, a tap on the video pauses or continues it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class TTDrawFeedAd extends TTFeedAd {
    private final FrameLayout videoView;
    private boolean canInterrupt, paused;

    TTDrawFeedAd(Context context) {
        videoView = new FrameLayout(context);
        onAttach(videoView, () -> {
            if (videoListener != null) {
                videoListener.onVideoLoad(this);
                videoListener.onVideoAdStartPlay(this);
            }
        });
        videoView.setOnClickListener(v -> {
            if (!canInterrupt || videoListener == null) {
                return;
            }
            paused = !paused;
            if (paused) {
                videoListener.onVideoAdPaused(this);
            } else {
                videoListener.onVideoAdContinuePlay(this);
            }
        });
    }

    public View getAdView() {
        return videoView;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterrupt = canInterrupt;
    }

    public void destroy() {
        interactionListener = null;
        videoListener = null;
    }
}
