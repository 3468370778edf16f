// Stand-in for the KS SDK's splash ad: not the real SDK. Its view reports the show start when
// attached, a click when clicked and the show end 5 s later. Enabled until shown.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowStart();
        void onAdShowEnd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
        void onSkippedAd();
    }

    private boolean shown;

    KsSplashScreenAd() {
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        FrameLayout view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                shown = true;
                listener.onAdShowStart();
                postDelayed(listener::onAdShowEnd, 5000);
            }
        };
        view.setOnClickListener(v -> listener.onAdClicked());
        return view;
    }
}
