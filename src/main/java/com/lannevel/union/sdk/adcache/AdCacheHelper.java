/*
 * Decides whether a freshly loaded ad repeats one already known, and picks and hands out cached
 * reward and full-screen ads. The three duplicate checks share one flow. First they pull a request
 * id from the ad object, which depends on its SDK type. Then they test it against a per-source
 * seen set, scan the caches of the same slot, and for source "tt" only, consult the recent-id
 * list. takeRewardVideoAd and pickFullScreenAd choose the best head entry across the slot,
 * bidding, highest, other and global caches. handleRewardAdLoad weighs the reward ad against
 * full-screen bidding candidates, delivers the winner, then removes it from its cache. State is
 * shared through seenRequestIds here and the static lists and maps on BannerPreloader.
 */
package com.lannevel.union.sdk.adcache;

import android.text.TextUtils;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.DownloadFinishHandler;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.bidding.NoahAdLoader;
import com.lannevel.union.sdk.loader.OpAdLoader;
import com.lannevel.union.sdk.loader.AppAdReporter;
import com.lannevel.union.sdk.helper.SigmobSplashRenderer;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.bidding.TpoAdLoader;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.utils.ComparatorSort;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存匹配与去重业务方法
 */
public final class AdCacheHelper {

    /**
     * 同 source 下广告请求级别的已见 requestId 集合（真正重复请求）
     */
    private static final ConcurrentHashMap<String, Set<String>> seenRequestIds = new ConcurrentHashMap<>();

    /**
     * Factory handed to computeIfAbsent in isDuplicateRequest; a concurrent key set lets several
     * loader threads add requestIds to the same source's set without extra locking.
     */
    private static Set newIdSet(String source) {
        return ConcurrentHashMap.newKeySet();
    }

    /**
     * 判断Feed广告请求结果是否与现有缓存的广告重复 (包括feed缓存和普通缓存)
     *
     * @param slotId 来源广告位
     * @param ad     待判断广告
     */
    public static boolean isFeedAdCached(long slotId,Object ad) {
        // Any exception, such as a null extra-info map or a cached entry without AdInfo, falls
        // through to the final return false, so a failed check treats the ad as new.
        try {
            // Only TTFeedAd and NativeUnifiedADData yield an id; any other object keeps "" and
            // leaves at the empty check without touching a cache.
            String requestId = "";
            String source = "";
            if (ad instanceof TTFeedAd) {
                requestId = (String) ((TTFeedAd) ad).getMediaExtraInfo().get("request_id");
                source = "tt";
            } else if (ad instanceof NativeUnifiedADData) {
                requestId = (String) ((NativeUnifiedADData) ad).getExtraInfo().get("request_id");
                source = "gdt";
            }
            // Ads without a request id cannot be matched and pass as not cached; this also keeps
            // empty strings out of seenRequestIds.
            if (TextUtils.isEmpty(requestId)) {
                return false;
            }
            // 同一来源下 requestId 重复出现 → 返回 true（真正重复）
            if (isDuplicateRequest(source, requestId)) {
                return true;
            }
            // Set when either feed cache for the same slotId holds an entry with this requestId;
            // the loops do not break, so every entry is compared.
            boolean containUsed = false;
            //判断feed流自渲染缓存是否包含
            if (BannerPreloader.feedAdCache != null && BannerPreloader.feedAdCache.size() > 0 && BannerPreloader.feedAdCache.containsKey(slotId) && BannerPreloader.feedAdCache.get(slotId) != null && BannerPreloader.feedAdCache.get(slotId).size() > 0) {
                for (int i = 0; i < BannerPreloader.feedAdCache.get(slotId).size(); i++) {
                    if (requestId.equals(BannerPreloader.feedAdCache.get(slotId).get(i).getAdInfo().requestId)) {
                        containUsed = true;
                    }
                }
            }

            //判断feed流普通缓存是否包含
            if (BannerPreloader.plainFeedCache != null && BannerPreloader.plainFeedCache.size() > 0 && BannerPreloader.plainFeedCache.containsKey(slotId) && BannerPreloader.plainFeedCache.get(slotId) != null && BannerPreloader.plainFeedCache.get(slotId).size() > 0) {
                for (int i = 0; i < BannerPreloader.plainFeedCache.get(slotId).size(); i++) {
                    if (requestId.equals(BannerPreloader.plainFeedCache.get(slotId).get(i).getAdInfo().requestId)) {
                        containUsed = true;
                    }
                }
            }

            // Without a same-slot hit, only "tt" ads go on to the cross-slot check; for example a
            // "gdt" ad whose id is cached only under another slot returns false here.
            if (!containUsed) { // 原有同 slot 命中不重复
                if (!"tt".equals(source)) return false;
                // 跨 slot 重复仅对 tt 检测
                if (!isRecordedRequestId(requestId)) {
                    return false;
                }
            }

            // Reached on a same-slot hit, or on a "tt" id found in the recent list.
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Puts the head entry of each available reward cache into the static sortedRewardAds list,
     * sorts it with ComparatorSort and returns the first element. A winner from the bidding or
     * other slot is tagged with the slot that asked for it. The list is shared static state, so
     * after the call it holds only this call's candidates.
     */
    public static UnionRewardVideoAd takeRewardVideoAd(long slotId) {
        UnionRewardVideoAd rewardAdResult = null;
        // Clearing first keeps candidates from an earlier call out of this sort.
        BannerPreloader.sortedRewardAds.clear();
        try {
            ///细分优先级
            if (BannerPreloader.rewardAdCache.containsKey(slotId) && BannerPreloader.rewardAdCache.get(slotId).size() > 0) {
                rewardAdResult = BannerPreloader.rewardAdCache.get(slotId).get(0);
                BannerPreloader.sortedRewardAds.add(rewardAdResult);
            }
            // Each AdCache check gates one candidate. The bidding and other candidates are read
            // from rewardAdCache under their own slot ids, the highest from highestRewardAdCache,
            // and the global one from the head of globalRewardAds.
            if (AdCache.hasValidBiddingRewardAd()) {
                long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
                UnionRewardVideoAd rewardBiddingAd = BannerPreloader.rewardAdCache.get(biddingSlotId).get(0);
                BannerPreloader.sortedRewardAds.add(rewardBiddingAd);
            }
            if (AdCache.hasValidHighestRewardAd()) {
                long highestSlot = AdTool.getAdTool().getAdxManager().getHighestSlotId();
                UnionRewardVideoAd rewardHighestAd = BannerPreloader.highestRewardAdCache.get(highestSlot).get(0);
                BannerPreloader.sortedRewardAds.add(rewardHighestAd);
            }
            if (AdCache.hasValidOtherAd()) {
                long otherSlot = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
                UnionRewardVideoAd otherAd = BannerPreloader.rewardAdCache.get(otherSlot).get(0);
                BannerPreloader.sortedRewardAds.add(otherAd);
            }
            if (AdCache.hasValidAdNew()) {
                UnionRewardVideoAd globalAd = BannerPreloader.globalRewardAds.get(0);
                BannerPreloader.sortedRewardAds.add(globalAd);
            }
            // The order is whatever ComparatorSort defines; the element at index 0 after sorting
            // is the ad returned.
            Collections.sort(BannerPreloader.sortedRewardAds, new ComparatorSort());

            // The slot ids are read again because the earlier locals exist only inside their if
            // blocks.
            long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            long otherSlot = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            // With no candidate added, get(0) throws and the catch returns rewardAdResult, which
            // is then null. A bidding or other winner gets its flag set, and requestSlotId set to
            // the slotId that asked.
            if (BannerPreloader.sortedRewardAds.get(0).getAdInfo().slotId == biddingSlotId) {
                BannerPreloader.sortedRewardAds.get(0).getAdInfo().isBidding = true;
                BannerPreloader.sortedRewardAds.get(0).getAdInfo().requestSlotId = slotId;
            } else if (BannerPreloader.sortedRewardAds.get(0).getAdInfo().slotId == otherSlot) {
                BannerPreloader.sortedRewardAds.get(0).getAdInfo().isOtherAd = true;
                BannerPreloader.sortedRewardAds.get(0).getAdInfo().requestSlotId = slotId;
            }
            return BannerPreloader.sortedRewardAds.get(0);
        } catch (Exception exception) {
            return rewardAdResult;
        }
    }

    /**
     * 清除全局请求ID去重记录
     */
    public static void clearSeenRequestIds() {
        // Once cleared, requestIds seen earlier are no longer rejected by isDuplicateRequest in
        // the three cached checks.
        seenRequestIds.clear();
    }

    /**
     * Delivers the AD_KEY ad from adMap. It may bind the backup ad, copies the ad's cache time,
     * waterfall values and cpm into slot, then reports, calls onLoad and hands the ad to
     * AdCacheCleaner.removeUsed. A map without an AD_KEY entry throws NullPointerException at the
     * first getAdInfo call.
     */
    public static void handleFullScreenLoad(UnionAdSlot slot, Map<String, UnionFullScreenVideoAd> adMap, UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener) {
        UnionFullScreenVideoAd ad = adMap.get(AdLoadResult.AD_KEY);
        UnionFullScreenVideoAd backupAd = adMap.get(AdLoadResult.BACKUP_AD_KEY);
        // Defaults used when the ad has no AdInfo: wfSwitch "1" and an empty source, which
        // together skip the backup binding below.
        String wfSwitch = "1";
        String source = "";
        if (ad.getAdInfo() != null) {
            wfSwitch = ad.getAdInfo().wfSwitch;
            source = ad.getAdInfo().source;
        }
        // The backup is bound when wfSwitch is "2", or when it is "1" and the source is "noah"
        // ignoring case; "1" with "gdt" binds nothing.
        if ("2".equals(wfSwitch) || ("1".equals(wfSwitch) && "noah".equalsIgnoreCase(source))) {
            BackupAdStore.bindBackupAd(slot.getSlotId(), backupAd);
        }
        slot.setCache_time(ad.getCacheTime());
        slot.setWf_switch(wfSwitch);
        slot.setWf_sort(ad.getWfSort());
        slot.setCpm(ad.getCpm());
        slot.setAdCount(1);
        // cacheSize is written only when the slot's full-screen list is non-empty; otherwise the
        // field keeps its previous value.
        if (ad.getAdInfo() != null) {
            ad.getAdInfo().isForce = slot.isIs_force();
            if (BannerPreloader.fullScreenAdCache.containsKey(slot.getSlotId()) && BannerPreloader.fullScreenAdCache.get(slot.getSlotId()) != null && BannerPreloader.fullScreenAdCache.get(slot.getSlotId()).size() > 0) {
                ad.getAdInfo().cacheSize = BannerPreloader.fullScreenAdCache.get(slot.getSlotId()).size();
            }
        }
        // Reporting and onLoad happen before removeUsed, so the listener sees the ad while it is
        // still cached.
        AdEventReporter.report(ad.getAdInfo());
        listener.onLoad(ad);
        AdCacheCleaner.removeUsed(ad);
    }

    /**
     * Chooses between the reward ad in adMap and the best full-screen bidding candidate, then
     * delivers one of them. A higher-priced full-screen ad goes through handleFullScreenLoad and
     * the method returns. Otherwise the reward ad may trigger a bidding reload, has its slot
     * values, counts and report set, and reaches listener. Finally it is removed from the cache it
     * came from.
     */
    public static void handleRewardAdLoad(UnionAdSlot slot, Map<String, UnionRewardVideoAd> adMap,
                                          UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                          UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener) {

        UnionRewardVideoAd rewardAdResult;
        try {
            // Any exception in this first block is logged and ends the method, so the cache
            // removal below is skipped.
            rewardAdResult = adMap.get(AdLoadResult.AD_KEY);
            UnionRewardVideoAd backupRewardAdResult = adMap.get(AdLoadResult.BACKUP_AD_KEY);

            //聚合全屏视频竞价
            long fullBiddingSlotId = AdTool.getAdTool().getAdxManager().getFullBiddingSlotId();
            if (fullBiddingSlotId > 0) {
                Map<String, UnionFullScreenVideoAd> fullMap = null;
                UnionFullScreenVideoAd fullScreenCache = null;
                boolean isSplashCache = false;
                // pickFullScreenAd may already swap in the general bidding ad. AdLoadResult.build
                // wraps the result in the map form that handleFullScreenLoad reads.
                fullMap = AdLoadResult.build(fullBiddingSlotId, AdCacheHelper.pickFullScreenAd(fullBiddingSlotId));
                fullScreenCache = fullMap.get(AdLoadResult.AD_KEY);
                // Feed bidding
                boolean isFeedCache = false;
                long feedBiddingSlotId = AdTool.getAdTool().getAdxManager().getFeedBiddingSlotId();
                if (feedBiddingSlotId > 0) {
                    Map<String, UnionFullScreenVideoAd> feedMap = AdLoadResult.build(feedBiddingSlotId, AdCacheHelper.pickFullScreenAd(feedBiddingSlotId));
                    UnionFullScreenVideoAd feedAd = feedMap.get(AdLoadResult.AD_KEY);
                    // The feed ad replaces the current candidate on a strictly higher cpm, or when
                    // there is no candidate. Cpm strings are parsed as double, so a non-numeric
                    // value throws into the outer catch.
                    if (feedAd != null && feedAd.getAdInfo() != null
                            && fullScreenCache != null && fullScreenCache.getAdInfo() != null
                            && Double.parseDouble(feedAd.getAdInfo().cpm) > Double.parseDouble(fullScreenCache.getAdInfo().cpm)) {
                        fullScreenCache = feedAd;
                        fullMap = feedMap;
                        isFeedCache = true;
                        isSplashCache = false;
                    } else if (fullScreenCache == null && feedAd != null) {
                        fullScreenCache = feedAd;
                        fullMap = feedMap;
                        isFeedCache = true;
                        isSplashCache = false;
                    }
                }
                // Splash bidding
                long splashBiddingSlotId = AdTool.getAdTool().getAdxManager().getSplashBiddingSlotId();
                if (splashBiddingSlotId > 0) {
                    Map<String, UnionFullScreenVideoAd> splashMap = AdLoadResult.build(splashBiddingSlotId, AdCacheHelper.pickFullScreenAd(splashBiddingSlotId));
                    UnionFullScreenVideoAd splashAd = splashMap.get(AdLoadResult.AD_KEY);
                    // The splash ad is compared with the current winner, which may already be the
                    // feed ad. Full 8.0, feed 9.5 and splash 9.0 leave feed as winner; a splash of
                    // 10.0 would take over and clear isFeedCache.
                    if (splashAd != null && splashAd.getAdInfo() != null
                            && fullScreenCache != null && fullScreenCache.getAdInfo() != null
                            && Double.parseDouble(splashAd.getAdInfo().cpm) > Double.parseDouble(fullScreenCache.getAdInfo().cpm)) {
                        fullScreenCache = splashAd;
                        fullMap = splashMap;
                        isSplashCache = true;
                        isFeedCache = false;
                    } else if (fullScreenCache == null && splashAd != null) {
                        fullScreenCache = splashAd;
                        fullMap = splashMap;
                        isSplashCache = true;
                        isFeedCache = false;
                    }
                }
                if (fullScreenCache != null && rewardAdResult != null
                        && fullScreenCache.getAdInfo() != null && rewardAdResult.getAdInfo() != null) {
                    // The full-screen winner replaces the reward ad only on a strictly higher cpm.
                    // For example, full-screen 15.5 against reward 10.0 gives priceDiff 5.5, and
                    // the full-screen ad is delivered through fullScreenListener. In that case the
                    // reward listener is not called and the reward ad stays in its cache.
                    if (Double.parseDouble(fullScreenCache.getAdInfo().cpm) > Double.parseDouble(rewardAdResult.getAdInfo().cpm)) {
                        fullScreenCache.getAdInfo().priceDiff = Double.parseDouble(fullScreenCache.getAdInfo().cpm) - Double.parseDouble(rewardAdResult.getAdInfo().cpm);
                        fullScreenCache.getAdInfo().isHigherPriced = true;
                        fullScreenCache.getAdInfo().requestSlotId = slot.getSlotId();
                        if (isFeedCache) {
                            // The slot id is switched to the winning bidding slot, so
                            // handleFullScreenLoad binds backups and reads cache size under that
                            // slot; the asking slot survives in requestSlotId.
                            slot.setSlotId(feedBiddingSlotId);
                        } else if (isSplashCache) {
                            slot.setSlotId(splashBiddingSlotId);
                        } else {
                            slot.setSlotId(fullBiddingSlotId);
                        }
                        AdCacheHelper.handleFullScreenLoad(slot, fullMap, fullScreenListener);
                        return;
                    }
                }
            }
            // Same waterfall condition as in handleFullScreenLoad. Here the head of the slot's
            // rewardBiddingCache is marked inactive and reloaded by the loader matching its
            // source, with the backup reward ad passed along.
            if ("2".equals(rewardAdResult.getAdInfo().wfSwitch)
                    || ("1".equals(rewardAdResult.getAdInfo().wfSwitch) && "noah".equalsIgnoreCase(rewardAdResult.getAdInfo().source))) {
                long mSlotId = slot.getSlotId();
                // A failure here, such as no bidding list for the slot, is swallowed so delivery
                // continues; a source matching no branch starts no loader.
                try {
                    BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().cacheState = AdCache.STATE_INACTIVE;
                    if ("gdt".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        GdtAdLoader.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    } else if ("tt".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        DownloadFinishHandler.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    } else if ("ks".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        AppAdReporter.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    } else if ("ssp".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        SspAdLoader.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    } else if ("op".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        OpAdLoader.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    } else if ("noah".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        NoahAdLoader.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    } else if ("smb".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        SigmobSplashRenderer.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    } else if ("tpo".equals(BannerPreloader.rewardBiddingCache.get(mSlotId).get(0).getAdInfo().source)) {
                        TpoAdLoader.load(mSlotId, BannerPreloader.rewardBiddingCache.get(mSlotId).get(0), backupRewardAdResult);
                    }
                } catch (Exception e) {

                }
            }
            // The slot takes the delivered ad's values, overwriting anything set on it before.
            slot.setCache_time(rewardAdResult.getCacheTime());
            slot.setWf_switch(rewardAdResult.getAdInfo().wfSwitch);
            slot.setWf_sort(rewardAdResult.getWfSort());
            slot.setCpm(rewardAdResult.getCpm());
            slot.setAdCount(1);

            String source = rewardAdResult.source();
            // "adx" and "ctest" ads skip the flags, counts and report, but still reach onLoad.
            if (!"adx".equals(source) && !"ctest".equals(source)) {

                if (rewardAdResult.getAdInfo() != null) {
                    rewardAdResult.getAdInfo().isForce = slot.isIs_force();
                    rewardAdResult.getAdInfo().watchAgain = slot.getAdWatchAgain();
                    //缓存数
                    long mSlotId = slot.getSlotId();
                    long mHighestId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
                    long mBiddingId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
                    long mOtherId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
                    // Each count is written only when its list is non-empty, so a missing or empty
                    // list leaves the field unchanged.
                    if (BannerPreloader.highestRewardAdCache.containsKey(mHighestId) && BannerPreloader.highestRewardAdCache.get(mHighestId) != null && BannerPreloader.highestRewardAdCache.get(mHighestId).size() > 0) {
                        rewardAdResult.getAdInfo().highestCount = BannerPreloader.highestRewardAdCache.get(mHighestId).size();
                    }
                    if (BannerPreloader.rewardAdCache.containsKey(mBiddingId) && BannerPreloader.rewardAdCache.get(mBiddingId) != null && BannerPreloader.rewardAdCache.get(mBiddingId).size() > 0) {
                        rewardAdResult.getAdInfo().biddingCount = BannerPreloader.rewardAdCache.get(mBiddingId).size();
                    }
                    if (BannerPreloader.rewardAdCache.containsKey(mOtherId) && BannerPreloader.rewardAdCache.get(mOtherId) != null && BannerPreloader.rewardAdCache.get(mOtherId).size() > 0) {
                        rewardAdResult.getAdInfo().biddingCount = BannerPreloader.rewardAdCache.get(mOtherId).size();
                    }
                    if (BannerPreloader.rewardAdCache.containsKey(mSlotId) && BannerPreloader.rewardAdCache.get(mSlotId) != null && BannerPreloader.rewardAdCache.get(mSlotId).size() > 0) {
                        rewardAdResult.getAdInfo().slotCount = BannerPreloader.rewardAdCache.get(mSlotId).size();
                    }
                }
                AdEventReporter.report(rewardAdResult.getAdInfo());
            }
            // The listener runs before the removal below, so the ad is still in its list during
            // onLoad.
            listener.onLoad(rewardAdResult);

        } catch (Exception e) {
            // Returning here skips the removal block, so a failed delivery leaves every cache as
            // it was.
            AdEventReporter.logError("onBackRewardWindAd" + e.getMessage());
            return;
        }
        try {
            // Removal follows the ad's origin. "2" delegates to removeUsedBidding for its slot and
            // "3" drops the head of globalRewardAds. Otherwise it drops the highest list's head
            // when the ad's slot is the highest slot, or else the head of rewardAdCache for the
            // ad's own slotId. Each removal takes index 0, the same position takeRewardVideoAd
            // reads.
            if ("2".equals(rewardAdResult.getAdInfo().wfSwitch)) {
                AdCacheCleaner.removeUsedBidding(rewardAdResult.getAdInfo().slotId);
                return;
            }
            if ("3".equals(rewardAdResult.getAdInfo().wfSwitch)) {
                BannerPreloader.globalRewardAds.remove(0);
                return;
            }
            //删除激励视频广告池中的数据
            long mHighestId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
            if (BannerPreloader.highestRewardAdCache.containsKey(mHighestId) && BannerPreloader.highestRewardAdCache.get(mHighestId).size() > 0) {
                if (rewardAdResult.getAdInfo().slotId == mHighestId) {
                    BannerPreloader.highestRewardAdCache.get(mHighestId).remove(0);
                    return;
                }
            }
            BannerPreloader.rewardAdCache.get(rewardAdResult.getAdInfo().slotId).remove(0);

        } catch (Exception e) {

        }
    }

    /**
     * The threshold is the smaller of adInfo.minRewardTime and the global full-ad reward time when
     * minRewardTime is above zero, else 5000 in the same unit as time. minRewardTime 3000 with
     * global 8000 gives 3000, so time 3500 returns true; minRewardTime 0 needs 5000. A null adInfo
     * returns true.
     */
    public static boolean isRewardTimeReached(AdInfo adInfo, long time) {
        long globalTime = AdTool.getAdTool().getAdxManager().getFullAdRewardTime();
        boolean ret = true;
        if (adInfo != null) {
            ret = time >= (adInfo.minRewardTime > 0 ? (adInfo.minRewardTime < globalTime ? adInfo.minRewardTime : globalTime) : 5000);
        }
        return ret;
    }

    /**
     * 同一 source 下按 requestId 去重，已出现过的 requestId 视为重复
     */
    private static boolean isDuplicateRequest(String source, String requestId) {
        // Set.add returns false when the id is already present, so the negation is true only for a
        // repeat. The first sighting both records the id and returns false. Ids are kept per
        // source, so the same string under "tt" and "gdt" does not collide.
        try {
            // An empty source means the ad type was not recognised; such ids are never recorded or
            // rejected.
            if (TextUtils.isEmpty(source)) return false;
            return !seenRequestIds.computeIfAbsent(source, AdCacheHelper::newIdSet).add(requestId);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Starts from the head of the slot's full-screen list. The bidding head is weighed only when
     * AdCache reports a valid bidding cache and wfIsBd(slotId) holds. It wins when the slot has no
     * ad, or when its parsed cpm is strictly higher; bidding 12.0 against slot 10.0 returns the
     * bidding ad tagged with isBidding and requestSlotId.
     */
    public static UnionFullScreenVideoAd pickFullScreenAd(long slotId) {
        UnionFullScreenVideoAd slotAd = null;
        try {
            // With no list for this slot, get(slotId) yields null and the dereference throws. The
            // catch then returns null without considering the bidding cache.
            slotAd = BannerPreloader.fullScreenAdCache.get(slotId).get(0);
            final boolean back2AdxFromDemand = AdTool.getAdTool().getAdxManager().wfIsBd(slotId);
            if (AdCache.hasValidBiddingCache() && back2AdxFromDemand) {
                UnionFullScreenVideoAd biddingAd = BannerPreloader.fullScreenAdCache.get(AdTool.getAdTool().getAdxManager().getBiddingSlotId()).get(0);
                if (slotAd == null && biddingAd != null) {
                    if (biddingAd.getAdInfo() != null) {
                        biddingAd.getAdInfo().isBidding = true;
                        biddingAd.getAdInfo().requestSlotId = slotId;
                    }
                    return biddingAd;
                }
                if (biddingAd != null && Double.parseDouble(biddingAd.getCpm()) > Double.parseDouble(slotAd.getCpm())) {
                    if (biddingAd.getAdInfo() != null) {
                        biddingAd.getAdInfo().isBidding = true;
                        biddingAd.getAdInfo().requestSlotId = slotId;
                    }
                    return biddingAd;
                } else {
                    return slotAd;
                }
            }
        } catch (Exception e) {

        }
        // Reached when the bidding branch is skipped or an exception occurs; an exception after
        // slotAd was set still returns that slot ad.
        return slotAd;
    }

    /**
     * 判断激励广告请求结果是否与现有缓存的广告重复 (包括激励流自渲染缓存和普通缓存)
     *
     * @param slotId 来源广告位
     * @param ad     待判断广告
     */
    public static boolean isRewardAdCached(long slotId, Object ad) {
        // Follows the same flow as isFeedAdCached across five reward ad types, with two
        // differences. Invalid matches in the slot's reward cache are reported and removed instead
        // of counted. The bidding and plain caches are scanned only when isNotRemoveDuplicates is
        // false.
        try {
            String requestId = "";
            String source = "";
            if (ad instanceof TTRewardVideoAd) {
                requestId = (String) ((TTRewardVideoAd) ad).getMediaExtraInfo().get("request_id");
                source = "tt";
            } else if (ad instanceof KsRewardVideoAd) {
                // A missing llsid becomes "", which the empty check below lets through.
                requestId = Objects.toString(((KsRewardVideoAd) ad).getMediaExtraInfo().get("llsid"), "");
                source = "ks";
            } else if (ad instanceof RewardVideoAD) {
                Map<String, Object> extraInfo = ((RewardVideoAD) ad).getExtraInfo();
                requestId = (String) extraInfo.get("request_id");
                source = "gdt";
            } else if (ad instanceof ATRewardVideoAd) {
                // For "tpo" the id comes from the top ad info returned by checkAdStatus.
                requestId = ((ATRewardVideoAd) ad).checkAdStatus().getATTopAdInfo().getRequestId();
                source = "tpo";
            } else if (ad instanceof RewardVideoAd) {
                requestId = (String) ((RewardVideoAd) ad).getAdDataForKey("request_id");
                source = "ssp";
            }
            if (TextUtils.isEmpty(requestId)) {
                return false;
            }
            // 同一来源下 requestId 重复出现 → 返回 true（真正重复）
            if (isDuplicateRequest(source, requestId)) {
                return true;
            }
            boolean containUsed = false;
            //判断激励视频自渲染缓存是否包含
            if (BannerPreloader.rewardAdCache != null && BannerPreloader.rewardAdCache.size() > 0 && BannerPreloader.rewardAdCache.containsKey(slotId) && BannerPreloader.rewardAdCache.get(slotId) != null && BannerPreloader.rewardAdCache.get(slotId).size() > 0) {
                // 从后向前遍历，失效的广告上报后移除
                for (int i = BannerPreloader.rewardAdCache.get(slotId).size() - 1; i >= 0; i--) {
                    if (requestId.equals(BannerPreloader.rewardAdCache.get(slotId).get(i).getAdInfo().requestId)) {
                        if (BannerPreloader.rewardAdCache.get(slotId).get(i).isValid()) {
                            containUsed = true;
                        } else {
                            AdEventReporter.reportInvalidAd(BannerPreloader.rewardAdCache.get(slotId).get(i));
                            BannerPreloader.rewardAdCache.get(slotId).remove(i);
                        }
                    }
                }
            }
            // isNotRemoveDuplicates 为 true 时跳过竞价缓存与普通缓存的去重
            if (!AdTool.getAdTool().getAdxManager().isNotRemoveDuplicates()) {
                if (BannerPreloader.rewardBiddingCache != null && BannerPreloader.rewardBiddingCache.size() > 0 && BannerPreloader.rewardBiddingCache.containsKey(slotId) && BannerPreloader.rewardBiddingCache.get(slotId) != null && BannerPreloader.rewardBiddingCache.get(slotId).size() > 0) {
                    for (int i = 0; i < BannerPreloader.rewardBiddingCache.get(slotId).size(); i++) {
                        if (requestId.equals(BannerPreloader.rewardBiddingCache.get(slotId).get(i).getAdInfo().requestId)) {
                            containUsed = true;
                        }
                    }
                }

                if (BannerPreloader.rewardPlainCache != null && BannerPreloader.rewardPlainCache.size() > 0 && BannerPreloader.rewardPlainCache.containsKey(slotId) && BannerPreloader.rewardPlainCache.get(slotId) != null && BannerPreloader.rewardPlainCache.get(slotId).size() > 0) {
                    for (int i = 0; i < BannerPreloader.rewardPlainCache.get(slotId).size(); i++) {
                        if (requestId.equals(BannerPreloader.rewardPlainCache.get(slotId).get(i).getAdInfo().requestId)) {
                            containUsed = true;
                        }
                    }
                }
            }

            // Same rule as in the feed check: without a same-slot hit, only "tt" ids found in the
            // recent list count as duplicates.
            if (!containUsed) { // 原有同 slot 命中不重复
                if (!"tt".equals(source)) return false;
                // 跨 slot 重复仅对 tt 检测
                if (!isRecordedRequestId(requestId)) {
                    return false;
                }
            }
            return true;

        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Follows the same flow as isFeedAdCached for eight full-screen, interstitial, express and
     * splash types, scanning fullScreenAdCache and fullScreenPlainCache for the slot. The "tt" and
     * "gdt" types read request_id from their extra info, "ks" reads llsid, and "tpo" reads the top
     * ad info.
     */
    public static boolean isFullScreenAdCached(long slotId, Object ad) {
        try {
            String requestId = "";
            String source = "";
            if (ad instanceof TTFullScreenVideoAd) {
                requestId = (String) ((TTFullScreenVideoAd) ad).getMediaExtraInfo().get("request_id");
                source = "tt";
            } else if (ad instanceof TTNativeExpressAd) {
                requestId = (String) ((TTNativeExpressAd) ad).getMediaExtraInfo().get("request_id");
                source = "tt";
            } else if (ad instanceof CSJSplashAd) {
                requestId = (String) ((CSJSplashAd) ad).getMediaExtraInfo().get("request_id");
                source = "tt";
            } else if (ad instanceof KsFullScreenVideoAd) {
                // A missing llsid becomes "", which the empty check below treats as not cached.
                requestId = Objects.toString(((KsFullScreenVideoAd) ad).getMediaExtraInfo().get("llsid"), "");
                source = "ks";
            } else if (ad instanceof UnifiedInterstitialAD) {
                Map<String, Object> extraInfo = ((UnifiedInterstitialAD) ad).getExtraInfo();
                requestId = (String) extraInfo.get("request_id");
                source = "gdt";
            } else if (ad instanceof NativeExpressADView) {
                Map<String, Object> extraInfo = ((NativeExpressADView) ad).getExtraInfo();
                requestId = (String) extraInfo.get("request_id");
                source = "gdt";
            } else if (ad instanceof SplashAD) {
                Map<String, Object> extraInfo = ((SplashAD) ad).getExtraInfo();
                requestId = (String) extraInfo.get("request_id");
                source = "gdt";
            } else if (ad instanceof ATInterstitial) {
                requestId = ((ATInterstitial) ad).checkAdStatus().getATTopAdInfo().getRequestId();
                source = "tpo";
            }
            // An unrecognised ad type leaves requestId empty and returns false here.
            if (TextUtils.isEmpty(requestId)) {
                return false;
            }
            // 同一来源下 requestId 重复出现 → 返回 true（真正重复）
            if (isDuplicateRequest(source, requestId)) {
                return true;
            }

            // Set on any match in either full-screen cache for the slot; the scans do not break
            // early.
            boolean containUsed = false;
            //判断全屏视频自渲染缓存是否包含
            if (BannerPreloader.fullScreenAdCache != null && BannerPreloader.fullScreenAdCache.size() > 0 && BannerPreloader.fullScreenAdCache.containsKey(slotId) && BannerPreloader.fullScreenAdCache.get(slotId) != null && BannerPreloader.fullScreenAdCache.get(slotId).size() > 0) {
                for (int i = 0; i < BannerPreloader.fullScreenAdCache.get(slotId).size(); i++) {
                    if (requestId.equals(BannerPreloader.fullScreenAdCache.get(slotId).get(i).getAdInfo().requestId)) {
                        containUsed = true;
                    }
                }
            }

            //判断全屏视频普通缓存是否包含
            if (BannerPreloader.fullScreenPlainCache != null && BannerPreloader.fullScreenPlainCache.size() > 0 && BannerPreloader.fullScreenPlainCache.containsKey(slotId) && BannerPreloader.fullScreenPlainCache.get(slotId) != null && BannerPreloader.fullScreenPlainCache.get(slotId).size() > 0) {
                for (int i = 0; i < BannerPreloader.fullScreenPlainCache.get(slotId).size(); i++) {
                    if (requestId.equals(BannerPreloader.fullScreenPlainCache.get(slotId).get(i).getAdInfo().requestId)) {
                        containUsed = true;
                    }
                }
            }
            // Cross-slot matching again applies only to source "tt", through the recent-id list.
            if (!containUsed) { // 原有同 slot 命中不重复
                if (!"tt".equals(source)) return false;
                // 跨 slot 重复仅对 tt 检测
                if (!isRecordedRequestId(requestId)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 记录广泛去重requestId，最多保留最近10个
     *
     * @param requestId 待记录的requestId
     */
    public static void recordRequestId(String requestId) {
        // Fills the list that isRecordedRequestId reads; this is the only method here that adds to
        // it, and empty ids are ignored.
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        // 已存在则跳过
        if (BannerPreloader.recentRequestIds.contains(requestId)) {
            return;
        }
        // 超过长度上限，移除最早加入的
        if (BannerPreloader.recentRequestIds.size() >= 10) {
            BannerPreloader.recentRequestIds.remove(0);
        }
        BannerPreloader.recentRequestIds.add(requestId);
    }

    /**
     * 检查requestId是否已在最近历史中出现过（真正重复请求）
     */
    private static boolean isRecordedRequestId(String requestId) {
        // Only reads the list, so ids appear in it only through recordRequestId; each hit is
        // reported before returning true.
        boolean dup = BannerPreloader.recentRequestIds.contains(requestId);
        if (dup) {
            AdEventReporter.reportDuplicate(requestId);
        }
        return dup;
    }


}
