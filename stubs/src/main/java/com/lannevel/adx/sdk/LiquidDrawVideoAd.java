// Stand-in for the ADX SDK's draw video ad: not the real SDK. load fills at once for a non-empty code
// id; the view reports the show when attached and a click when clicked.
package com.lannevel.adx.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

public final class LiquidDrawVideoAd {
    public interface InteractionListener {
        void onAdShow(View view, int position);
        void onAdClicked(View view, int position);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface LoadListener {
        void onLoad(LiquidDrawVideoAd ad);
        void onError(int code, String message);
    }

    /** Content the ADX server sends with the ad. */
    public String title;
    public double duration;
    private final String codeId;
    private final FrameLayout view;
    private InteractionListener listener;

    private LiquidDrawVideoAd(Context context, String codeId) {
        this.codeId = codeId;
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdShow(this, 0);
                }
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
    }

    public static void load(Context context, String codeId, LoadListener listener) {
        if (TextUtils.isEmpty(codeId)) {
            listener.onError(-1, "no fill");
        } else {
            listener.onLoad(new LiquidDrawVideoAd(context, codeId));
        }
    }

    public String getId() { return codeId; }
    public String getTitle() { return title; }
    public double getDuration() { return duration; }
    public View getView() { return view; }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the view rendered at the screen size. */
    public void render() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        if (listener != null) {
            listener.onRenderSuccess(view, dm.widthPixels, dm.heightPixels);
        }
    }

    /** The stand-in has no video stream; playback reports nothing. */
    public void startVideo() {
    }

    public void destroy() {
        listener = null;
    }
}
