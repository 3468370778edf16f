// Stand-in for the ADX SDK's settings manager: not the real SDK. It holds the settings the ADX
// server would send (slot ids -1 and sizes 0 until set); the tests set the public fields.
package com.lannevel.adx.sdk;

import com.lannevel.adx.sdk.entity.AdSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdxManager {
    public long biddingSlotId = -1, highestSlotId = -1, otherAdSlotId = -1, fullBiddingSlotId = -1,
            feedBiddingSlotId = -1, drawBiddingSlotId = -1, splashBiddingSlotId = -1;
    public int biddingCacheSize, newBiddingCacheSize, interBiddingCacheSize, feedBiddingCacheSize,
            bannerBiddingCacheSize, showCount;
    public long hmpc, fullAdRewardTime;
    public boolean biddingJD, getHighCpmInsert, getHighCpmReward, notRemoveDuplicates;
    public final List<Long> slotIdBuff = new ArrayList<>();
    /** Per slot id: new-bidding sources, average cpm and the waterfall (sources in order). */
    public final Map<Long, List<AdSetting.Data.As.Wf.Bso>> bsoListNew = new HashMap<>();
    public final Map<Long, Double> avgCpm = new HashMap<>();
    public final Map<Long, List<AdSetting.Data.As.Wf.So>> waterfalls = new HashMap<>();
    /** Slot ids whose waterfall goes back to ADX bidding; waterfall ids flagged bf. */
    public final Set<Long> bdSlotIds = new HashSet<>();
    public final Set<Long> bfWfIds = new HashSet<>();

    public long getBiddingSlotId() { return biddingSlotId; }
    public long getHighestSlotId() { return highestSlotId; }
    public long getOtherAdSlotId() { return otherAdSlotId; }
    public long getFullBiddingSlotId() { return fullBiddingSlotId; }
    public long getFeedBiddingSlotId() { return feedBiddingSlotId; }
    public long getDrawBiddingSlotId() { return drawBiddingSlotId; }
    public long getSplashBiddingSlotId() { return splashBiddingSlotId; }
    public List<Long> getSlotIdBuff() { return slotIdBuff; }
    public int getBiddingCacheSize() { return biddingCacheSize; }
    public int getNewBiddingCacheSize() { return newBiddingCacheSize; }
    public int getInterBiddingCacheSize() { return interBiddingCacheSize; }
    public int getFeedBiddingCacheSize() { return feedBiddingCacheSize; }
    public int getBannerBiddingCacheSize() { return bannerBiddingCacheSize; }
    public int getShowCount() { return showCount; }
    public long getHmpc() { return hmpc; }
    public long getFullAdRewardTime() { return fullAdRewardTime; }
    public boolean isBiddingJD() { return biddingJD; }
    public boolean isGetHighCpmInsert() { return getHighCpmInsert; }
    public boolean isGetHighCpmReward() { return getHighCpmReward; }
    public boolean isNotRemoveDuplicates() { return notRemoveDuplicates; }

    /** Null when the slot has no new-bidding list. */
    public List<AdSetting.Data.As.Wf.Bso> getBsoListNew(long slotId) {
        return bsoListNew.get(slotId);
    }

    public double getAvgCpm(long slotId) {
        Double cpm = avgCpm.get(slotId);
        return cpm == null ? 0 : cpm;
    }

    /** The slot's waterfall entries in order; empty when none is set. */
    public List<AdSetting.Data.As.Wf.So> getWfSoList(long slotId) {
        List<AdSetting.Data.As.Wf.So> list = waterfalls.get(slotId);
        return list == null ? new ArrayList<AdSetting.Data.As.Wf.So>() : list;
    }

    public boolean wfIsBd(long slotId) {
        return bdSlotIds.contains(slotId);
    }

    public boolean wfIsBf(long wfId) {
        return bfWfIds.contains(wfId);
    }
}
