/*
 * Answers questions about ad caches that are shared per slot, and prunes them. The caches are
 * static maps in BannerPreloader and ExtraAdCache, keyed by slot id, and the special slot ids
 * (highest, other-source, bidding) come from AdTool's adx manager. The hasValid* checkers walk one
 * slot's list backwards: they report invalid entries, remove them, and say whether anything usable
 * is left. The get* methods call those checkers first, so the list heads they then collect are
 * usable; they order the heads with ComparatorSort and return the first ad or its cpm, with -1 and
 * -2 as sentinels. The mark* methods rewrite AdInfo.cacheState from configured cache sizes. Most
 * methods swallow every exception and fall back to a default result.
 */
package com.lannevel.union.sdk.adcache;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.cache.ExtraAdCache;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has no instance state. All reads and writes go to the static maps of the two cache classes, so a
 * removal made by one caller is seen by every later caller.
 */
public final class AdCache {

    /**
     * These are the values the mark* methods write into AdInfo.cacheState. They are static but not
     * final, so reassigning one at runtime changes what markPlainCache compares against and what
     * every later mark* call writes.
     */
    public static int STATE_ACTIVE = 1;
    public static int STATE_BIDDING = 2;
    public static int STATE_INACTIVE = 0;

    //bidding缓存里是否有可用的广告，过期的会被移除，如果没有，返回false
    public static boolean hasValidBiddingCache() {
        // The slot comes from configuration, not from an argument. A negative id means no bidding
        // slot is configured, and the method returns false without touching the map.
        long biddingFullScreenVideoSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
        if (biddingFullScreenVideoSlotId < 0) {
            return false;
        }
        boolean isEnable = false;
        try {
            if (BannerPreloader.biddingFullScreenAds.size() > 0) {
                if (BannerPreloader.biddingFullScreenAds.containsKey(biddingFullScreenVideoSlotId) && BannerPreloader.biddingFullScreenAds.get(biddingFullScreenVideoSlotId) != null && BannerPreloader.biddingFullScreenAds.get(biddingFullScreenVideoSlotId).size() > 0) {
                    // Walks from the end so that remove(i) only shifts entries already visited.
                    // With a forward walk, the entry after each removed one would be skipped.
                    for (int i = BannerPreloader.biddingFullScreenAds.get(biddingFullScreenVideoSlotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.biddingFullScreenAds.get(biddingFullScreenVideoSlotId).get(i).isValid()) {
                            // The loop keeps going after the first valid entry, so every invalid
                            // entry in the list is reported and removed in one call, not just
                            // those before the first valid one.
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.biddingFullScreenAds.get(biddingFullScreenVideoSlotId).get(i));
                            BannerPreloader.biddingFullScreenAds.get(biddingFullScreenVideoSlotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    //缓存里有广告且已经全部过期时返回true
    private static boolean allCachedAdsInvalid(long slotId) {
        try {
            // Which list counts as "the cache" depends on configuration: a non-empty new bso list
            // for the slot selects newBiddingRewardAds; otherwise plainRewardAds is used.
            List<AdSetting.Data.As.Wf.Bso> newBidding = AdTool.getAdTool().getAdxManager().getBsoListNew(slotId);
            if (newBidding != null && newBidding.size() != 0) {
                //已开启新bidding，按bidding缓存判断广告是否存在、是否全部过期
                if (BannerPreloader.newBiddingRewardAds.containsKey(slotId) && BannerPreloader.newBiddingRewardAds.get(slotId) != null && BannerPreloader.newBiddingRewardAds.get(slotId).size() > 0) {
                    // Read-only: unlike the hasValid* methods, nothing is removed or reported
                    // here. Example: two cached entries, both invalid, give true; one valid and
                    // one invalid give false.
                    boolean allInvalid = true;
                    for (int i = BannerPreloader.newBiddingRewardAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.newBiddingRewardAds.get(slotId).get(i).isValid()) {
                            allInvalid = false;
                        }
                    }
                    return allInvalid;
                }
            } else {
                //未开启新bidding，按旧缓存判断广告是否存在、是否全部过期
                if (BannerPreloader.plainRewardAds.containsKey(slotId) && BannerPreloader.plainRewardAds.get(slotId) != null && BannerPreloader.plainRewardAds.get(slotId).size() > 0) {
                    boolean allInvalid = true;
                    for (int i = BannerPreloader.plainRewardAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.plainRewardAds.get(slotId).get(i).isValid()) {
                            allInvalid = false;
                        }
                    }
                    return allInvalid;
                }
            }
        } catch (Exception e) {
        }

        // Also reached when the chosen list is missing or empty, or when an exception occurs. So
        // false means "nothing cached" as well as "something still valid".
        return false;
    }

    //按当前slot、highest、其他源、bidding的顺序找到第一个有广告的slot，其广告全部过期时返回true
    private static boolean allFilledAdsInvalid(long slotId) {
        try {
            long highestSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
            long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            // Only the first non-empty slot, in the order current, highest, other-source, bidding,
            // decides the answer. Example: the current slot holds one invalid ad and the highest
            // slot holds a valid one; the result is true, because the highest slot is never looked
            // at.
            if (BannerPreloader.filledRewardAds.containsKey(slotId) && BannerPreloader.filledRewardAds.get(slotId) != null && BannerPreloader.filledRewardAds.get(slotId).size() > 0) {//优先检测当前slotId
                boolean allInvalid = true;
                for (int i = BannerPreloader.filledRewardAds.get(slotId).size() - 1; i >= 0; i--) {
                    if (BannerPreloader.filledRewardAds.get(slotId).get(i).isValid()) {
                        allInvalid = false;
                    }
                }
                return allInvalid;
            } else if (BannerPreloader.filledRewardAds.containsKey(highestSlotId) && BannerPreloader.filledRewardAds.get(highestSlotId) != null && BannerPreloader.filledRewardAds.get(highestSlotId).size() > 0) {//然后检测highest slotId
                boolean allInvalid = true;
                for (int i = BannerPreloader.filledRewardAds.get(highestSlotId).size() - 1; i >= 0; i--) {
                    if (BannerPreloader.filledRewardAds.get(highestSlotId).get(i).isValid()) {
                        allInvalid = false;
                    }
                }
                return allInvalid;
            } else if (BannerPreloader.filledRewardAds.containsKey(otherAdSlotId) && BannerPreloader.filledRewardAds.get(otherAdSlotId) != null && BannerPreloader.filledRewardAds.get(otherAdSlotId).size() > 0) {//然后检测其他源的广告
                boolean allInvalid = true;
                for (int i = BannerPreloader.filledRewardAds.get(otherAdSlotId).size() - 1; i >= 0; i--) {
                    if (BannerPreloader.filledRewardAds.get(otherAdSlotId).get(i).isValid()) {
                        allInvalid = false;
                    }
                }
                return allInvalid;
            } else if (BannerPreloader.filledRewardAds.containsKey(biddingSlotId) && BannerPreloader.filledRewardAds.get(biddingSlotId) != null && BannerPreloader.filledRewardAds.get(biddingSlotId).size() > 0) {
                //bidding填充
                boolean allInvalid = true;
                for (int i = BannerPreloader.filledRewardAds.get(biddingSlotId).size() - 1; i >= 0; i--) {
                    if (BannerPreloader.filledRewardAds.get(biddingSlotId).get(i).isValid()) {
                        allInvalid = false;
                    }
                }
                return allInvalid;
            }
        } catch (Exception e) {
        }
        // Nothing filled in any of the four slots also gives false, just as in
        // allCachedAdsInvalid, so the status code "2" needs both kinds of cache to be non-empty.
        return false;
    }

    //缓存里是否有广告
    public static boolean hasCachedAd(long slotId) {
        try {
            // Uses the same list selection as allCachedAdsInvalid. Only presence is checked here,
            // so a list holding only invalid ads still counts as cached.
            List<AdSetting.Data.As.Wf.Bso> newBso = AdTool.getAdTool().getAdxManager().getBsoListNew(slotId);
            if (newBso != null && newBso.size() != 0) {
                if (BannerPreloader.newBiddingRewardAds.containsKey(slotId) && BannerPreloader.newBiddingRewardAds.get(slotId) != null && BannerPreloader.newBiddingRewardAds.get(slotId).size() > 0) {
                    return true;
                }
            } else {
                if (BannerPreloader.plainRewardAds.containsKey(slotId) && BannerPreloader.plainRewardAds.get(slotId) != null && BannerPreloader.plainRewardAds.get(slotId).size() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    //各填充slot里是否有广告
    private static boolean hasAnyAd(long slotId) {
        try {
            // True if any of the four filled slots has an entry, valid or not. No pruning happens,
            // so this reflects entries that a hasValid* call would remove.
            long highestSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
            long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            if (BannerPreloader.filledRewardAds.containsKey(slotId) && BannerPreloader.filledRewardAds.get(slotId) != null && BannerPreloader.filledRewardAds.get(slotId).size() > 0) {
                return true;
            }
            if (BannerPreloader.filledRewardAds.containsKey(highestSlotId) && BannerPreloader.filledRewardAds.get(highestSlotId) != null && BannerPreloader.filledRewardAds.get(highestSlotId).size() > 0) {
                return true;
            }
            if (BannerPreloader.filledRewardAds.containsKey(otherAdSlotId) && BannerPreloader.filledRewardAds.get(otherAdSlotId) != null && BannerPreloader.filledRewardAds.get(otherAdSlotId).size() > 0) {
                return true;
            }
            if (BannerPreloader.filledRewardAds.containsKey(biddingSlotId) && BannerPreloader.filledRewardAds.get(biddingSlotId) != null && BannerPreloader.filledRewardAds.get(biddingSlotId).size() > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 按bidding缓存数重置旧缓存中广告的状态，原先是bidding状态的广告打win
     */
    public static void markPlainCache(long slotId) {
        try {
            // A cache size of zero or below leaves every cacheState as it was. Otherwise the first
            // biddingCacheSize entries become active and the rest inactive.
            int biddingCacheSize = AdTool.getAdTool().getAdxManager().getBiddingCacheSize();
            if (biddingCacheSize <= 0) {
                return;
            }
            // If the slot has no plain list, the loop throws. The exception is caught, and no
            // state changes.
            for (int i = 0; i < BannerPreloader.plainRewardAds.get(slotId).size(); i++) {
                // Example with size 2 and states [BIDDING, ACTIVE, BIDDING]: index 0 reports
                // ad_bid_time_win and becomes ACTIVE, index 1 stays ACTIVE, and index 2 becomes
                // INACTIVE without any win event.
                if (i < biddingCacheSize) {
                    if (BannerPreloader.plainRewardAds.get(slotId).get(i).getAdInfo().cacheState == STATE_BIDDING) {
                        AdInfo winAd = BannerPreloader.plainRewardAds.get(slotId).get(i).getAdInfo();
                        //打win
                        try {
                            ReportHandler.onEvent("ad_bid_time_win", AdEventReporter.buildParams(winAd));
                        } catch (Exception e) {
                        }
                    }
                    // The state is set after the check above, so the win report sees the old
                    // BIDDING value before it is overwritten.
                    BannerPreloader.plainRewardAds.get(slotId).get(i).getAdInfo().cacheState = STATE_ACTIVE;
                } else {
                    BannerPreloader.plainRewardAds.get(slotId).get(i).getAdInfo().cacheState = STATE_INACTIVE;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按新bidding缓存数重置新bidding缓存中广告的状态
     */
    public static void markNewBiddingCache(long slotId) {
        try {
            // Marks the first newBiddingCacheSize entries with STATE_BIDDING, the value
            // markPlainCache looks for when it finds an entry in the plain list. A missing list
            // throws in the loop header, and the catch leaves all states unchanged.
            int newBiddingCacheSize = AdTool.getAdTool().getAdxManager().getNewBiddingCacheSize();
            if (newBiddingCacheSize <= 0) {
                return;
            }
            for (int i = 0; i < BannerPreloader.newBiddingRewardAds.get(slotId).size(); i++) {
                if (i < newBiddingCacheSize) {
                    BannerPreloader.newBiddingRewardAds.get(slotId).get(i).getAdInfo().cacheState = STATE_BIDDING;
                } else {
                    BannerPreloader.newBiddingRewardAds.get(slotId).get(i).getAdInfo().cacheState = STATE_INACTIVE;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按bidding缓存数重置全屏视频缓存中广告的状态
     */
    public static void markFullScreenCache(long slotId) {
        try {
            // Uses the same biddingCacheSize setting as markPlainCache but sends no events.
            // Example: size 1 with three entries gives ACTIVE, INACTIVE, INACTIVE.
            int biddingCacheSize = AdTool.getAdTool().getAdxManager().getBiddingCacheSize();
            if (biddingCacheSize <= 0) {
                return;
            }
            for (int i = 0; i < BannerPreloader.fullScreenAds.get(slotId).size(); i++) {
                if (i < biddingCacheSize) {
                    BannerPreloader.fullScreenAds.get(slotId).get(i).getAdInfo().cacheState = STATE_ACTIVE;
                } else {
                    BannerPreloader.fullScreenAds.get(slotId).get(i).getAdInfo().cacheState = STATE_INACTIVE;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按插屏bidding缓存数重置插屏缓存中广告的状态
     */
    public static void markInteractionCache(long slotId) {
        try {
            int interBiddingCacheSize = AdTool.getAdTool().getAdxManager().getInterBiddingCacheSize();
            // The list size is read before the config check, so a missing list throws here and the
            // catch returns even when the configured size would have allowed marking.
            int cacheSize = BannerPreloader.biddingInteractionAds.get(slotId).size();
            if (interBiddingCacheSize <= 0) {
                return;
            }
            for (int i = 0; i < cacheSize; i++) {
                if (i < interBiddingCacheSize) {
                    BannerPreloader.biddingInteractionAds.get(slotId).get(i).getAdInfo().cacheState = STATE_ACTIVE;
                } else {
                    BannerPreloader.biddingInteractionAds.get(slotId).get(i).getAdInfo().cacheState = STATE_INACTIVE;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按信息流bidding缓存数重置信息流缓存中广告的状态
     */
    public static void markFeedBiddingCache(long slotId) {
        try {
            int feedBiddingCacheSize = AdTool.getAdTool().getAdxManager().getFeedBiddingCacheSize();
            // Works like markInteractionCache but reads the feed size setting and feedBiddingAds.
            // The size is captured once, before the loop.
            int cacheSize = BannerPreloader.feedBiddingAds.get(slotId).size();
            if (feedBiddingCacheSize <= 0) {
                return;
            }
            for (int i = 0; i < cacheSize; i++) {
                if (i < feedBiddingCacheSize) {
                    BannerPreloader.feedBiddingAds.get(slotId).get(i).getAdInfo().cacheState = STATE_ACTIVE;
                } else {
                    BannerPreloader.feedBiddingAds.get(slotId).get(i).getAdInfo().cacheState = STATE_INACTIVE;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按banner bidding缓存数重置banner缓存中广告的状态
     */
    public static void markBannerCache(long slotId) {
        try {
            int bannerBiddingCacheSize = AdTool.getAdTool().getAdxManager().getBannerBiddingCacheSize();
            // Reads its list from ExtraAdCache rather than BannerPreloader, and follows the same
            // first-N-active, rest-inactive rule.
            int cacheSize = ExtraAdCache.bannerAds.get(slotId).size();
            if (bannerBiddingCacheSize <= 0) {
                return;
            }
            for (int i = 0; i < cacheSize; i++) {
                if (i < bannerBiddingCacheSize) {
                    ExtraAdCache.bannerAds.get(slotId).get(i).getAdInfo().cacheState = STATE_ACTIVE;
                } else {
                    ExtraAdCache.bannerAds.get(slotId).get(i).getAdInfo().cacheState = STATE_INACTIVE;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 记录展示的cpm，最多保留showCount条
     */
    public static void recordShowCpm(String cpm) {
        try {
            // The counter is incremented before the setting is read, so it keeps growing even
            // while showCount is zero or below and nothing is recorded.
            BannerPreloader.shownCount++;
            int showCount = AdTool.getAdTool().getAdxManager().getShowCount();
            if (showCount <= 0) {
                return;
            }
            // Example with showCount 3: calls one to three append; the fourth call drops the
            // oldest value and appends, so the list holds the 3 most recent cpms.
            if (BannerPreloader.shownCount <= showCount) {
                BannerPreloader.recentCpmList.add(Double.parseDouble(cpm));
                return;
            }
            BannerPreloader.recentCpmList.remove(0);
            BannerPreloader.recentCpmList.add(Double.parseDouble(cpm));
        } catch (Exception e) {
        }
    }

    /**
     * 返回列表中第一个cpm不高于缓存广告cpm的位置，没有则返回列表长度
     */
    public static int getLowerCpmIndex(long slotId, List<AdSetting.Data.As.Wf.So> soList) {
        // Defaults to soList.size(), meaning no entry is at or below the base cpm. It is also what
        // is returned when no base is found or parsing fails.
        int index = soList.size();
        try {
            int highestSize = BannerPreloader.highestRewardAds.size();
            if (highestSize > 0 && BannerPreloader.highestRewardAds.containsKey(slotId) && BannerPreloader.highestRewardAds.get(slotId) != null && BannerPreloader.highestRewardAds.get(slotId).size() > 0) {
                // The base is the cpm of the first ad stored in highestRewardAds under the given
                // slot id. It is not looked up under the configured highest slot id.
                double baseCpm = Double.parseDouble(BannerPreloader.highestRewardAds.get(slotId).get(0).getCpm());
                try {
                    boolean biddingJD = AdTool.getAdTool().getAdxManager().isBiddingJD();
                    double cachedCpm = 0;
                    // When the JD bidding flag is on and the slot has a cache, the base is raised
                    // to the head cpm of that cache if that is higher. Example: highest 6.0 and
                    // cached 9.0 give a base of 9.0.
                    if (biddingJD && hasCachedAd(slotId)) {
                        UnionRewardVideoAd cachedAd;
                        // The plain list is tried first, so when both lists are filled, the
                        // new-bidding head is not considered.
                        if (hasPlainCache(slotId)) {
                            cachedAd = BannerPreloader.plainRewardAds.get(slotId).get(0);
                            cachedCpm = Double.parseDouble(cachedAd.getCpm());
                        } else if (hasNewCache(slotId)) {
                            cachedAd = BannerPreloader.newBiddingRewardAds.get(slotId).get(0);
                            cachedCpm = Double.parseDouble(cachedAd.getCpm());
                        }
                    }
                    if (cachedCpm > baseCpm) {
                        baseCpm = cachedCpm;
                    }
                } catch (Exception e) {
                }
                // Example with soList cpms [10, 8, 5] and base 7: 10 and 8 are above the base, so
                // index 2 is returned. With base 11, index 0 is returned.
                for (int i = 0; i < soList.size(); i++) {
                    if (Double.parseDouble(soList.get(i).getCpm()) <= baseCpm) {
                        index = i;
                        break;
                    }
                }
            } else if (BannerPreloader.highestBackupAds.size() > 0 && BannerPreloader.highestBackupAds.containsKey(slotId) && BannerPreloader.highestBackupAds.get(slotId) != null && BannerPreloader.highestBackupAds.get(slotId).size() > 0) {
                for (int i = 0; i < soList.size(); i++) {
                    if (Double.parseDouble(soList.get(i).getCpm()) <= Double.parseDouble(BannerPreloader.highestBackupAds.get(slotId).get(0).getCpm())) {
                        index = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return index;
    }

    /**
     * 1、获取可用的最高cpm激励视频
     */
    public static AdInfo getBestRewardAd(long slotId) {
        List<UnionRewardVideoAd> list = new ArrayList<>();
        try {
            // Every candidate is valid: this first one and the last two are checked here, the
            // others come from a list that its hasValid* call has just pruned.
            if (BannerPreloader.filledRewardAds.get(slotId) != null && BannerPreloader.filledRewardAds.get(slotId).size() > 0
                    && BannerPreloader.filledRewardAds.get(slotId).get(0).isValid()) {
                // Only the head of each source list becomes a candidate, so at most six ads are
                // compared, one per source.
                list.add(BannerPreloader.filledRewardAds.get(slotId).get(0));//存的是提前填充的广告
            }
            //highest slot广告
            if (hasValidHighestRewardAd()) {
                long highestAdSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
                list.add(BannerPreloader.highestRewardAds.get(highestAdSlotId).get(0));
            }
            //bidding填充
            if (hasValidBiddingRewardAd()) {
                long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
                list.add(BannerPreloader.filledRewardAds.get(biddingSlotId).get(0));
            }
            //其他源
            if (hasValidOtherAd()) {
                long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
                list.add(BannerPreloader.filledRewardAds.get(otherAdSlotId).get(0));
            }
            if (BannerPreloader.newBiddingRewardAds.size() > 0 && BannerPreloader.newBiddingRewardAds.get(slotId) != null && BannerPreloader.newBiddingRewardAds.get(slotId).size() > 0
                    && BannerPreloader.newBiddingRewardAds.get(slotId).get(0).isValid()) {//bidding源
                list.add(BannerPreloader.newBiddingRewardAds.get(slotId).get(0));
            }
            if (BannerPreloader.plainRewardAds.size() > 0 && BannerPreloader.plainRewardAds.get(slotId) != null && BannerPreloader.plainRewardAds.get(slotId).size() > 0
                    && BannerPreloader.plainRewardAds.get(slotId).get(0).isValid()) {//传统源
                list.add(BannerPreloader.plainRewardAds.get(slotId).get(0));
            }

            if (list.size() > 0) {
                // The result is whichever candidate ComparatorSort places first. With no
                // candidates, or on any exception, null is returned.
                Collections.sort(list, new ComparatorSort());
                return list.get(0).getAdInfo();
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 1、获取激励视频可用的最高cpm
     */
    public static double getHighestRewardCpm(long slotId) {
        List<UnionRewardVideoAd> list = new ArrayList<>();
        double rewardCpm = -1;
        try {
            long highestSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
            long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            // The existence check runs before any hasValid* call, because those calls remove
            // invalid entries. Run afterwards, lists emptied by pruning would look absent and give
            // -1 instead of -2.
            boolean isRemoved = false;
            //任一广告集合非空时，若最终没有可用广告则返回-2
            if (BannerPreloader.filledRewardAds.containsKey(slotId) && BannerPreloader.filledRewardAds.get(slotId).size() > 0 ||
                    BannerPreloader.highestRewardAds.size() > 0 ||
                    BannerPreloader.filledRewardAds.containsKey(biddingSlotId) && BannerPreloader.filledRewardAds.get(biddingSlotId).size() > 0 ||
                    BannerPreloader.filledRewardAds.containsKey(otherAdSlotId) && BannerPreloader.filledRewardAds.get(otherAdSlotId).size() > 0 ||
                    BannerPreloader.newBiddingRewardAds.containsKey(slotId) && BannerPreloader.newBiddingRewardAds.get(slotId).size() > 0 ||
                    BannerPreloader.plainRewardAds.containsKey(slotId) && BannerPreloader.plainRewardAds.get(slotId).size() > 0) {
                isRemoved = true;
            }
            //buffer有缓存广告
            if (hasValidRewardAd(slotId)) {
                list.add(BannerPreloader.filledRewardAds.get(slotId).get(0));//存的是提前填充的广告
            }
            //highest slot广告
            if (hasValidHighestRewardAd()) {
                list.add(BannerPreloader.highestRewardAds.get(highestSlotId).get(0));
            }
            //bidding填充
            if (hasValidBiddingRewardAd()) {
                list.add(BannerPreloader.filledRewardAds.get(biddingSlotId).get(0));
            }
            //其他源
            if (hasValidOtherAd()) {
                list.add(BannerPreloader.filledRewardAds.get(otherAdSlotId).get(0));
            }
            //普通缓存广告
            if (hasValidNormalAd(slotId)) {
                if (BannerPreloader.newBiddingRewardAds.containsKey(slotId) && BannerPreloader.newBiddingRewardAds.get(slotId).size() > 0) {//bidding源
                    list.add(BannerPreloader.newBiddingRewardAds.get(slotId).get(0));
                }
                if (BannerPreloader.plainRewardAds.containsKey(slotId) && BannerPreloader.plainRewardAds.get(slotId).size() > 0) {//传统源
                    list.add(BannerPreloader.plainRewardAds.get(slotId).get(0));
                }
            }

            // Outcomes: a parsed cpm when any candidate survives; -2 when some list had entries
            // but none survived; -1 when nothing existed or an exception occurred.
            if (list.size() > 0) {
                Collections.sort(list, new ComparatorSort());
                return Double.parseDouble(list.get(0).getAdInfo().cpm);
            } else if (isRemoved) {//缓存广告都无效时，返回-2
                rewardCpm = -2;//-2代表有这个广告源，但是没有可用广告
            }
        } catch (Exception e) {
        }
        return rewardCpm;
    }

    //返回缓存状态码
    public static String getCacheStatusCode(long slotId) {
        try {
            // None of the helpers used here prune, so the status reflects invalid entries still in
            // the caches. Call this before a hasValid* call if the codes should see the unpruned
            // state.
            if (!hasCachedAd(slotId) && !hasAnyAd(slotId)) {
                return "1";//1表示没有缓存广告，也没有填充广告
            } else if (allCachedAdsInvalid(slotId) && allFilledAdsInvalid(slotId)) {
                //2表示缓存的广告和填充的广告都过期了
                return "2";
            } else if (hasCachedAd(slotId) && !hasAnyAd(slotId)) {//有缓存，但是没填充
                // With the new bidding list configured, no cpm comparison is made and the empty
                // code is returned.
                List<AdSetting.Data.As.Wf.Bso> newBso = AdTool.getAdTool().getAdxManager().getBsoListNew(slotId);
                if (newBso != null && newBso.size() != 0) {
                    //有bidding广告那就为空
                    return "";
                }
                // Example: average 5.0 and plain head cpm 4.0 give "3". When the average is 0 or
                // below, "3" is never returned, whatever the cached cpm.
                double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                //没开bidding，取第一条缓存广告的cpm
                double cachedCpm = Double.parseDouble(BannerPreloader.plainRewardAds.get(slotId).get(0).getCpm());
                if (cachedCpm <= avgCpm && avgCpm > 0) {//比较缓存cpm和平均cpm
                    return "3";//3表示缓存的广告cpm低
                }
            }
        } catch (Exception e) {
        }
        // Every case not matched above gives an empty string, including exceptions and a cache
        // that only holds filled, invalid ads.
        return "";
    }

    /**
     * Both checkers prune their lists before the heads are read, so each candidate is valid. It
     * returns null when neither list has one.
     */
    private static AdInfo getBestFullScreenAd(long slotId) {
        List<UnionFullScreenVideoAd> list = new ArrayList<>();
        try {
            if (hasValidFullScreenVideo(slotId)) {
                list.add(BannerPreloader.biddingFullScreenAds.get(slotId).get(0));
            }
            if (hasValidFullScreenAd(slotId)) {
                list.add(BannerPreloader.fullScreenAds.get(slotId).get(0));
            }


            if (list.size() > 0) {
                Collections.sort(list, new ComparatorSort());
                return list.get(0).getAdInfo();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取全屏视频缓存中可用的最高cpm
     */
    public static double getBestFullScreenCpm(long slotId) {
        List<UnionFullScreenVideoAd> list = new ArrayList<>();
        // Returns -1 when no full-screen ad is usable. Unlike the reward variant it has no -2
        // case, so lists emptied by pruning also give -1.
        double fullScreenCpm = -1;
        try {
            if (hasValidFullScreenVideo(slotId)) {
                list.add(BannerPreloader.biddingFullScreenAds.get(slotId).get(0));
            }
            if (hasValidFullScreenAd(slotId)) {
                list.add(BannerPreloader.fullScreenAds.get(slotId).get(0));
            }


            if (list.size() > 0) {
                Collections.sort(list, new ComparatorSort());
                return Double.parseDouble(list.get(0).getAdInfo().cpm);
            }
        } catch (Exception e) {
        }
        return fullScreenCpm;
    }

    /**
     * 激励在highest这个slot是否有可用缓存广告
     */
    public static boolean hasValidHighestRewardAd() {
        // Works on the configured highest slot, not on a caller's slot. A negative id means the
        // feature is off and returns false.
        boolean isEnable = false;
        try {
            long highestAdSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
            if (highestAdSlotId < 0) {
                return false;
            }
            if (BannerPreloader.highestRewardAds.size() > 0) {
                if (BannerPreloader.highestRewardAds.containsKey(highestAdSlotId) && BannerPreloader.highestRewardAds.get(highestAdSlotId) != null && BannerPreloader.highestRewardAds.get(highestAdSlotId).size() > 0) {
                    // The head is captured before pruning because the loop may remove it. It is
                    // the ad passed to reportNoValidAd if every entry turns out invalid.
                    UnionRewardVideoAd defaultAd = BannerPreloader.highestRewardAds.get(highestAdSlotId).get(0);
                    for (int i = BannerPreloader.highestRewardAds.get(highestAdSlotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.highestRewardAds.get(highestAdSlotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.highestRewardAds.get(highestAdSlotId).get(i));
                            BannerPreloader.highestRewardAds.get(highestAdSlotId).remove(i);
                        }
                    }
                    // Reports at most once per call, and only when the list was non-empty and
                    // every entry was removed.
                    if (!isEnable) {
                        AdEventReporter.reportNoValidAd(defaultAd);
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * 激励在其他源这个slot是否有可用缓存广告
     */
    public static boolean hasValidOtherAd() {
        boolean isEnable = false;
        try {
            // Same pattern as the highest check, applied to filledRewardAds under the configured
            // other-source slot id.
            long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            if (otherAdSlotId < 0) {
                return false;
            }
            if (BannerPreloader.filledRewardAds.size() > 0) {
                if (BannerPreloader.filledRewardAds.containsKey(otherAdSlotId) && BannerPreloader.filledRewardAds.get(otherAdSlotId) != null && BannerPreloader.filledRewardAds.get(otherAdSlotId).size() > 0) {
                    UnionRewardVideoAd defaultAd = BannerPreloader.filledRewardAds.get(otherAdSlotId).get(0);
                    for (int i = BannerPreloader.filledRewardAds.get(otherAdSlotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.filledRewardAds.get(otherAdSlotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.filledRewardAds.get(otherAdSlotId).get(i));
                            BannerPreloader.filledRewardAds.get(otherAdSlotId).remove(i);
                        }
                    }
                    if (!isEnable) {
                        AdEventReporter.reportNoValidAd(defaultAd);
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * 激励在bidding这个slot是否有可用缓存广告
     */
    public static boolean hasValidBiddingRewardAd() {
        boolean isEnable = false;
        try {
            // Same pattern again, for filledRewardAds under the configured bidding slot id. A
            // negative id returns false before the map is read.
            long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            if (biddingSlotId < 0) {
                return false;
            }
            if (BannerPreloader.filledRewardAds.size() > 0) {//bidding填充
                if (BannerPreloader.filledRewardAds.containsKey(biddingSlotId) && BannerPreloader.filledRewardAds.get(biddingSlotId) != null && BannerPreloader.filledRewardAds.get(biddingSlotId).size() > 0) {
                    UnionRewardVideoAd defaultAd = BannerPreloader.filledRewardAds.get(biddingSlotId).get(0);
                    for (int i = BannerPreloader.filledRewardAds.get(biddingSlotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.filledRewardAds.get(biddingSlotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.filledRewardAds.get(biddingSlotId).get(i));
                            BannerPreloader.filledRewardAds.get(biddingSlotId).remove(i);
                        }
                    }
                    if (!isEnable) {
                        AdEventReporter.reportNoValidAd(defaultAd);
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Presence only: no validity check and no pruning. The outer size check lets an empty map
     * return false without a lookup.
     */
    private static boolean hasPlainCache(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.plainRewardAds.size() > 0) {//旧cache
                if (BannerPreloader.plainRewardAds.containsKey(slotId) && BannerPreloader.plainRewardAds.get(slotId) != null && BannerPreloader.plainRewardAds.get(slotId).size() > 0) {
                    isEnable = true;
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Counterpart of hasPlainCache for newBiddingRewardAds. Also presence only.
     */
    private static boolean hasNewCache(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.newBiddingRewardAds.size() > 0) {//新cache
                if (BannerPreloader.newBiddingRewardAds.containsKey(slotId) && BannerPreloader.newBiddingRewardAds.get(slotId) != null && BannerPreloader.newBiddingRewardAds.get(slotId).size() > 0) {
                    isEnable = true;
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    //旧缓存和新bidding缓存里是否有可用广告，过期的会被移除
    public static boolean hasValidNormalAd(long slotId) {
        // Prunes both lists even when the first already has a valid ad. The result is true if
        // either list keeps at least one entry.
        boolean isEnable = false;
        try {
            if (BannerPreloader.plainRewardAds.size() > 0 && BannerPreloader.plainRewardAds.containsKey(slotId) && BannerPreloader.plainRewardAds.get(slotId) != null && BannerPreloader.plainRewardAds.get(slotId).size() > 0) {
                for (int i = BannerPreloader.plainRewardAds.get(slotId).size() - 1; i >= 0; i--) {
                    if (BannerPreloader.plainRewardAds.get(slotId).get(i).isValid()) {
                        isEnable = true;
                    } else {
                        AdEventReporter.reportInvalidAd(BannerPreloader.plainRewardAds.get(slotId).get(i));
                        BannerPreloader.plainRewardAds.get(slotId).remove(i);
                    }
                }
            }
            if (BannerPreloader.newBiddingRewardAds.size() > 0 && BannerPreloader.newBiddingRewardAds.containsKey(slotId) && BannerPreloader.newBiddingRewardAds.get(slotId) != null && BannerPreloader.newBiddingRewardAds.get(slotId).size() > 0) {
                for (int i = BannerPreloader.newBiddingRewardAds.get(slotId).size() - 1; i >= 0; i--) {
                    if (BannerPreloader.newBiddingRewardAds.get(slotId).get(i).isValid()) {
                        isEnable = true;
                    } else {
                        AdEventReporter.reportInvalidAd(BannerPreloader.newBiddingRewardAds.get(slotId).get(i));
                        BannerPreloader.newBiddingRewardAds.get(slotId).remove(i);
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes renderAds for the slot, with the same backward remove-and-report walk and no no-valid
     * report.
     */
    public static boolean hasValidAd(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.renderAds.size() > 0) {
                if (BannerPreloader.renderAds.containsKey(slotId) && BannerPreloader.renderAds.get(slotId) != null && BannerPreloader.renderAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = BannerPreloader.renderAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.renderAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.renderAds.get(slotId).get(i));
                            BannerPreloader.renderAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes biddingInteractionAds. markInteractionCache assigns states to this same list.
     */
    public static boolean hasValidInteractionAd(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.biddingInteractionAds.size() > 0) {
                if (BannerPreloader.biddingInteractionAds.containsKey(slotId) && BannerPreloader.biddingInteractionAds.get(slotId) != null && BannerPreloader.biddingInteractionAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = BannerPreloader.biddingInteractionAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.biddingInteractionAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.biddingInteractionAds.get(slotId).get(i));
                            BannerPreloader.biddingInteractionAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Looks up slotAds under adSlot.getSlotId(). A null adSlot throws inside the try and gives
     * false.
     */
    public static boolean hasValidSlotAd(UnionAdSlot adSlot) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.slotAds.size() > 0) {
                if (BannerPreloader.slotAds.containsKey(adSlot.getSlotId()) && BannerPreloader.slotAds.get(adSlot.getSlotId()) != null && BannerPreloader.slotAds.get(adSlot.getSlotId()).size() > 0) {
                    for (int i = BannerPreloader.slotAds.get(adSlot.getSlotId()).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.slotAds.get(adSlot.getSlotId()).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.slotAds.get(adSlot.getSlotId()).get(i));
                            BannerPreloader.slotAds.get(adSlot.getSlotId()).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * 当前slot填充的激励里是否有可用广告，过期的会被移除；全部过期时上报
     */
    public static boolean hasValidRewardAd(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.filledRewardAds.size() > 0) {//fill
                if (BannerPreloader.filledRewardAds.containsKey(slotId) && BannerPreloader.filledRewardAds.get(slotId) != null && BannerPreloader.filledRewardAds.get(slotId).size() > 0) {//当前slotId有填充
                    // Captured before the loop for the same reason as in hasValidHighestRewardAd:
                    // the head may be removed but is still needed for the report.
                    UnionRewardVideoAd defaultAd = BannerPreloader.filledRewardAds.get(slotId).get(0);
                    for (int i = BannerPreloader.filledRewardAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.filledRewardAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.filledRewardAds.get(slotId).get(i));
                            BannerPreloader.filledRewardAds.get(slotId).remove(i);
                        }
                    }
                    if (!isEnable) {
                        AdEventReporter.reportNoValidAd(defaultAd);
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes feedBiddingAds. getMaxCpm relies on this pruning before it reads the list head.
     */
    public static boolean hasValidNativeAd(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.feedBiddingAds.size() > 0) {
                if (BannerPreloader.feedBiddingAds.containsKey(slotId) && BannerPreloader.feedBiddingAds.get(slotId) != null && BannerPreloader.feedBiddingAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = BannerPreloader.feedBiddingAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.feedBiddingAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.feedBiddingAds.get(slotId).get(i));
                            BannerPreloader.feedBiddingAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes interactionAds. getHighestInsertCpm repeats the same walk inline so that it can also
     * record whether anything was removed.
     */
    public static boolean hasValidInterstitialAd(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.interactionAds.size() > 0) {
                if (BannerPreloader.interactionAds.containsKey(slotId) && BannerPreloader.interactionAds.get(slotId) != null && BannerPreloader.interactionAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = BannerPreloader.interactionAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.interactionAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.interactionAds.get(slotId).get(i));
                            BannerPreloader.interactionAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes biddingFullScreenAds for the given slot; hasValidBiddingCache does the same for the
     * configured bidding slot.
     */
    public static boolean hasValidFullScreenVideo(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.biddingFullScreenAds.size() > 0) {//bidding
                if (BannerPreloader.biddingFullScreenAds.containsKey(slotId) && BannerPreloader.biddingFullScreenAds.get(slotId) != null && BannerPreloader.biddingFullScreenAds.get(slotId).size() > 0) {
                    for (int i = BannerPreloader.biddingFullScreenAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.biddingFullScreenAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.biddingFullScreenAds.get(slotId).get(i));
                            BannerPreloader.biddingFullScreenAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes fullScreenAds. markFullScreenCache assigns states to this same list.
     */
    public static boolean hasValidFullScreenAd(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.fullScreenAds.size() > 0) {
                if (BannerPreloader.fullScreenAds.containsKey(slotId) && BannerPreloader.fullScreenAds.get(slotId) != null && BannerPreloader.fullScreenAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = BannerPreloader.fullScreenAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.fullScreenAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.fullScreenAds.get(slotId).get(i));
                            BannerPreloader.fullScreenAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Works on ExtraAdCache.externalAds rather than a BannerPreloader map; the walk is the same.
     */
    public static boolean hasValidExternalAd(long slotId) {
        boolean isEnable = false;
        try {
            if (ExtraAdCache.externalAds.size() > 0) {
                if (ExtraAdCache.externalAds.containsKey(slotId) && ExtraAdCache.externalAds.get(slotId) != null && ExtraAdCache.externalAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = ExtraAdCache.externalAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (ExtraAdCache.externalAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(ExtraAdCache.externalAds.get(slotId).get(i));
                            ExtraAdCache.externalAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes ExtraAdCache.bannerAds, the list markBannerCache assigns states to.
     */
    public static boolean hasValidBannerAd(long slotId) {
        boolean isEnable = false;
        try {
            if (ExtraAdCache.bannerAds.size() > 0) {
                if (ExtraAdCache.bannerAds.containsKey(slotId) && ExtraAdCache.bannerAds.get(slotId) != null && ExtraAdCache.bannerAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = ExtraAdCache.bannerAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (ExtraAdCache.bannerAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(ExtraAdCache.bannerAds.get(slotId).get(i));
                            ExtraAdCache.bannerAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * Prunes primaryAds. getMaxCpm calls this before reading the head cpm.
     */
    public static boolean hasValidPrimaryAd(long slotId) {
        boolean isEnable = false;
        try {

            if (BannerPreloader.primaryAds.size() > 0) {
                if (BannerPreloader.primaryAds.containsKey(slotId) && BannerPreloader.primaryAds.get(slotId) != null && BannerPreloader.primaryAds.get(slotId).size() > 0) {//当前slotId有填充
                    for (int i = BannerPreloader.primaryAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.primaryAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.primaryAds.get(slotId).get(i));
                            BannerPreloader.primaryAds.get(slotId).remove(i);
                        }
                    }
                }
            }


        } catch (Exception e) {
        }
        return isEnable;
    }

    //填充的激励里是否有该源且属于bf的广告
    public static boolean hasValidAdOfSource(String source) {
        // Scans every slot of filledRewardAds without checking validity or pruning. True if any
        // entry's sourceType equals source and its wfId is one wfIsBf accepts.
        boolean isValid = false;
        try {
            if (BannerPreloader.filledRewardAds.size() > 0) {
                Iterator<Map.Entry<Long, List<UnionRewardVideoAd>>> iterator = BannerPreloader.filledRewardAds.entrySet().iterator();
                //遍历集合
                while (iterator.hasNext()) {
                    //获取entrySet集合中的下一个元素
                    Map.Entry<Long, List<UnionRewardVideoAd>> next = iterator.next();
                    if (next.getValue() != null && next.getValue().size() > 0) {
                        for (int i = 0; i < next.getValue().size(); i++) {
                            // A null source throws here, and the catch returns false. The loops do
                            // not stop at the first match, so every entry is checked.
                            if (source.equals(next.getValue().get(i).getAdInfo().sourceType) && AdTool.getAdTool().getAdxManager().wfIsBf(next.getValue().get(i).getAdInfo().wfId)) {
                                isValid = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isValid;
    }

    //全局其他源列表中是否有可用广告
    public static boolean hasValidAdNew() {
        boolean isEnable = false;
        try {
            // Gated on the other-source slot being configured, even though globalAds is a plain
            // list and not a per-slot map.
            if (AdTool.getAdTool().getAdxManager().getOtherAdSlotId() < 0) {
                return false;
            }

            if (BannerPreloader.globalAds.size() > 0) {
                // Captured before pruning; it is the ad passed to reportNoValidAd when the whole
                // list turns out invalid.
                Object defaultAd = BannerPreloader.globalAds.get(0);
                for (int i = BannerPreloader.globalAds.size() - 1; i >= 0; i--) {
                    if (BannerPreloader.globalAds.get(i).isValid()) {
                        isEnable = true;
                    } else {
                        AdEventReporter.reportInvalidAd(BannerPreloader.globalAds.get(i));
                        BannerPreloader.globalAds.remove(i);
                    }
                }
                if (!isEnable) {
                    AdEventReporter.reportNoValidAd(defaultAd);
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }

    /**
     * primary与信息流bidding缓存中可用的最高cpm
     */
    public static double getMaxCpm(long slotId) {
        // There is no try block here: a cpm string that does not parse throws to the caller. With
        // no usable ad in either list the result is 0.
        double cpm;
        if (hasValidPrimaryAd(slotId) && BannerPreloader.primaryAds.size() > 0 && BannerPreloader.primaryAds.containsKey(slotId) && BannerPreloader.primaryAds.get(slotId) != null && BannerPreloader.primaryAds.get(slotId).size() > 0 &&
                BannerPreloader.primaryAds.get(slotId).get(0).getAdInfo() != null) {
            cpm = Double.parseDouble(BannerPreloader.primaryAds.get(slotId).get(0).getAdInfo().cpm);
        } else {
            cpm = 0;
        }
        // The checker call first prunes the feed list, so the head read next is valid. Example:
        // primary 3.5 and feed 4.2 give 4.2.
        if (hasValidNativeAd(slotId) && BannerPreloader.feedBiddingAds.size() > 0 && BannerPreloader.feedBiddingAds.containsKey(slotId) && BannerPreloader.feedBiddingAds.get(slotId) != null && BannerPreloader.feedBiddingAds.get(slotId).size() > 0 &&
                BannerPreloader.feedBiddingAds.get(slotId).get(0).getAdInfo() != null) {
            double feedCpm = Double.parseDouble(BannerPreloader.feedBiddingAds.get(slotId).get(0).getAdInfo().cpm);
            if (feedCpm > cpm) {
                cpm = feedCpm;
            }
        }
        return cpm;
    }

    /**
     * 移除各缓存中过期的广告
     */
    public static void removeInvalidAds(UnionAdSlot adSlot) {
        try {
            //激励
            List<Long> slotIdBuff = new ArrayList<>();
            // Reward lists are pruned for the requested slot plus the three configured slots. A
            // configured id equal to the request id is just checked twice, and the second pass
            // finds nothing to remove.
            slotIdBuff.add(adSlot.getSlotId());

            long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            long otherSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            long highestSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();

            slotIdBuff.add(otherSlotId);
            slotIdBuff.add(biddingSlotId);
            slotIdBuff.add(highestSlotId);

            // Unlike the hasValid* methods, this pass never calls reportNoValidAd, even when a
            // list becomes empty.
            for (int k = 0; k < slotIdBuff.size(); k++) {
                if (BannerPreloader.filledRewardAds.size() > 0 && BannerPreloader.filledRewardAds.containsKey(slotIdBuff.get(k)) && BannerPreloader.filledRewardAds.get(slotIdBuff.get(k)) != null && BannerPreloader.filledRewardAds.get(slotIdBuff.get(k)).size() > 0) {
                    for (int i = BannerPreloader.filledRewardAds.get(slotIdBuff.get(k)).size() - 1; i >= 0; i--) {
                        if (!BannerPreloader.filledRewardAds.get(slotIdBuff.get(k)).get(i).isValid()) {
                            AdEventReporter.reportInvalidAd(BannerPreloader.filledRewardAds.get(slotIdBuff.get(k)).get(i));
                            BannerPreloader.filledRewardAds.get(slotIdBuff.get(k)).remove(i);
                        }
                    }
                }
            }

            // The plain and new-bidding lists are only pruned for the requested slot, not for the
            // configured slots.
            if (BannerPreloader.plainRewardAds.size() > 0) {
                if (BannerPreloader.plainRewardAds.containsKey(adSlot.getSlotId()) && BannerPreloader.plainRewardAds.get(adSlot.getSlotId()) != null && BannerPreloader.plainRewardAds.get(adSlot.getSlotId()).size() > 0) {
                    for (int i = BannerPreloader.plainRewardAds.get(adSlot.getSlotId()).size() - 1; i >= 0; i--) {
                        if (!BannerPreloader.plainRewardAds.get(adSlot.getSlotId()).get(i).isValid()) {
                            AdEventReporter.reportInvalidAd(BannerPreloader.plainRewardAds.get(adSlot.getSlotId()).get(i));
                            BannerPreloader.plainRewardAds.get(adSlot.getSlotId()).remove(i);
                        }
                    }
                }
            }

            if (BannerPreloader.newBiddingRewardAds.size() > 0) {
                if (BannerPreloader.newBiddingRewardAds.containsKey(adSlot.getSlotId()) && BannerPreloader.newBiddingRewardAds.get(adSlot.getSlotId()) != null && BannerPreloader.newBiddingRewardAds.get(adSlot.getSlotId()).size() > 0) {
                    for (int i = BannerPreloader.newBiddingRewardAds.get(adSlot.getSlotId()).size() - 1; i >= 0; i--) {
                        if (!BannerPreloader.newBiddingRewardAds.get(adSlot.getSlotId()).get(i).isValid()) {
                            AdEventReporter.reportInvalidAd(BannerPreloader.newBiddingRewardAds.get(adSlot.getSlotId()).get(i));
                            BannerPreloader.newBiddingRewardAds.get(adSlot.getSlotId()).remove(i);
                        }
                    }
                }
            }

            //全屏
            List<Long> fullScreenBiddingList = new ArrayList<>();
            fullScreenBiddingList.add(adSlot.getSlotId());
            long fullScreenBiddingId = AdTool.getAdTool().getAdxManager().getFullBiddingSlotId();
            // Only ids above zero are added here, while other methods treat only negative ids as
            // unset, so a configured id of 0 is skipped in this pass.
            if (fullScreenBiddingId > 0) {
                fullScreenBiddingList.add(fullScreenBiddingId);
            }
            long feedBiddingId = AdTool.getAdTool().getAdxManager().getFeedBiddingSlotId();
            if (feedBiddingId > 0) {
                fullScreenBiddingList.add(feedBiddingId);
            }
            long drawBiddingId = AdTool.getAdTool().getAdxManager().getDrawBiddingSlotId();
            if (drawBiddingId > 0) {
                fullScreenBiddingList.add(drawBiddingId);
            }
            long splashBiddingId = AdTool.getAdTool().getAdxManager().getSplashBiddingSlotId();
            if (splashBiddingId > 0) {
                fullScreenBiddingList.add(splashBiddingId);
            }
            // For each collected id, both full-screen maps are pruned, whatever ad type the id was
            // configured for.
            for (int i = 0; i < fullScreenBiddingList.size(); i++) {
                if (BannerPreloader.fullScreenAds.size() > 0 && BannerPreloader.fullScreenAds.containsKey(fullScreenBiddingList.get(i)) && BannerPreloader.fullScreenAds.get(fullScreenBiddingList.get(i)) != null && BannerPreloader.fullScreenAds.get(fullScreenBiddingList.get(i)).size() > 0) {
                    for (int j = BannerPreloader.fullScreenAds.get(fullScreenBiddingList.get(i)).size() - 1; j >= 0; j--) {
                        if (!BannerPreloader.fullScreenAds.get(fullScreenBiddingList.get(i)).get(j).isValid()) {
                            AdEventReporter.reportInvalidAd(BannerPreloader.fullScreenAds.get(fullScreenBiddingList.get(i)).get(j));
                            BannerPreloader.fullScreenAds.get(fullScreenBiddingList.get(i)).remove(j);
                        }
                    }
                }
                if (BannerPreloader.biddingFullScreenAds.size() > 0 && BannerPreloader.biddingFullScreenAds.containsKey(fullScreenBiddingList.get(i)) && BannerPreloader.biddingFullScreenAds.get(fullScreenBiddingList.get(i)) != null && BannerPreloader.biddingFullScreenAds.get(fullScreenBiddingList.get(i)).size() > 0) {
                    for (int j = BannerPreloader.biddingFullScreenAds.get(fullScreenBiddingList.get(i)).size() - 1; j >= 0; j--) {
                        if (!BannerPreloader.biddingFullScreenAds.get(fullScreenBiddingList.get(i)).get(j).isValid()) {
                            AdEventReporter.reportInvalidAd(BannerPreloader.biddingFullScreenAds.get(fullScreenBiddingList.get(i)).get(j));
                            BannerPreloader.biddingFullScreenAds.get(fullScreenBiddingList.get(i)).remove(j);
                        }
                    }
                }
            }


        } catch (Exception e) {
        }
    }


    /**
     * 插屏可用的最高cpm
     */
    public static double getHighestInsertCpm(long slotId) {
        double insertCpm = -1;

        try {
            // With the feature off, -1 is returned before any list is touched, so no pruning
            // happens.
            if (!AdTool.getAdTool().getAdxManager().isGetHighCpmInsert()) {
                return -1;
            }

            List<UnionInteractionAd> list = new ArrayList<>();
            // isRemoved is set only when this call actually removes an entry. Lists that were
            // already empty give -1, not -2, unlike the reward variant, which counts mere
            // presence.
            boolean isRemoved = false;
            boolean hasBidding = false;
            //移除过期广告，并记录是否有广告被移除
            if (BannerPreloader.interactionAds.size() > 0 && BannerPreloader.interactionAds.containsKey(slotId) && BannerPreloader.interactionAds.get(slotId) != null && BannerPreloader.interactionAds.get(slotId).size() > 0) {
                for (int i = BannerPreloader.interactionAds.get(slotId).size() - 1; i >= 0; i--) {
                    if (BannerPreloader.interactionAds.get(slotId).get(i).isValid()) {
                        hasBidding = true;
                    } else {
                        AdEventReporter.reportInvalidAd(BannerPreloader.interactionAds.get(slotId).get(i));
                        BannerPreloader.interactionAds.get(slotId).remove(i);
                        isRemoved = true;
                    }
                }
            }

            // The backward walk has removed every invalid entry, so the head cast and added here
            // is valid.
            if (hasBidding) {
                list.add((UnionInteractionAd) BannerPreloader.interactionAds.get(slotId).get(0));
            }


            //new
            boolean secondBidding = false;
            if (BannerPreloader.biddingInteractionAds.size() > 0) {
                if (BannerPreloader.biddingInteractionAds.containsKey(slotId) && BannerPreloader.biddingInteractionAds.get(slotId) != null && BannerPreloader.biddingInteractionAds.get(slotId).size() > 0) {//当前slotId有填充

                    for (int i = BannerPreloader.biddingInteractionAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.biddingInteractionAds.get(slotId).get(i).isValid()) {
                            secondBidding = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.biddingInteractionAds.get(slotId).get(i));
                            BannerPreloader.biddingInteractionAds.get(slotId).remove(i);
                            isRemoved = true;
                        }
                    }
                }
            }
            // Adds the head of biddingInteractionAds, which is valid after the walk above. At most
            // two candidates go to the sort.
            if (secondBidding) {
                list.add((UnionInteractionAd) BannerPreloader.biddingInteractionAds.get(slotId).get(0));
            }


            // Example: one list pruned to empty and the other list missing gives -2; both lists
            // missing gives -1.
            if (list.size() > 0) {
                Collections.sort(list, new ComparatorSort());
                return Double.parseDouble(list.get(0).getAdInfo().cpm);
            } else if (isRemoved) {//缓存广告都无效时，返回-2
                return -2;//-2代表有这个广告源，但是没有可用广告
            }

        } catch (Exception e) {

        }
        return insertCpm;
    }


    /**
     * Prunes extraFeedAds for the slot, with the same backward walk and no no-valid report.
     */
    public static boolean hasValidFeedAd(long slotId) {
        boolean isEnable = false;
        try {
            if (BannerPreloader.extraFeedAds.size() > 0) {
                if (BannerPreloader.extraFeedAds.containsKey(slotId) && BannerPreloader.extraFeedAds.get(slotId) != null && BannerPreloader.extraFeedAds.get(slotId).size() > 0) {//当前slotId有填充

                    for (int i = BannerPreloader.extraFeedAds.get(slotId).size() - 1; i >= 0; i--) {
                        if (BannerPreloader.extraFeedAds.get(slotId).get(i).isValid()) {
                            isEnable = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.extraFeedAds.get(slotId).get(i));
                            BannerPreloader.extraFeedAds.get(slotId).remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isEnable;
    }


    public static double getHighCpmReward(long slotId) {
        double highCpm = -1;
        try {
            // Returns -1 without reading any cache when the setting is off.
            if (!AdTool.getAdTool().getAdxManager().isGetHighCpmReward()) {
                return -1;
            }
            // The reward lookup is only reached when no full-screen ad is usable.
            // getBestFullScreenCpm returns -1 in that case, and a real cpm of 0 is kept. Example:
            // no full-screen ad and reward 12.5 give 12.5; a reward cache holding only invalid ads
            // gives -2.
            highCpm = getBestFullScreenCpm(slotId);
            //没有可用全屏视频时取激励
            if (highCpm < 0) {
                highCpm = getHighestRewardCpm(slotId);
            }
        } catch (Exception e) {
        }
        return highCpm;
    }

    /**
     * Takes the largest reward cpm over the slot ids from the manager's list. Each per-slot call
     * prunes that slot's reward caches as a side effect.
     */
    public static double getMaxCpmAcrossSlots() {
        double maxCpm = -1;
        List<Long> slotIdBuff = AdTool.getAdTool().getAdxManager().getSlotIdBuff();
        for (int i = 0; i < slotIdBuff.size(); i++) {
            // Each call may return -2 for "entries existed but none valid". Because maxCpm starts
            // at -1, a -2 never replaces it, so this method returns only a real cpm or -1. An
            // empty slot list also gives -1.
            double slotCpm = AdCache.getHighestRewardCpm(slotIdBuff.get(i));
            if (slotCpm > maxCpm) {
                maxCpm = slotCpm;
            }
        }
        return maxCpm;
    }


    /**
     * 是否是高价值用户，且在highest这个slot缓存不超过1条
     */
    public static boolean isHighValueUser(String cpm) {
        // Without a configured highest slot, the user is never high-value, and the stored flag is
        // neither written nor read.
        long id = AdTool.getAdTool().getAdxManager().getHighestSlotId();
        if (id < 0) {
            return false;
        }

        // The threshold is a long compared against the parsed double. Example: threshold 50 and
        // cpm "60.5" set the flag; "49.9" leaves it as it was.
        long enableHighCpm = AdTool.getAdTool().getAdxManager().getHmpc();

        // Crossing the threshold once sets the persisted flag. Nothing in this method clears it,
        // so the user stays high-value on later calls whatever cpm is passed. cpm must parse as
        // a double, because there is no catch here.
        if (Double.parseDouble(cpm) >= enableHighCpm) {
            //更新
            SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext());
            spHelper.putBoolean("isHUser", true);
        }
        SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext());
        // The flag is read back from preferences on every call and mirrored into
        // BannerPreloader.isHighUser, so that field reflects the persisted value even when false
        // is returned below.
        BannerPreloader.isHighUser = spHelper.getBoolean("isHUser", false);

        if (!BannerPreloader.isHighUser) {
            return false;
        }

        // More than one cached entry in either highest map disqualifies the user. Example: one
        // entry passes, two return false.
        if (BannerPreloader.highestRewardAds.containsKey(id) && BannerPreloader.highestRewardAds.get(id) != null && BannerPreloader.highestRewardAds.get(id).size() > 1) {
            return false;
        }
        if (BannerPreloader.highestBackupAds.containsKey(id) && BannerPreloader.highestBackupAds.get(id) != null && BannerPreloader.highestBackupAds.get(id).size() > 1) {
            return false;
        }
        return true;
    }

    /**
     * Builds a JSON summary of the best ad for the slot. The two lookups prune the reward and
     * full-screen caches as a side effect.
     */
    public static JSONObject buildAdReport(long slotId){
        JSONObject json = new JSONObject();
        try {
            AdInfo activeAd = getBestRewardAd(slotId);
            AdInfo fullScreenAd = getBestFullScreenAd(slotId);
            if (activeAd != null && fullScreenAd != null) {//两种广告都有时，取cpm高的
                // The full-screen ad replaces the reward ad only when its cpm is strictly higher.
                // Example: reward 10 and full-screen 10 keep the reward ad. A cpm that fails to
                // parse leaves the JSON empty.
                if (!(Double.parseDouble(activeAd.cpm) >= Double.parseDouble(fullScreenAd.cpm))) {
                    activeAd = fullScreenAd;
                }
            } else {
                if (activeAd == null) {
                    if (fullScreenAd == null) {
                        activeAd = null;
                    } else {
                        activeAd = fullScreenAd;
                    }
                }
            }
            // With no usable ad, or after any exception, the returned object has no keys.
            if (activeAd != null) {
                json.put("package_name", activeAd.pkgName);
                json.put("app_name", activeAd.appName);
                json.put("cpm", activeAd.cpm);
                json.put("source", activeAd.source);
                json.put("act", activeAd.act);
            }
        } catch (Exception e) {
        }
        return json;
    }
}
