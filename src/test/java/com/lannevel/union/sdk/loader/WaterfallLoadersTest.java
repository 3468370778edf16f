/*
 * Tests for the per-network loaders, which take a cached rewarded ad for slot 4 and request a
 * fresh one with the same code id. When the request fills, the fresh ad lands in
 * rewardBiddingCache. When it does not, the backup ad is bound to the slot so that
 * AdLoadResult.build returns it. The main test runs every network in turn and checks the fresh
 * ad's show path through the app listener and the reports.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.TestSupport.RewardCalls;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.RewardVideoAdImpl;
import com.lannevel.union.sdk.adcache.AdLoadResult;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.lannevel.union.sdk.bidding.NoahAdLoader;
import com.lannevel.union.sdk.bidding.TpoAdLoader;
import com.lannevel.union.sdk.helper.SigmobSplashRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaterfallLoadersTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /**
     * A rewarded ad on slot 4 at cpm "6". The code id set here is the one the fresh ad is expected
     * to carry.
     */
    private static RewardVideoAdImpl cached(String platform, String codeId) {
        AdInfo info = TestSupport.info(platform, 4, "6");
        info.codeId = codeId;
        RewardVideoAdImpl ad = new RewardVideoAdImpl(platform);
        ad.setAdInfo(info);
        return ad;
    }

    /**
     * Chooses the loader by platform name; any name not listed, "ks" in the test, goes to
     * AppAdReporter.
     */
    private static void load(String platform, RewardVideoAdImpl cachedAd, RewardVideoAdImpl backupAd) {
        if ("gdt".equals(platform)) {
            GdtAdLoader.load(4, cachedAd, backupAd);
        } else if ("ssp".equals(platform)) {
            SspAdLoader.load(4, cachedAd, backupAd);
        } else if ("op".equals(platform)) {
            OpAdLoader.load(4, cachedAd, backupAd);
        } else if ("noah".equals(platform)) {
            NoahAdLoader.load(4, cachedAd, backupAd);
        } else if ("smb".equals(platform)) {
            SigmobSplashRenderer.load(4, cachedAd, backupAd);
        } else if ("tpo".equals(platform)) {
            TpoAdLoader.load(4, cachedAd, backupAd);
        } else if ("tt".equals(platform)) {
            DownloadFinishHandler.load(4, cachedAd, backupAd);
        } else {
            AppAdReporter.load(4, cachedAd, backupAd);
        }
    }

    @Test
    public void reloadedAdOfEachNetworkShowsThroughTheAppsListener() {
        for (String platform : Arrays.asList("gdt", "ssp", "op", "noah", "smb", "tpo", "tt", "ks")) {
            // Calling start again for each platform lets the size-1 cache check and the event
            // check see only this platform's load.
            TestSupport.start();
            load(platform, cached(platform, platform + "-code"), null);
            List<UnionRewardVideoAd> bidding = BannerPreloader.rewardBiddingCache.get(4L);
            // The platform name is used as the assertion message, so a failure names the network.
            assertEquals(platform, 1, bidding.size());
            UnionRewardVideoAd fresh = bidding.get(0);
            assertEquals(platform + "-code", fresh.getAdInfo().codeId);
            assertTrue(platform, fresh.isValid());

            RewardCalls calls = new RewardCalls();
            fresh.setUnionRewardAdInteractionListener(calls);
            fresh.showRewardVideoAd(TestSupport.activity());
            TestSupport.idle();
            // After the looper has idled, the app listener must see show, complete, reward and
            // close in that order.
            assertEquals(platform, Arrays.asList("show", "complete", "reward", "close"), calls.calls);
            assertTrue(platform, TestSupport.eventNames().containsAll(Arrays.asList("ad_show", "ad_close")));
        }
    }

    @Test
    public void noFillBindsTheBackupAdToTheSlot() {
        RewardVideoAdImpl backup = cached("gdt", "backup-code");
        GdtAdLoader.load(4, cached("gdt", ""), backup);

        assertNull(BannerPreloader.rewardBiddingCache.get(4L));
        assertSame(backup, AdLoadResult.build(4, (UnionRewardVideoAd) cached("tt", "x")).get(AdLoadResult.BACKUP_AD_KEY));
    }
}
