// Stand-in for the TT SDK's full-screen video: not the real SDK. Only its request id is read here.
package com.bytedance.sdk.openadsdk;

public final class TTFullScreenVideoAd extends TTAdBase {
    TTFullScreenVideoAd() {
    }
}
