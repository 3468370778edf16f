// Stand-in for the ADX SDK's splash ad: not the real SDK. Its view reports the show when attached,
// a click when clicked, and the time over 5 s after the show.
package com.lannevel.adx.sdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class LiquidSplashAd {
    public interface InteractionListener {
        void onAdClick(View view);
        void onAdShow(View view);
        void onAdSkip();
        void onAdTimeOver();
    }

    private final FrameLayout view;
    private InteractionListener listener;

    public LiquidSplashAd(Context context, String codeId) {
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdShow(this);
                }
                postDelayed(() -> {
                    if (listener != null) {
                        listener.onAdTimeOver();
                    }
                }, 5000);
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(v);
            }
        });
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }
}
