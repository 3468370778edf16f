// Stand-in for the TT SDK's splash ad: not the real SDK. Its view reports the show when attached, a
// click when clicked (then the download for a download ad), and the close 5 s after the show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class CSJSplashAd extends TTAdBase {
    public interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
        void onSplashAdShow(CSJSplashAd ad);
    }

    private final FrameLayout view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                // closeType 1: the countdown ran out
                postDelayed(() -> {
                    if (listener != null) {
                        listener.onSplashAdClose(CSJSplashAd.this, 1);
                    }
                }, 5000);
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
            downloadIfApp();
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }
}
