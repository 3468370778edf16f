// Stand-in shared part of the TT SDK's ads: not the real SDK. Request id, interaction type (4: app
// download, set like the server would) and the download run when a download ad is clicked.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

abstract class TTAdBase {
    public int interactionType;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private TTAppDownloadListener downloadListener;

    TTAdBase() {
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** A click on a download ad downloads its app: active as its bytes arrive, then finished. */
    void downloadIfApp() {
        if (interactionType == 4 && downloadListener != null) {
            downloadListener.onDownloadActive(100, 50, null, null);
            downloadListener.onDownloadActive(100, 100, null, null);
            downloadListener.onDownloadFinished(0, null, null);
        }
    }

    /** Runs onAttach when the view is attached to a window (at once if it already is). */
    static void onAttach(View view, Runnable onAttach) {
        if (view.isAttachedToWindow()) {
            onAttach.run();
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onAttach.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
