/*
 * Bridges CSJSplashAd callbacks to event reporting and the union listener, reporting first and
 * then forwarding. On show it also calls AdCacheHelper.takeRewardVideoAd with the ad info's
 * rewardId. SplashAdWrapper.render installs it on the tt path.
 */
package com.lannevel.union.sdk.ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adcache.AdCacheHelper;
import com.lannevel.union.sdk.report.AdEventReporter;

final class CsjSplashListener implements CSJSplashAd.SplashAdListener {
    final SplashAdWrapper wrapper;

    final UnionSplashAd.InteractionListener listener;

    CsjSplashListener(SplashAdWrapper wrapper, UnionSplashAd.InteractionListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd csjSplashAd) {
        AdEventReporter.reportClick(wrapper.adInfo);
        if (listener != null) {
            listener.onAdClick(csjSplashAd.getSplashView());
        }
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        // Every closeType ends as onAdTimeOver; this path never produces onAdSkip.
        AdEventReporter.reportClose(wrapper.adInfo);
        if (listener != null) {
            listener.onAdTimeOver();
        }
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd csjSplashAd) {
        AdEventReporter.reportShow(wrapper.adInfo);
        if (listener != null) {
            listener.onAdShow(csjSplashAd.getSplashView());
        }
        // reportShow receives adInfo unchecked, but reading rewardId needs a non-null adInfo, so
        // only the cache call is guarded.
        if (wrapper.adInfo != null) {
            AdCacheHelper.takeRewardVideoAd(wrapper.adInfo.rewardId);
        }
    }
}
