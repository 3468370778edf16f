/*
 * Tests for AdCache's queries over BannerPreloader's static per-slot lists. They cover finding and
 * pruning expired ads, which reports ad_invalid, as well as highest cpm, JSON reports, status
 * codes, a window of shown cpms, a high-value-user flag, cache states and a waterfall index. Ads
 * made with expired=true get a 1 ms lifetime and then outlive it after expire(). Ads with
 * validMillis 0 stay valid throughout every test here.
 */
package com.lannevel.union.sdk.adcache;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.FullScreenVideoAdImpl;
import com.lannevel.union.sdk.ad.RewardVideoAdImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    /**
     * The AdxManager from AdTool's singleton; tests assign fields such as highestSlotId and
     * showCount on it directly.
     */
    private AdxManager settings;

    @Before
    public void setUp() {
        TestSupport.start();
        settings = AdTool.getAdTool().getAdxManager();
    }

    /** A cached tt rewarded video; an expired one outlived its 1 ms lifetime. */
    static RewardVideoAdImpl reward(long slotId, String cpm, boolean expired) {
        AdInfo info = TestSupport.info("tt", slotId, cpm);
        info.defaultCpm = cpm;
        // 1 ms lets expire() run the ad out; 0 is used for ads that stay valid for the whole test.
        info.validMillis = expired ? 1 : 0;
        RewardVideoAdImpl ad = new RewardVideoAdImpl("tt");
        ad.setAdInfo(info);
        return ad;
    }

    /**
     * A mutable ArrayList, because the code under test removes entries from the cached lists.
     */
    static List<UnionRewardVideoAd> list(UnionRewardVideoAd... ads) {
        return new ArrayList<>(Arrays.asList(ads));
    }

    /**
     * Sleeping 5 ms outlasts the 1 ms lifetime given to expired ads.
     */
    private static void expire() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void queriesPruneExpiredAdsAndReportThem() {
        RewardVideoAdImpl live = reward(1, "5", false);
        BannerPreloader.filledRewardAds.put(1L, list(reward(1, "9", true), live));
        BannerPreloader.filledRewardAds.put(2L, list(reward(2, "9", true)));
        expire();

        assertTrue(AdCache.hasValidRewardAd(1));
        assertEquals(Collections.singletonList(live), BannerPreloader.filledRewardAds.get(1L));
        assertFalse(AdCache.hasValidRewardAd(2));
        assertEquals(Arrays.asList("ad_invalid", "ad_invalid", "ad_no_valid"), TestSupport.eventNames());
    }

    @Test
    public void highestRewardCpmTellsNoAdFromOnlyExpiredAds() {
        settings.highestSlotId = 9;
        BannerPreloader.filledRewardAds.put(1L, list(reward(1, "5", false)));
        BannerPreloader.highestRewardAds.put(9L, list(reward(9, "7.5", false)));
        BannerPreloader.plainRewardAds.put(3L, list(reward(3, "4", true)));
        expire();

        assertEquals(7.5, AdCache.getHighestRewardCpm(1), 0);
        BannerPreloader.highestRewardAds.clear();
        assertEquals(-2, AdCache.getHighestRewardCpm(3), 0);
        assertEquals(-1, AdCache.getHighestRewardCpm(4), 0);
    }

    @Test
    public void bestAdReportPrefersTheHigherOfRewardAndFullScreen() throws Exception {
        AdInfo full = TestSupport.info("gdt", 1, "11");
        full.pkgName = "com.example.full";
        BannerPreloader.fullScreenAds.put(1L, new ArrayList<UnionFullScreenVideoAd>(
                Collections.singletonList(new FullScreenVideoAdImpl(full))));
        BannerPreloader.plainRewardAds.put(1L, list(reward(1, "10", false)));

        JSONObject report = AdCache.buildAdReport(1);
        assertEquals("com.example.full", report.getString("package_name"));
        assertEquals("11", report.getString("cpm"));
        assertEquals(0, AdCache.buildAdReport(2).length());
    }

    @Test
    public void cacheStatusCodeTellsEmptyExpiredAndCheap() {
        assertEquals("1", AdCache.getCacheStatusCode(1));
        BannerPreloader.plainRewardAds.put(1L, list(reward(1, "3", true)));
        BannerPreloader.filledRewardAds.put(1L, list(reward(1, "3", true)));
        expire();
        assertEquals("2", AdCache.getCacheStatusCode(1));
        BannerPreloader.filledRewardAds.clear();
        settings.avgCpm.put(1L, 4.0);
        assertEquals("3", AdCache.getCacheStatusCode(1));
    }

    @Test
    public void shownCpmsKeepAWindowOfShowCount() {
        settings.showCount = 2;
        AdCache.recordShowCpm("1");
        AdCache.recordShowCpm("2");
        AdCache.recordShowCpm("3");

        assertEquals(Arrays.asList(2.0, 3.0), BannerPreloader.recentCpmList);
    }

    @Test
    public void highValueUserIsRememberedUntilTheHighestSlotHoldsTwoAds() {
        settings.highestSlotId = 9;
        settings.hmpc = 20;

        assertFalse(AdCache.isHighValueUser("19"));
        assertTrue(AdCache.isHighValueUser("25"));
        assertTrue(AdCache.isHighValueUser("1"));
        BannerPreloader.highestRewardAds.put(9L, list(reward(9, "5", false), reward(9, "6", false)));
        assertFalse(AdCache.isHighValueUser("1"));
    }

    @Test
    public void plainCacheStatesFollowTheBiddingCacheSize() {
        settings.biddingCacheSize = 1;
        RewardVideoAdImpl first = reward(1, "5", false);
        RewardVideoAdImpl second = reward(1, "4", false);
        first.getAdInfo().cacheState = AdCache.STATE_BIDDING;
        BannerPreloader.plainRewardAds.put(1L, list(first, second));
        AdCache.markPlainCache(1);

        assertEquals(AdCache.STATE_ACTIVE, first.getAdInfo().cacheState);
        assertEquals(AdCache.STATE_INACTIVE, second.getAdInfo().cacheState);
        assertEquals(Collections.singletonList("ad_bid_time_win"), TestSupport.eventNames());
    }

    @Test
    public void lowerCpmIndexIsTheFirstEntryAtOrBelowTheCachedCpm() {
        BannerPreloader.highestRewardAds.put(1L, list(reward(1, "5", false)));
        BannerPreloader.plainRewardAds.put(1L, list(reward(1, "8", false)));
        settings.biddingJD = true;
        List<AdSetting.Data.As.Wf.So> waterfall = Arrays.asList(new AdSetting.Data.As.Wf.So("tt", "a", "10"),
                new AdSetting.Data.As.Wf.So("ks", "b", "7"), new AdSetting.Data.As.Wf.So("gdt", "c", "3"));

        assertEquals(1, AdCache.getLowerCpmIndex(1, waterfall));
        assertEquals(3, AdCache.getLowerCpmIndex(2, waterfall));
        BannerPreloader.highestBackupAds.put(3L, new ArrayList<UnionAd>(list(reward(3, "7", false))));
        assertEquals(1, AdCache.getLowerCpmIndex(3, waterfall));
    }

    @Test
    public void removeInvalidAdsPrunesEveryCacheOfTheSlot() {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(1);
        BannerPreloader.plainRewardAds.put(1L, list(reward(1, "5", true)));
        BannerPreloader.newBiddingRewardAds.put(1L, list(reward(1, "5", true), reward(1, "6", false)));
        AdInfo full = TestSupport.info("gdt", 1, "3");
        full.validMillis = 1;
        BannerPreloader.biddingFullScreenAds.put(1L, new ArrayList<UnionFullScreenVideoAd>(
                Collections.singletonList(new FullScreenVideoAdImpl(full))));
        expire();
        AdCache.removeInvalidAds(slot);

        assertTrue(BannerPreloader.plainRewardAds.get(1L).isEmpty());
        assertEquals(1, BannerPreloader.newBiddingRewardAds.get(1L).size());
        assertTrue(BannerPreloader.biddingFullScreenAds.get(1L).isEmpty());
        assertEquals(3, Collections.frequency(TestSupport.eventNames(), "ad_invalid"));
    }

    @Test
    public void globalListCountsOnlyWithAnOtherSourceSlot() {
        BannerPreloader.globalAds.add(reward(5, "5", false));
        assertFalse(AdCache.hasValidAdNew());
        settings.otherAdSlotId = 5;
        assertTrue(AdCache.hasValidAdNew());
    }
}
