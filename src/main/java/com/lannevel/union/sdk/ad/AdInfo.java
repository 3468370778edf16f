package com.lannevel.union.sdk.ad;

/**
 * One record of one ad: where it came from, what it pays and how it has been handled. The
 * wrappers, caches and reports read and write these fields directly.
 */
public class AdInfo implements Cloneable {

    /** The network: tt, ks, gdt, adx, ssp, op, noah, smb, tpo... */
    public String source;
    public String sourceType;
    public String id;
    public String codeId;
    public String placementId;
    public String sceneId;
    public String requestId;
    public long slotId;
    /** The slot the app asked for, when the ad came from another slot. */
    public long requestSlotId;
    public long rewardId;
    public long wfId;
    public String wfSwitch;
    public String wfSort;

    public String cpm = "0";
    public String defaultCpm = "0";
    public double priceDiff;
    public boolean isHigherPriced;
    public boolean isBidding;
    public boolean isOtherAd;
    public boolean isForce;
    public int cacheState;
    public String cacheTime;
    public int cacheSize;
    public int slotCount;
    public int biddingCount;
    public int highestCount;

    /** The ad's lifetime in ms; 0 or less leaves the wrapper's own default. */
    public long validMillis;
    public long minRewardTime;
    /** The video's length in ms. */
    public int duration;
    public boolean rewardFlag;
    /** The ad offers a second viewing when it is closed. */
    public boolean watchAgain;

    public String title;
    public String iconUrl;
    public String appName;
    public String pkgName;
    public String act;
    public boolean app;
    public String closed;
    public int proType;
    public int interactionType;

    /**
     * A copy of this record for a new ad of the same placement.
     */
    public AdInfo copy() {
        try {
            return (AdInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
