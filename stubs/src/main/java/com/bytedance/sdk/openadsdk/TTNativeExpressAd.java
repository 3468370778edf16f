// Stand-in for the TT SDK's express (template) ad: not the real SDK. render reports the view at the
// screen size; the view reports the show and video start when attached, and a click when clicked.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

public final class TTNativeExpressAd extends TTAdBase {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onVideoError(int errorCode, int extraCode);
        void onVideoLoad();
        void onClickRetry();
    }

    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private ExpressVideoAdListener videoListener;

    TTNativeExpressAd(Context context) {
        view = new FrameLayout(context);
        onAttach(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, interactionType);
            }
            if (videoListener != null) {
                videoListener.onVideoLoad();
                videoListener.onVideoAdStartPlay();
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, interactionType);
            }
            downloadIfApp();
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoListener = listener;
    }

    /** A tap on an express ad is always the ad click, so there is nothing to interrupt with. */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void render() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        if (listener != null) {
            listener.onRenderSuccess(view, dm.widthPixels, dm.heightPixels);
        }
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        listener = null;
        videoListener = null;
    }
}
