/*
 * Exercises RewardVideoAdImpl with TT, KS and ADX rewarded ads and with ads built from only a
 * platform name. The show helper registers a RewardCalls listener, shows the ad from the resumed
 * activity and drains the main looper, so the test networks have run the viewing through before
 * assertions. Tests compare listener calls with the ordered event names from TestSupport, check
 * shared BannerPreloader state, and drive the watch-again flow by seeding slot 7's reward cache
 * and answering the dialogs that follow a close.
 */
package com.lannevel.union.sdk.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.TestSupport.Loaded;
import com.lannevel.union.sdk.TestSupport.RewardCalls;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.adcache.AdCacheHelper;
import com.lannevel.union.sdk.adcache.AdLoadResult;
import com.lannevel.union.sdk.adcache.BannerPreloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdImplTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.start();
        activity = TestSupport.activity();
    }

    /**
     * The TT loader delivers synchronously, so the ad is ready on return; ksAd works the same way.
     */
    private static TTRewardVideoAd ttAd() {
        Loaded<TTRewardVideoAd> loaded = new Loaded<>();
        new TTAdNative(RuntimeEnvironment.getApplication()).loadRewardVideoAd("tt-code", loaded);
        return loaded.ad;
    }

    private static KsRewardVideoAd ksAd() {
        Loaded<KsRewardVideoAd> loaded = new Loaded<>();
        KsLoadManager.loadRewardVideoAd("ks-code", loaded);
        return loaded.ad;
    }

    private RewardCalls show(UnionRewardVideoAd ad) {
        RewardCalls calls = new RewardCalls();
        ad.setUnionRewardAdInteractionListener(calls);
        // Idling afterwards runs what the show posted to the main looper, so the listener calls
        // are complete when the test reads them.
        ad.showRewardVideoAd(activity);
        TestSupport.idle();
        return calls;
    }

    @Test
    public void ttViewingReachesTheListenerAndTheReports() {
        AdInfo info = TestSupport.info("tt", 7, "12");
        info.requestId = "req-1";
        RewardCalls calls = show(new RewardVideoAdImpl(ttAd(), info));

        // A full TT viewing gives show, complete, reward, close to the listener; the reports add
        // ad_watch_duration after ad_close. The requestId must appear in the first event and in
        // the recent ids, and rewardGranted must be set.
        assertEquals(Arrays.asList("show", "complete", "reward", "close"), calls.calls);
        assertEquals(Arrays.asList("ad_show", "ad_video_complete", "ad_reward", "ad_close", "ad_watch_duration"),
                TestSupport.eventNames());
        assertTrue(TestSupport.events().get(0).contains("requestId=req-1"));
        assertTrue(BannerPreloader.recentRequestIds.contains("req-1"));
        assertTrue(BannerPreloader.rewardGranted);
    }

    @Test
    public void aShownTtAdIsNotShownAgain() {
        RewardVideoAdImpl ad = new RewardVideoAdImpl(ttAd(), TestSupport.info("tt", 7, "12"));
        show(ad);
        // Showing the same ad object again must reach no listener and end with an ad_fail event.
        RewardCalls second = show(ad);

        assertTrue(second.calls.isEmpty());
        assertEquals("ad_fail", TestSupport.eventNames().get(TestSupport.eventNames().size() - 1));
    }

    @Test
    public void ttDownloadAdReportsItsDownloadAndHandsThePackageOn() {
        TTRewardVideoAd tt = ttAd();
        // Interaction type 4 with a package name: after a click, a package-added broadcast for
        // that package must complete ad_click, ad_download_active, ad_download_finished,
        // ad_install in that order.
        tt.interactionType = 4;
        AdInfo info = TestSupport.info("tt", 7, "12");
        info.pkgName = "com.example.game";
        RewardVideoAdImpl ad = new RewardVideoAdImpl(tt, info);
        ad.setUnionRewardAdInteractionListener(new RewardCalls());
        ad.showRewardVideoAd(activity);
        TestSupport.idle();
        tt.click();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        TestSupport.idle();

        assertEquals(Arrays.asList("ad_click", "ad_download_active", "ad_download_finished", "ad_install"),
                TestSupport.eventNames().subList(TestSupport.eventNames().indexOf("ad_click"), TestSupport.eventNames().size()));
    }

    @Test
    public void ksRetryTaskIsReportedAsTaskInfo() {
        RewardCalls calls = show(new RewardVideoAdImpl(ksAd(), TestSupport.info("ks", 7, "9")));

        assertEquals(Arrays.asList("show", "complete", "reward"), calls.calls.subList(0, 3));
        String task = null;
        for (String event : TestSupport.events()) {
            if (event.startsWith("ad_task_info")) {
                task = event;
            }
        }
        // The last ad_task_info event is kept; it must name kuaishou as its source and carry llsid
        // and a platform of ks in its JSON params.
        assertTrue(task, task.contains("source=kuaishou") && task.contains("\"llsid\"") && task.contains("\"platform\":\"ks\""));
    }

    @Test
    public void ksAppAdReportsItsFirstClickOnce() {
        KsRewardVideoAd ks = ksAd();
        AdInfo info = TestSupport.info("ks", 7, "9");
        info.app = true;
        info.pkgName = "com.example.app";
        show(new RewardVideoAdImpl(ks, info));
        ks.click();
        ks.click();

        // Two clicks give two ad_click events but one ad_download_active and one ad_app, so those
        // two follow only the first click of an app ad.
        assertEquals(2, Collections.frequency(TestSupport.eventNames(), "ad_click"));
        assertEquals(1, Collections.frequency(TestSupport.eventNames(), "ad_download_active"));
        assertEquals(1, Collections.frequency(TestSupport.eventNames(), "ad_app"));
    }

    @Test
    public void adxViewingReachesTheListener() {
        RewardCalls calls = show(new RewardVideoAdImpl(new LiquidRewardVideoAd("adx-code"), TestSupport.info("adx", 7, "20")));

        assertEquals(Arrays.asList("show", "complete", "reward", "close"), calls.calls);
    }

    @Test
    public void unknownPlatformOrMissingAdReportsAFailure() {
        // "xyz" is a platform the code does not handle and "gdt" comes with no ad object; each
        // show must reach no listener and report one ad_fail.
        RewardCalls unknown = show(new RewardVideoAdImpl("xyz"));
        RewardCalls noAd = show(new RewardVideoAdImpl("gdt"));

        assertTrue(unknown.calls.isEmpty() && noAd.calls.isEmpty());
        assertEquals(Arrays.asList("ad_fail", "ad_fail"), TestSupport.eventNames());
    }

    /** Delivers the head of slot 7's reward cache to a slot set to watch again, then shows it. */
    private RewardCalls deliverAndShow(UnionRewardVideoAd... cached) {
        // The given ads become slot 7's reward cache in order, and handleRewardAdLoad hands the
        // first to delivered through the callback, with watch-again on.
        BannerPreloader.rewardAdCache.put(7L, new ArrayList<>(Arrays.asList(cached)));
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(7);
        slot.setAdWatchAgain(true);
        List<UnionRewardVideoAd> delivered = new ArrayList<>();
        AdCacheHelper.handleRewardAdLoad(slot, AdLoadResult.build(7, cached[0]), delivered::add, null);
        return show(delivered.get(0));
    }

    private static void answerYes() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void closeOffersASecondViewingOfTheNextCachedAdOnce() {
        AdInfo next = TestSupport.info("tt", 7, "30");
        next.watchAgain = true;
        RewardCalls calls = deliverAndShow(new RewardVideoAdImpl(ttAd(), TestSupport.info("tt", 7, "12")),
                new RewardVideoAdImpl(ttAd(), next));

        // Close is held back after the first viewing while the offer is pending; answering yes to
        // both dialogs in turn must bring a second show, complete, reward run, then a single
        // close, with no ad_fail.
        assertFalse(calls.calls.contains("close"));
        answerYes();
        answerYes();

        assertEquals(Arrays.asList("show", "complete", "reward", "show", "complete", "reward", "close"), calls.calls);
        assertFalse(TestSupport.eventNames().contains("ad_fail"));
    }

    @Test
    public void anExpiredCachedAdIsNotShownAgain() throws InterruptedException {
        AdInfo expiring = TestSupport.info("tt", 7, "30");
        expiring.validMillis = 1;
        RewardCalls calls = deliverAndShow(new RewardVideoAdImpl(ttAd(), TestSupport.info("tt", 7, "12")),
                new RewardVideoAdImpl(ttAd(), expiring));
        // The next ad's 1 ms lifetime has run out before yes is answered, so no second viewing
        // happens, close arrives once and slot 7's cache ends empty.
        Thread.sleep(5);
        answerYes();

        assertEquals(Arrays.asList("show", "complete", "reward", "close"), calls.calls);
        assertTrue(BannerPreloader.rewardAdCache.get(7L).isEmpty());
    }

    @Test
    public void gettersAnswerFromAdInfo() {
        AdInfo info = TestSupport.info("tt", 7, "12");
        info.defaultCpm = "5";
        info.pkgName = "com.example.game";
        info.closed = "1";
        RewardVideoAdImpl tt = new RewardVideoAdImpl(ttAd(), info);
        AdInfo adxInfo = TestSupport.info("adx", 7, "12");
        adxInfo.pkgName = "not a package";
        RewardVideoAdImpl adx = new RewardVideoAdImpl(new LiquidRewardVideoAd("adx-code"), adxInfo);

        // With defaultCpm set, the TT ad's cpm reads "5", while the ADX ad, without one, reads its
        // cpm "12". An ill-formed pkgName reads as null, closed "1" makes isClose true, and an ad
        // built from a platform name alone has pro type -1.
        assertEquals("5", tt.getCpm());
        assertEquals("12", adx.getCpm());
        assertEquals("com.example.game", tt.getPkgName());
        assertNull(adx.getPkgName());
        assertTrue(tt.isClose());
        assertEquals("adx-code", adx.getId());
        assertEquals(-1, new RewardVideoAdImpl("tt").getProType());
    }

    @Test
    public void validityFollowsTheLifetimeAndTheNetworkReadiness() throws InterruptedException {
        AdInfo shortLived = TestSupport.info("tt", 7, "12");
        shortLived.validMillis = 1;
        RewardVideoAdImpl expired = new RewardVideoAdImpl(ttAd(), shortLived);
        RewardVideoAdImpl ks = new RewardVideoAdImpl(ksAd(), TestSupport.info("ks", 7, "9"));
        Thread.sleep(5);

        assertFalse(expired.isValid());
        assertTrue(ks.isValid());
        // The KS ad is valid until shown; after the show isValid must be false.
        show(ks);
        assertFalse(ks.isValid());
    }
}
