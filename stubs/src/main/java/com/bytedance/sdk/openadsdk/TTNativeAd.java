// Stand-in for the TT SDK's native ad: not the real SDK. Registered views report the show when the
// container is attached and a click when clicked (then the download for a download ad).
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public abstract class TTNativeAd extends TTAdBase {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    /** Content the TT server sends with the ad. */
    public String title, description, buttonText;
    public TTImage icon, videoCoverImage;
    public Bitmap adLogo;
    AdInteractionListener interactionListener;

    TTNativeAd() {
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getButtonText() { return buttonText; }
    public TTImage getIcon() { return icon; }
    public TTImage getVideoCoverImage() { return videoCoverImage; }
    public Bitmap getAdLogo() { return adLogo; }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        interactionListener = listener;
        onAttach(container, () -> {
            if (interactionListener != null) {
                interactionListener.onAdShow(this);
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> click(v, false));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> click(v, true));
        }
    }

    private void click(View v, boolean creative) {
        if (interactionListener != null) {
            if (creative) {
                interactionListener.onAdCreativeClick(v, this);
            } else {
                interactionListener.onAdClicked(v, this);
            }
        }
        downloadIfApp();
    }
}
