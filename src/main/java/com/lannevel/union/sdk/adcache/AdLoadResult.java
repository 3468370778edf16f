package com.lannevel.union.sdk.adcache;

import com.lannevel.union.sdk.UnionAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A cached ad and the slot's backup ad, as handed to AdCacheHelper.handleRewardAdLoad and
 * handleFullScreenLoad.
 */
public final class AdLoadResult {

    public static final String AD_KEY = "ad";
    public static final String BACKUP_AD_KEY = "backup_ad";

    private AdLoadResult() {
    }

    /**
     * AD_KEY holds the ad (may be null); BACKUP_AD_KEY the backup ad bound to the slot, when
     * there is one of the ad's kind (rewarded or full-screen).
     */
    @SuppressWarnings("unchecked")
    public static <T extends UnionAd> Map<String, T> build(long slotId, T ad) {
        Map<String, T> map = new HashMap<>();
        map.put(AD_KEY, ad);
        UnionAd backup = BackupAdStore.getBackupAd(slotId);
        if ((ad instanceof UnionRewardVideoAd && backup instanceof UnionRewardVideoAd)
                || (ad instanceof UnionFullScreenVideoAd && backup instanceof UnionFullScreenVideoAd)) {
            map.put(BACKUP_AD_KEY, (T) backup);
        }
        return map;
    }
}
