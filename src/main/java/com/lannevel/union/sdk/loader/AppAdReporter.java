/*
 * Sends the "ad_app" event for an app ad, with the app's package name added to the ad's usual ids.
 * It also reloads a KS rewarded ad for the cached ad's code id. A successful load adds the new ad
 * to the slot's bidding cache through WaterfallRewardListener.fill, and an error binds the backup
 * ad instead.
 */
package com.lannevel.union.sdk.loader;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.RewardVideoAdImpl;
import com.lannevel.union.sdk.adcache.BackupAdStore;
import com.lannevel.union.sdk.report.AdEventReporter;

import java.util.Map;

/**
 * Reports an app ad the user acted on, and reloads a KS rewarded ad in waterfall 2.
 */
public final class AppAdReporter {

    private AppAdReporter() {
    }

    /** Sends "ad_app" with the ad's ids and the app's package name. */
    public static void report(String pkgName, AdInfo adInfo) {
        Map<String, String> params = AdEventReporter.buildParams(adInfo);
        // buildParams returns a new HashMap each call, so adding this key does not reach any other
        // report.
        params.put("pkgName", pkgName);
        ReportHandler.onEvent("ad_app", params);
    }

    public static void load(final long slotId, final UnionRewardVideoAd cachedAd, final UnionRewardVideoAd backupAd) {
        KsLoadManager.loadRewardVideoAd(cachedAd.getAdInfo().codeId, new KsLoadManager.LoadListener<KsRewardVideoAd>() {
            @Override
            public void onLoad(KsRewardVideoAd ad) {
                // KS carries its request id in the llsid media extra; concatenating with "" turns
                // a null value into the text "null" rather than throwing.
                WaterfallRewardListener.fill(slotId, new RewardVideoAdImpl(ad, null), cachedAd,
                        "" + ad.getMediaExtraInfo().get("llsid"));
            }

            @Override
            public void onError(int code, String message) {
                BackupAdStore.bindBackupAd(slotId, backupAd);
            }
        });
    }
}
