/*
 * Tests for AdCacheHelper, which rejects ads whose request id has already been seen and hands
 * cached rewarded or full-screen ads to the app. It may swap in a dearer full-screen ad, and it
 * reloads or binds backups after delivery. State is shared through static caches on
 * BannerPreloader and through AdxManager fields that the tests set directly. Helpers reward and
 * list come from AdCacheTest. Both app listeners append to one list, delivered, so each test sees
 * exactly which ad was handed over.
 */
package com.lannevel.union.sdk.adcache;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.TestSupport.Loaded;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.FullScreenVideoAdImpl;
import com.lannevel.union.sdk.ad.RewardVideoAdImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.lannevel.union.sdk.adcache.AdCacheTest.list;
import static com.lannevel.union.sdk.adcache.AdCacheTest.reward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdCacheHelperTest {

    /**
     * The AdxManager held by AdTool's singleton. Tests assign its fields, such as slot ids, to
     * steer which caches the helper consults.
     */
    private AdxManager settings;
    /**
     * Both listener fields are method references that add to this list, so reward and full-screen
     * deliveries share one ordered record.
     */
    private final List<Object> delivered = new ArrayList<>();
    private final UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener = delivered::add;
    private final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener = delivered::add;

    @Before
    public void setUp() {
        TestSupport.start();
        settings = AdTool.getAdTool().getAdxManager();
    }

    private static UnionAdSlot slot(long slotId) {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        return slot;
    }

    /**
     * Builds a gdt full-screen ad for the given slot id and cpm string.
     */
    private static FullScreenVideoAdImpl fullScreen(long slotId, String cpm) {
        return new FullScreenVideoAdImpl(TestSupport.info("gdt", slotId, cpm));
    }

    @Test
    public void aRequestIdSeenTwiceUnderOneSourceIsADuplicate() {
        Loaded<TTRewardVideoAd> tt = new Loaded<>();
        new TTAdNative(RuntimeEnvironment.getApplication()).loadRewardVideoAd("tt-code", tt);
        Loaded<KsRewardVideoAd> ks = new Loaded<>();
        KsLoadManager.loadRewardVideoAd("ks-code", ks);

        assertFalse(AdCacheHelper.isRewardAdCached(1, tt.ad));
        assertTrue(AdCacheHelper.isRewardAdCached(2, tt.ad));
        assertFalse(AdCacheHelper.isRewardAdCached(1, ks.ad));
        AdCacheHelper.clearSeenRequestIds();
        assertFalse(AdCacheHelper.isRewardAdCached(1, tt.ad));
    }

    @Test
    public void aCachedRequestIdIsADuplicateOnlyWhileItsAdIsValid() {
        Loaded<TTRewardVideoAd> tt = new Loaded<>();
        new TTAdNative(RuntimeEnvironment.getApplication()).loadRewardVideoAd("tt-code", tt);
        String requestId = (String) tt.ad.getMediaExtraInfo().get("request_id");
        RewardVideoAdImpl cached = reward(1, "5", false);
        cached.getAdInfo().requestId = requestId;
        BannerPreloader.rewardAdCache.put(1L, list(cached));

        assertTrue(AdCacheHelper.isRewardAdCached(1, tt.ad));
        AdCacheHelper.clearSeenRequestIds();
        cached.getAdInfo().validMillis = 1;
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertFalse(AdCacheHelper.isRewardAdCached(1, tt.ad));
        assertTrue(BannerPreloader.rewardAdCache.get(1L).isEmpty());
        assertEquals(Collections.singletonList("ad_invalid"), TestSupport.eventNames());
    }

    @Test
    public void ttFeedAdSeenInAnotherSlotIsADuplicate() {
        Loaded<TTDrawFeedAd> feed = new Loaded<>();
        new TTAdNative(RuntimeEnvironment.getApplication()).loadDrawFeedAd("tt-feed", feed);
        AdCacheHelper.recordRequestId((String) feed.ad.getMediaExtraInfo().get("request_id"));

        assertTrue(AdCacheHelper.isFeedAdCached(3, feed.ad));
        assertEquals(Collections.singletonList("ad_duplicate"), TestSupport.eventNames());
    }

    @Test
    public void recentRequestIdsKeepTheLastTen() {
        for (int i = 0; i < 11; i++) {
            AdCacheHelper.recordRequestId("id" + i);
        }
        AdCacheHelper.recordRequestId("id5");

        assertEquals(10, BannerPreloader.recentRequestIds.size());
        assertEquals("id1", BannerPreloader.recentRequestIds.get(0));
    }

    @Test
    public void deliveredRewardAdIsReportedAndLeavesItsCache() {
        RewardVideoAdImpl ad = reward(1, "10", false);
        ad.getAdInfo().wfSwitch = "1";
        ad.getAdInfo().wfSort = "3";
        BannerPreloader.rewardAdCache.put(1L, list(ad, reward(1, "9", false)));
        UnionAdSlot slot = slot(1);
        AdCacheHelper.handleRewardAdLoad(slot, AdLoadResult.build(1, (UnionRewardVideoAd) ad), rewardListener, fullScreenListener);

        assertEquals(Collections.singletonList(ad), delivered);
        assertEquals(Collections.singletonList("ad_load"), TestSupport.eventNames());
        assertEquals(1, BannerPreloader.rewardAdCache.get(1L).size());
        assertEquals(2, ad.getAdInfo().slotCount);
        assertEquals(Arrays.asList("10", "1", "3", "0", 1),
                Arrays.asList(slot.getCpm(), slot.getWf_switch(), slot.getWf_sort(), slot.getCache_time(), slot.getAdCount()));
    }

    @Test
    public void waterfallTwoReloadsTheDeliveredAdsNetwork() {
        AdInfo info = TestSupport.info("gdt", 1, "10");
        info.wfSwitch = "2";
        info.requestId = "old";
        RewardVideoAdImpl ad = new RewardVideoAdImpl("gdt");
        ad.setAdInfo(info);
        BannerPreloader.rewardBiddingCache.put(1L, list(ad));
        AdCacheHelper.handleRewardAdLoad(slot(1), AdLoadResult.build(1, (UnionRewardVideoAd) ad), rewardListener, fullScreenListener);

        assertEquals(Collections.singletonList(ad), delivered);
        List<UnionRewardVideoAd> bidding = BannerPreloader.rewardBiddingCache.get(1L);
        assertEquals(1, bidding.size());
        assertTrue(bidding.get(0).isValid());
        assertEquals("gdt", bidding.get(0).source());
        assertNotEquals("old", bidding.get(0).getAdInfo().requestId);
    }

    @Test
    public void aDearerFullScreenAdIsDeliveredInstead() {
        settings.fullBiddingSlotId = 50;
        FullScreenVideoAdImpl full = fullScreen(50, "15.5");
        BannerPreloader.fullScreenAdCache.put(50L, new ArrayList<UnionFullScreenVideoAd>(Collections.singletonList(full)));
        RewardVideoAdImpl ad = reward(1, "10", false);
        BannerPreloader.rewardAdCache.put(1L, list(ad));
        UnionAdSlot slot = slot(1);
        AdCacheHelper.handleRewardAdLoad(slot, AdLoadResult.build(1, (UnionRewardVideoAd) ad), rewardListener, fullScreenListener);

        assertEquals(Collections.singletonList(full), delivered);
        assertEquals(5.5, full.getAdInfo().priceDiff, 0);
        assertEquals(1, full.getAdInfo().requestSlotId);
        assertEquals(50, slot.getSlotId());
        assertTrue(BannerPreloader.fullScreenAdCache.get(50L).isEmpty());
        assertEquals(1, BannerPreloader.rewardAdCache.get(1L).size());
    }

    @Test
    public void fullScreenLoadBindsTheBackupAndRemovesTheDeliveredAd() {
        FullScreenVideoAdImpl full = fullScreen(2, "8");
        full.getAdInfo().wfSwitch = "2";
        FullScreenVideoAdImpl backup = fullScreen(2, "3");
        BannerPreloader.fullScreenPlainCache.put(2L, new ArrayList<UnionFullScreenVideoAd>(Collections.singletonList(full)));
        Map<String, UnionFullScreenVideoAd> loaded = AdLoadResult.build(2, (UnionFullScreenVideoAd) full);
        loaded.put(AdLoadResult.BACKUP_AD_KEY, backup);
        AdCacheHelper.handleFullScreenLoad(slot(2), loaded, fullScreenListener);

        assertEquals(Collections.singletonList(full), delivered);
        assertTrue(BannerPreloader.fullScreenPlainCache.get(2L).isEmpty());
        assertSame(backup, AdLoadResult.build(2, (UnionFullScreenVideoAd) full).get(AdLoadResult.BACKUP_AD_KEY));
    }

    @Test
    public void biddingFullScreenAdWinsOnlyWhenDearerAndAllowed() {
        settings.biddingSlotId = 60;
        FullScreenVideoAdImpl own = fullScreen(2, "8");
        FullScreenVideoAdImpl bidding = fullScreen(60, "9");
        bidding.getAdInfo().defaultCpm = "9";
        BannerPreloader.fullScreenAdCache.put(2L, new ArrayList<UnionFullScreenVideoAd>(Collections.singletonList(own)));
        BannerPreloader.fullScreenAdCache.put(60L, new ArrayList<UnionFullScreenVideoAd>(Collections.singletonList(bidding)));

        assertSame(own, AdCacheHelper.pickFullScreenAd(2));
        settings.bdSlotIds.add(2L);
        assertSame(bidding, AdCacheHelper.pickFullScreenAd(2));
        assertTrue(bidding.getAdInfo().isBidding);
    }

    @Test
    public void eachTakeChoosesAmongItsOwnCandidates() {
        BannerPreloader.rewardAdCache.put(1L, list(reward(1, "10", false)));
        RewardVideoAdImpl cheaper = reward(2, "5", false);
        BannerPreloader.rewardAdCache.put(2L, list(cheaper));

        assertEquals("10", AdCacheHelper.takeRewardVideoAd(1).getAdInfo().cpm);
        assertSame(cheaper, AdCacheHelper.takeRewardVideoAd(2));
    }

    @Test
    public void rewardTimeIsTheSmallerOfTheAdsAndTheGlobalOne() {
        settings.fullAdRewardTime = 15000;
        AdInfo info = TestSupport.info("tt", 1, "5");
        info.minRewardTime = 8000;

        assertFalse(AdCacheHelper.isRewardTimeReached(info, 7999));
        assertTrue(AdCacheHelper.isRewardTimeReached(info, 8000));
        info.minRewardTime = 0;
        assertFalse(AdCacheHelper.isRewardTimeReached(info, 4999));
        assertTrue(AdCacheHelper.isRewardTimeReached(null, 0));
    }
}
