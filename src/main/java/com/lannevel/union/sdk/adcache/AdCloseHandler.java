package com.lannevel.union.sdk.adcache;

import com.lannevel.union.sdk.ad.AdInfo;

/**
 * What follows the close of a shown ad.
 */
public final class AdCloseHandler {

    private AdCloseHandler() {
    }

    /**
     * Records the shown cpm and refreshes the high-value-user flag; a null adInfo does nothing.
     */
    public static void handleClose(AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        AdCache.recordShowCpm(adInfo.cpm);
        try {
            // isHighValueUser has no catch of its own; the close callback must still finish.
            AdCache.isHighValueUser(adInfo.cpm);
        } catch (Exception e) {
        }
    }
}
