// Stand-in for the GDT (Tencent) SDK's splash ad: not the real SDK. load fills at once for a non-empty
// code id; its view, added to the container, reports show, click, and close 5 s on. Ready until shown.
package com.qq.e.ads.splash;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SplashAD {
    public interface Listener {
        void onAdLoad();
        void onAdFailed(int code, String message);
        void onAdShow();
        void onAdClick();
        void onAdClose();
    }

    private final String codeId;
    private final Listener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean ready;

    public SplashAD(String codeId, Listener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(codeId)) {
            listener.onAdFailed(5004, "no fill");
            return;
        }
        extraInfo.put("request_id", UUID.randomUUID().toString());
        ready = true;
        listener.onAdLoad();
    }

    public boolean isValid() {
        return ready;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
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
