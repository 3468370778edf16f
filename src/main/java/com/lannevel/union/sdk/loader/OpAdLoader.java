package com.lannevel.union.sdk.loader;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

/**
 * Shows an OPPO (op) rewarded ad and reloads one in waterfall 2.
 */
public final class OpAdLoader {

    private OpAdLoader() {
    }

    public static void show(RewardVideoAd ad) {
        ad.show();
    }

    public static void load(long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        WaterfallRewardListener.load("op", slotId, cachedAd, backupAd);
    }
}
