/*
 * Keeps every ad cache as a static map from slot id to a list of ads, shared by the whole process,
 * along with static flags and recent-history lists that other classes read and write directly. Its
 * one instance method, preloadDrawAdWf, walks a slot's waterfall from the ADX manager entry by
 * entry: each entry names a network, that network's loader is called, a failure moves on to the
 * next entry, and the first fill is wrapped in DrawVideoAdImpl and appended to slotAds. The
 * concurrent maps and copy-on-write lists let loader callbacks add while other code reads.
 */
package com.lannevel.union.sdk.adcache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.DrawVideoAdImpl;
import com.qq.e.ads.nativ.NativeUnifiedADData;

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

    /**
     * Created once when the class loads; getInstance always returns this same object.
     */
    private static final BannerPreloader INSTANCE = new BannerPreloader();

    // 激励视频
    public static Map<Long, List<UnionRewardVideoAd>> filledRewardAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionRewardVideoAd>> highestRewardAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionRewardVideoAd>> newBiddingRewardAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionRewardVideoAd>> plainRewardAds = new ConcurrentHashMap<>();
    /**
     * Not keyed by slot: one list for all slots, which AdCacheCleaner also clears of a delivered
     * ad.
     */
    public static List<UnionRewardVideoAd> globalAds = new CopyOnWriteArrayList<>();

    // 全屏视频
    public static Map<Long, List<UnionFullScreenVideoAd>> biddingFullScreenAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionFullScreenVideoAd>> fullScreenAds = new ConcurrentHashMap<>();

    // The same maps under the names AdCacheHelper uses.
    public static Map<Long, List<UnionRewardVideoAd>> rewardAdCache = filledRewardAds;
    /**
     * These aliases point at the same objects as the fields above, so an ad added under either
     * name is seen through both; assigning a new map to one of the fields, though, would leave its
     * alias on the old map.
     */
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
    /**
     * Plain static fields with no locking; they start at 0 and false and keep whatever value was
     * written last.
     */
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
        // Starts the walk at entry 0 of the list the ADX manager holds for this slot id.
        loadDrawAd(slot, AdTool.getAdTool().getAdxManager().getWfSoList(slot.getSlotId()), 0);
    }

    /**
     * Loads from the waterfall entry at index; no fill, or a network other than adx, tt, ks and
     * gdt, moves on to the next entry.
     */
    private void loadDrawAd(final UnionAdSlot slot, final List<AdSetting.Data.As.Wf.So> wf, final int index) {
        // Past the last entry the walk stops with nothing added and no callback, so a slot with no
        // fill anywhere just keeps its earlier ads.
        if (index >= wf.size()) {
            return;
        }
        AdSetting.Data.As.Wf.So so = wf.get(index);
        // Each entry gets a fresh AdInfo, so one network's record never carries another's fields;
        // the same object is then shared with the wrapper made on fill.
        final AdInfo info = new AdInfo();
        info.source = so.getSource();
        info.codeId = so.getCodeId();
        info.cpm = so.getCpm();
        info.slotId = slot.getSlotId();
        // Null until AdUnionTool.init has run, and then handed to the loaders as it is.
        Context context = AdUnionTool.getAdTool().getContext();
        if ("adx".equals(info.source)) {
            LiquidDrawVideoAd.load(context, info.codeId, new LiquidDrawVideoAd.LoadListener() {
                @Override
                public void onLoad(LiquidDrawVideoAd ad) {
                    addSlotAd(slot, new DrawVideoAdImpl(ad, info, slot));
                }

                @Override
                public void onError(int code, String message) {
                    // No fill moves to the next entry. Example: for a waterfall of ssp, tt, ks,
                    // the ssp entry is skipped, a tt failure tries ks, and a ks failure reaches
                    // index 3, past the end, where the walk stops.
                    loadDrawAd(slot, wf, index + 1);
                }
            });
        } else if ("tt".equals(info.source)) {
            new TTAdNative(context).loadDrawFeedAd(info.codeId, new TTAdNative.LoadListener<TTDrawFeedAd>() {
                @Override
                public void onLoad(TTDrawFeedAd ad) {
                    // The request id comes from the ad's media extras, cast to String; it is set
                    // before wrapping so the record the wrapper holds already has it.
                    info.requestId = (String) ad.getMediaExtraInfo().get("request_id");
                    addSlotAd(slot, new DrawVideoAdImpl(ad, info, slot));
                }

                @Override
                public void onError(int code, String message) {
                    loadDrawAd(slot, wf, index + 1);
                }
            });
        } else if ("ks".equals(info.source)) {
            KsLoadManager.loadDrawAd(info.codeId, new KsLoadManager.LoadListener<KsDrawAd>() {
                @Override
                public void onLoad(KsDrawAd ad) {
                    // KS and GDT wrappers also take the slot's scene, which picks their layout; TT
                    // and ADX wrappers are given the slot alone.
                    addSlotAd(slot, new DrawVideoAdImpl(ad, info, slot.getScene(), slot));
                }

                @Override
                public void onError(int code, String message) {
                    loadDrawAd(slot, wf, index + 1);
                }
            });
        } else if ("gdt".equals(info.source)) {
            NativeUnifiedADData.load(info.codeId, new NativeUnifiedADData.LoadListener() {
                @Override
                public void onLoad(NativeUnifiedADData ad) {
                    info.requestId = (String) ad.getExtraInfo().get("request_id");
                    addSlotAd(slot, new DrawVideoAdImpl(ad, info, slot.getScene(), slot));
                }

                @Override
                public void onError(int code, String message) {
                    loadDrawAd(slot, wf, index + 1);
                }
            });
        } else {
            // Any other network is skipped without a request.
            loadDrawAd(slot, wf, index + 1);
        }
    }

    private static void addSlotAd(UnionAdSlot slot, UnionAd ad) {
        // computeIfAbsent creates the slot's list once and atomically, so two fills for the same
        // slot land in one list; each fill appends, so repeated preloads let the list grow.
        slotAds.computeIfAbsent(slot.getSlotId(), k -> new CopyOnWriteArrayList<UnionAd>()).add(ad);
    }
}
