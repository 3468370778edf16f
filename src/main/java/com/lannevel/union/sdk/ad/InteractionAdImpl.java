/*
 * A cached interstitial (interaction) ad as the caches see it: its AdInfo and its age. The lifetime is
 * adInfo.validMillis when positive, else ten minutes, as for rewarded videos and full-screen videos.
 */
package com.lannevel.union.sdk.ad;

import com.lannevel.union.sdk.UnionInteractionAd;

public final class InteractionAdImpl implements UnionInteractionAd {

    private final AdInfo adInfo;

    private final long createTime = System.currentTimeMillis();

    public InteractionAdImpl(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public boolean isValid() {
        long timeout = adInfo != null && adInfo.validMillis > 0 ? adInfo.validMillis : 10 * 60 * 1000;
        return System.currentTimeMillis() - createTime < timeout;
    }

    @Override
    public String getCpm() {
        return adInfo != null ? adInfo.cpm : "0";
    }

    @Override
    public String getCacheTime() {
        return "" + (System.currentTimeMillis() - createTime) / 1000;
    }

    @Override
    public String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }
}
