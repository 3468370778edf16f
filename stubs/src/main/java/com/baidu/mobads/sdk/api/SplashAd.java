// Stand-in for the Baidu SDK's splash ad: not the real SDK. load fills at once for a non-empty
// code id; its view, added to the container, reports show, click, and close 5 s on. Ready until shown.
package com.baidu.mobads.sdk.api;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SplashAd {
    public interface Listener {
        void onAdLoad();
        void onAdFailed(int code, String message);
        void onAdShow();
        void onAdClick();
        void onAdClose();
    }

    private final String codeId;
    private final Listener listener;
    private boolean ready;

    public SplashAd(String codeId, Listener listener) {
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

    public void show(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        FrameLayout view = new FrameLayout(container.getContext()) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow();
                postDelayed(listener::onAdClose, 5000);
            }
        };
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view);
    }
}
