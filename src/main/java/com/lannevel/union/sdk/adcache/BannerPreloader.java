package com.lannevel.union.sdk.adcache;

import com.lannevel.union.sdk.UnionAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared ad caches, keyed by slot id, and the few flags the wrappers read. AdCache and
 * AdCacheHelper call some caches by two names: each second name is the same map.
 */
public final class BannerPreloader {

    private static final BannerPreloader INSTANCE = new BannerPreloader();

    // 激励视频
    public static Map<Long, List<UnionRewardVideoAd>> filledRewardAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionRewardVideoAd>> highestRewardAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionRewardVideoAd>> newBiddingRewardAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionRewardVideoAd>> plainRewardAds = new ConcurrentHashMap<>();
    public static List<UnionRewardVideoAd> globalAds = new CopyOnWriteArrayList<>();

    // 全屏视频
    public static Map<Long, List<UnionFullScreenVideoAd>> biddingFullScreenAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionFullScreenVideoAd>> fullScreenAds = new ConcurrentHashMap<>();

    // The same maps under the names AdCacheHelper uses.
    public static Map<Long, List<UnionRewardVideoAd>> rewardAdCache = filledRewardAds;
    public static Map<Long, List<UnionRewardVideoAd>> highestRewardAdCache = highestRewardAds;
    public static List<UnionRewardVideoAd> globalRewardAds = globalAds;
    public static Map<Long, List<UnionRewardVideoAd>> rewardBiddingCache = newBiddingRewardAds;
    public static Map<Long, List<UnionRewardVideoAd>> rewardPlainCache = plainRewardAds;
    public static Map<Long, List<UnionFullScreenVideoAd>> fullScreenAdCache = biddingFullScreenAds;
    public static Map<Long, List<UnionFullScreenVideoAd>> fullScreenPlainCache = fullScreenAds;

    // 插屏、信息流、draw 等
    public static Map<Long, List<UnionAd>> biddingInteractionAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> interactionAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> feedAdCache = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> plainFeedCache = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> feedBiddingAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> primaryAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> extraFeedAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> renderAds = new ConcurrentHashMap<>();
    /** Draw ads preloaded for a slot; AdCache.hasValidSlotAd reads it. */
    public static Map<Long, List<UnionAd>> slotAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> highestBackupAds = new ConcurrentHashMap<>();

    /** The cpm of the most recent shows, at most getShowCount() of them (AdCache.recordShowCpm). */
    public static List<Double> recentCpmList = new CopyOnWriteArrayList<>();
    /** The last ten request ids (AdCacheHelper.recordRequestId). */
    public static List<String> recentRequestIds = new CopyOnWriteArrayList<>();
    /** The candidates AdCacheHelper.takeRewardVideoAd sorts. */
    public static List<UnionRewardVideoAd> sortedRewardAds = new ArrayList<>();
    public static int shownCount;
    public static boolean isHighUser;
    public static boolean rewardGranted;
    public static boolean secondaryEnabled;

    private BannerPreloader() {
    }

    public static BannerPreloader getInstance() {
        return INSTANCE;
    }

    /**
     * Preloads the next draw ad for the slot into slotAds.
     */
    public void preloadDrawAdWf(UnionAdSlot slot) {
        // TODO: walk the slot's waterfall from the ADX settings, load one draw ad from the first
        // of adx, tt, ks, gdt that fills, wrap it in DrawVideoAdImpl and add it to slotAds.
    }
}
