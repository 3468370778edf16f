/*
 * Passes the "noah" key to WaterfallRewardListener.load, which builds the network ad with itself
 * as listener, caches a fill under slotId and binds backupAd on failure.
 */
package com.lannevel.union.sdk.bidding;

import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.WaterfallRewardListener;

/**
 * Reloads a Noah rewarded ad in waterfall 2.
 */
public final class NoahAdLoader {

    private NoahAdLoader() {
    }

    public static void load(long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        WaterfallRewardListener.load("noah", slotId, cachedAd, backupAd);
    }
}
