package com.lannevel.union.sdk.adcache;

import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Takes a delivered ad out of its cache.
 */
public final class AdCacheCleaner {

    private AdCacheCleaner() {
    }

    /**
     * The delivered full-screen ad leaves whichever full-screen cache list holds it.
     */
    public static void removeUsed(UnionFullScreenVideoAd ad) {
        for (List<UnionFullScreenVideoAd> list : BannerPreloader.biddingFullScreenAds.values()) {
            list.remove(ad);
        }
        for (List<UnionFullScreenVideoAd> list : BannerPreloader.fullScreenAds.values()) {
            list.remove(ad);
        }
    }

    /**
     * The delivered rewarded ad leaves whichever reward cache list holds it.
     */
    public static void removeUsed(UnionRewardVideoAd ad) {
        for (Map<Long, List<UnionRewardVideoAd>> cache : Arrays.asList(BannerPreloader.filledRewardAds,
                BannerPreloader.highestRewardAds, BannerPreloader.newBiddingRewardAds, BannerPreloader.plainRewardAds)) {
            for (List<UnionRewardVideoAd> list : cache.values()) {
                list.remove(ad);
            }
        }
        BannerPreloader.globalAds.remove(ad);
    }

    /**
     * The delivered head of the slot's new-bidding reward cache leaves it.
     */
    public static void removeUsedBidding(long slotId) {
        List<UnionRewardVideoAd> list = BannerPreloader.newBiddingRewardAds.get(slotId);
        if (list != null && list.size() > 0) {
            list.remove(0);
        }
    }
}
