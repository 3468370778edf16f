package com.lannevel.union.sdk.loader;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.report.AdEventReporter;

/**
 * Shows a Baidu (ssp) rewarded ad and reloads one in waterfall 2.
 */
public final class SspAdLoader {

    private SspAdLoader() {
    }

    /** Shows the ad; a missing or not ready ad is reported as a failure. */
    public static void show(RewardVideoAd ad, AdInfo adInfo) {
        if (ad != null && ad.isReady()) {
            ad.show();
        } else {
            AdEventReporter.reportFail(adInfo, "ssp");
        }
    }

    public static void load(long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        WaterfallRewardListener.load("ssp", slotId, cachedAd, backupAd);
    }
}
