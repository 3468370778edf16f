// Stand-in for the GDT (Tencent) SDK's native ad: not the real SDK. load fills at once (new request
// id) for a non-empty code id. The bound container reports the exposure when attached; a click on a
// bound view reports the click and downloads an app ad (status 4, then 8 at 100%). The media view's
// video starts when attached and pauses when detached; resume continues it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NativeUnifiedADData {
    public interface LoadListener {
        void onLoad(NativeUnifiedADData ad);
        void onError(int code, String message);
    }

    /** The app's filing info: its name. */
    public final class AppMiitInfo {
        public String getAppName() { return appName; }
    }

    /** Content the GDT server sends; pattern 2 is video, which a draw load asks for. */
    public String title, iconUrl, appName;
    public boolean appAd;
    public int adPatternType = 2;
    private int appStatus, progress;
    private boolean paused;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;

    private NativeUnifiedADData() {
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public static void load(String codeId, LoadListener listener) {
        if (TextUtils.isEmpty(codeId)) {
            listener.onError(5004, "no fill");
        } else {
            listener.onLoad(new NativeUnifiedADData());
        }
    }

    public Map<String, Object> getExtraInfo() { return extraInfo; }
    public String getTitle() { return title; }
    public String getIconUrl() { return iconUrl; }
    public boolean isAppAd() { return appAd; }
    public int getAdPatternType() { return adPatternType; }
    public int getAppStatus() { return appStatus; }
    public int getProgress() { return progress; }
    public AppMiitInfo getAppMiitInfo() { return appAd ? new AppMiitInfo() : null; }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * The context and layout params are ignored in this stub; in the GDT SDK the params place the
     * ad logo inside the container.
     */
    public void bindAdToView(Context context, View container, ViewGroup.LayoutParams params,
                             List<View> clickViews, List<View> creativeViews) {
        if (container.isAttachedToWindow()) {
            exposed();
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                exposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> click());
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> click());
        }
    }

    private void exposed() {
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    /**
     * On each click an app ad here jumps straight to status 8 at 100 percent, whereas in the GDT
     * SDK a real download runs over time and reports its progress as it goes.
     */
    private void click() {
        if (eventListener != null) {
            eventListener.onADClicked();
        }
        if (appAd) {
            setStatus(4, 0);
            setStatus(8, 100);
        }
    }

    private void setStatus(int status, int percent) {
        appStatus = status;
        progress = percent;
        if (eventListener != null) {
            eventListener.onADStatusChanged();
        }
    }

    /**
     * The video option is ignored in this stub, so autoplay and mute settings have no effect,
     * while the GDT SDK applies them to the video.
     */
    public void bindMediaView(ViewGroup mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaListener = listener;
        mediaView.addView(new FrameLayout(mediaView.getContext()) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                paused = false;
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }

            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                paused = true;
                if (mediaListener != null) {
                    mediaListener.onVideoPause();
                }
            }
        });
    }

    public void resume() {
        if (paused && mediaListener != null) {
            paused = false;
            mediaListener.onVideoResume();
        }
    }

    public void destroy() {
        eventListener = null;
        mediaListener = null;
    }
}
