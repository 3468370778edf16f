/*
 * Passes the "tpo" key to WaterfallRewardListener.load, which builds the network ad with itself as
 * listener, caches a fill under slotId and binds backupAd on failure.
 */
package com.lannevel.union.sdk.bidding;

import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.WaterfallRewardListener;

/**
 * Reloads a TopOn (tpo) rewarded ad in waterfall 2.
 */
public final class TpoAdLoader {

    private TpoAdLoader() {
    }

    public static void load(long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        WaterfallRewardListener.load("tpo", slotId, cachedAd, backupAd);
    }
}
