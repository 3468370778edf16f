package com.lannevel.union.sdk.loader;

import android.view.ViewGroup;

import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

/**
 * Shows GDT rewarded and splash ads and reloads a GDT rewarded ad in waterfall 2.
 */
public final class GdtAdLoader {

    private GdtAdLoader() {
    }

    /** Shows the rewarded ad; one no longer valid is reported as a failure. */
    public static void show(RewardVideoAD ad, AdInfo adInfo) {
        if (ad.isValid()) {
            ad.show();
        } else {
            AdEventReporter.reportFail(adInfo, "gdt");
        }
    }

    /** Shows the splash into the container; one no longer valid is reported as a failure. */
    public static void showInto(ViewGroup container, SplashAD ad, AdInfo adInfo) {
        if (ad.isValid()) {
            ad.show(container);
        } else {
            AdEventReporter.reportFail(adInfo, "gdt");
        }
    }

    public static void load(long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        WaterfallRewardListener.load("gdt", slotId, cachedAd, backupAd);
    }
}
