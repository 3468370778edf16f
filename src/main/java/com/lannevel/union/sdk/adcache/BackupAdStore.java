package com.lannevel.union.sdk.adcache;

import com.lannevel.union.sdk.UnionAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backup ad bound to each slot, a rewarded or a full-screen video; AdLoadResult.build pairs
 * it with the slot's ad.
 */
public final class BackupAdStore {

    private static final Map<Long, UnionAd> backupAds = new ConcurrentHashMap<>();

    private BackupAdStore() {
    }

    /**
     * Binds the backup ad to the slot in place of the one before; a null ad binds nothing.
     */
    public static void bindBackupAd(long slotId, UnionAd backupAd) {
        if (backupAd != null) {
            backupAds.put(slotId, backupAd);
        }
    }

    /** The backup ad bound to the slot, or null. */
    static UnionAd getBackupAd(long slotId) {
        return backupAds.get(slotId);
    }
}
