// Stand-in for the KS SDK's full-screen video: not the real SDK. Only its request id is read here.
package com.kwad.sdk.api;

import java.util.Map;

public final class KsFullScreenVideoAd {
    private final Map<String, Object> mediaExtraInfo = KsLoadManager.newExtraInfo();

    KsFullScreenVideoAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
