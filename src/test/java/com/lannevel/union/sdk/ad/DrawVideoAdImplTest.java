/*
 * Exercises DrawVideoAdImpl with draw ads from the TT, GDT, ADX and KS test loaders under
 * Robolectric. Each test starts the SDK afresh, puts an activity holding an empty FrameLayout on
 * screen, wraps a loaded ad with an AdInfo and a slot, and attaches the ad's view through bind.
 * Assertions read the recorded listener calls, the reported events from TestSupport, widgets in
 * the ad's view holders, and the state after the main looper is advanced by fixed amounts of time.
 */
package com.lannevel.union.sdk.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.TestSupport.Loaded;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.adcache.AdCache;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DrawVideoAdImplTest {

    private Activity activity;
    private FrameLayout screen;

    @Before
    public void setUp() {
        TestSupport.start();
        activity = TestSupport.activity();
        // The screen container: bind adds each ad's draw view here, so the callbacks that follow
        // attaching happen inside a live window.
        screen = new FrameLayout(activity);
        activity.setContentView(screen);
    }

    /**
     * Every test uses slot 40, matching the slotId given to TestSupport.info and the waterfall key
     * in the preload test; the scene picks which layout variant the assertions then check.
     */
    private static UnionAdSlot slot(int scene) {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(40);
        slot.setScene(scene);
        return slot;
    }

    /**
     * The TT loader delivers synchronously, so loaded.ad is set once loadDrawFeedAd returns.
     * videoDuration is in seconds here: the scene-zero test expects 15.5 to become a progress max
     * of 15500.
     */
    private static TTDrawFeedAd ttDraw() {
        Loaded<TTDrawFeedAd> loaded = new Loaded<>();
        new TTAdNative(RuntimeEnvironment.getApplication()).loadDrawFeedAd("tt-draw", loaded);
        loaded.ad.title = "标题";
        loaded.ad.videoDuration = 15.5;
        return loaded.ad;
    }

    /** The app's draw listeners, recording what they hear. */
    private static final class Calls implements UnionDrawVideoAd.InteractionListener, UnionDrawVideoAd.CustomItemClickListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAdClick(View view, int type) {
            calls.add("click");
        }

        @Override
        public void onAdShow(View view, int type) {
            calls.add("show");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            calls.add("renderFail");
        }

        /**
         * Size is recorded as whole numbers, so a render at 320.0 by 470.0 reads "rendered
         * 320x470".
         */
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            calls.add("rendered " + (int) width + "x" + (int) height);
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onDownload() {
            calls.add("download");
        }

        /**
         * The type is kept so a test can check which interaction type reached the title click.
         */
        @Override
        public void onTitleClick(int type) {
            calls.add("title " + type);
        }
    }

    /**
     * Listeners are set before the view is added, because adding it is what brings the render and
     * show calls the tests expect first; a null draw view is not added.
     */
    private Calls bind(DrawVideoAdImpl ad) {
        Calls calls = new Calls();
        ad.setCustomItemClickListener(calls);
        ad.setInteractionListener(calls);
        if (ad.getDrawView() != null) {
            screen.addView(ad.getDrawView());
        }
        return calls;
    }

    @Test
    public void shownTtDrawAdReportsAndPreloadsTheNextOne() {
        // A TT entry then a KS entry for slot 40; after the TT ad is shown, the next entry's ad is
        // expected in slotAds.
        AdTool.getAdTool().getAdxManager().waterfalls.put(40L, Arrays.asList(
                new AdSetting.Data.As.Wf.So("tt", "", "9"), new AdSetting.Data.As.Wf.So("ks", "ks-draw", "7")));
        UnionAdSlot slot = slot(0);
        DrawVideoAdImpl ad = new DrawVideoAdImpl(ttDraw(), TestSupport.info("tt", 40, "9"), slot);
        Calls calls = bind(ad);

        // Attaching alone must give a render at 0x0 followed by show, and the first two reported
        // events must be ad_show then ad_expose.
        assertEquals(Arrays.asList("rendered 0x0", "show"), calls.calls);
        assertEquals(Arrays.asList("ad_show", "ad_expose"), TestSupport.eventNames().subList(0, 2));
        assertTrue(AdCache.hasValidSlotAd(slot));
        assertEquals("ks", ((UnionDrawVideoAd) BannerPreloader.slotAds.get(40L).get(0)).getSource());
    }

    @Test
    public void sceneZeroBuildsTheDetailCardAndAnimatesItOnRender() {
        DrawVideoAdImpl ad = new DrawVideoAdImpl(ttDraw(), TestSupport.info("tt", 40, "9"), slot(0));
        bind(ad);
        ad.render();

        // 15.5 s of video becomes a progress max of 15500, a millisecond scale. The detail card
        // starts hidden and, after seven seconds of main-looper time, must be visible with the
        // action button selected.
        assertEquals(15500, ad.drawViewHolder.pb_ad.getMax());
        assertEquals("标题", ad.drawViewHolder.tv_app_name.getText().toString());
        assertEquals(View.GONE, ad.drawViewHolder.rl_ad_detail_card.getVisibility());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, ad.drawViewHolder.rl_ad_detail_card.getVisibility());
        assertTrue(ad.drawViewHolder.btn_video_ad_action.isSelected());
    }

    @Test
    public void sceneOneCountsDownFromTheDuration() {
        AdInfo info = TestSupport.info("tt", 40, "9");
        info.duration = 15000;
        DrawVideoAdImpl ad = new DrawVideoAdImpl(ttDraw(), info, slot(1));
        bind(ad);
        // Two seconds into a 15000 ms duration the countdown label must read 13s.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, ad.ttViewHolder.ad_video_time.getVisibility());
        assertEquals("13s", ad.ttViewHolder.ad_video_time.getText().toString());
    }

    @Test
    public void aPauseAfterAResumeReportsTheTimeSinceTheResume() {
        TTDrawFeedAd tt = ttDraw();
        bind(new DrawVideoAdImpl(tt, TestSupport.info("tt", 40, "9"), slot(0)));
        // Taps on the TT view toggle playback; only the last ad_play_duration event is checked,
        // and its duration must be under 60000, which holds when it is measured from the resume
        // just before it.
        for (int tap = 0; tap < 3; tap++) {
            tt.getAdView().performClick();
        }

        List<String> events = TestSupport.events();
        String lastPause = events.get(TestSupport.eventNames().lastIndexOf("ad_play_duration"));
        // Replaces the whole event text with the digits after "duration=", so an event ending in
        // "{duration=120}" gives 120.
        long duration = Long.parseLong(lastPause.replaceAll(".*duration=(\\d+).*", "$1"));
        assertTrue(lastPause, duration < 60_000);
    }

    @Test
    public void sceneThreeSlidesTheInfoCardInAfterTheShow() {
        DrawVideoAdImpl ad = new DrawVideoAdImpl(ttDraw(), TestSupport.info("tt", 40, "9"), slot(3));
        bind(ad);

        assertEquals(View.GONE, ad.ttViewHolder.adInfoContainer.getVisibility());
        // The info container stays hidden until four seconds of main-looper time have passed after
        // the show.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, ad.ttViewHolder.adInfoContainer.getVisibility());
    }

    @Test
    public void downloadAdTitleAsksBeforeDownloading() {
        TTDrawFeedAd tt = ttDraw();
        // Interaction type 4 is what the title click passes on, seen as "title 4"; with it, the
        // click opens a confirmation dialog instead of acting at once.
        tt.interactionType = 4;
        AdInfo info = TestSupport.info("tt", 40, "9");
        info.appName = "游戏";
        DrawVideoAdImpl ad = new DrawVideoAdImpl(tt, info, slot(1));
        Calls calls = bind(ad);
        ad.ttViewHolder.layoutTitle.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming and then draining the looper must bring onDownload and an
        // ad_download_finished event.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("rendered 0x0", "show", "title 4", "download"), calls.calls);
        assertTrue(TestSupport.eventNames().contains("ad_download_finished"));
    }

    @Test
    public void gdtDrawAdLabelsFollowTheAppStatus() {
        final NativeUnifiedADData[] loaded = new NativeUnifiedADData[1];
        NativeUnifiedADData.load("gdt-draw", new NativeUnifiedADData.LoadListener() {
            @Override
            public void onLoad(NativeUnifiedADData ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        // Marking the GDT ad as an app ad decides the action label the last assertion checks.
        loaded[0].appAd = true;
        DrawVideoAdImpl ad = new DrawVideoAdImpl(loaded[0], TestSupport.info("gdt", 40, "9"), 1, slot(1));
        Calls calls = bind(ad);
        assertNotNull(ad.getDrawView());
        View action = ad.getDrawView().findViewById(com.lannevel.union.sdk.R.id.layoutAction);
        // A click on the action layout must reach onAdClick after the render and show calls.
        action.performClick();

        assertEquals(Arrays.asList("rendered 0x0", "show", "click"), calls.calls);
        assertEquals("安装", ((android.widget.TextView) ad.getDrawView().findViewById(com.lannevel.union.sdk.R.id.ad_action)).getText().toString());
    }

    @Test
    public void adxDrawAdReportsItsRenderedSize() {
        final LiquidDrawVideoAd[] loaded = new LiquidDrawVideoAd[1];
        LiquidDrawVideoAd.load(activity, "adx-draw", new LiquidDrawVideoAd.LoadListener() {
            @Override
            public void onLoad(LiquidDrawVideoAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        DrawVideoAdImpl ad = new DrawVideoAdImpl(loaded[0], TestSupport.info("adx", 40, "9"), slot(0));
        Calls calls = bind(ad);

        // The ADX ad reports its own rendered size, and exactly one call is expected, with no show
        // among the listener calls.
        assertEquals(Arrays.asList("rendered 320x470"), calls.calls);
    }

    @Test
    public void ksDrawAdShowsItsOwnView() {
        Loaded<KsDrawAd> loaded = new Loaded<>();
        KsLoadManager.loadDrawAd("ks-draw", loaded);
        DrawVideoAdImpl ad = new DrawVideoAdImpl(loaded.ad, TestSupport.info("ks", 40, "9"), 0, slot(0));
        Calls calls = bind(ad);

        assertTrue(calls.calls.contains("show"));
        assertTrue(TestSupport.eventNames().contains("ad_show"));
    }

    @Test
    public void releaseDropsTheViewAndLifetimeFollowsValidMillis() throws InterruptedException {
        AdInfo info = TestSupport.info("tt", 40, "9");
        // A 1 ms lifetime plus the 5 ms sleep makes the ad outlive validMillis; release must null
        // the draw view, while a fresh ad with the default info stays valid.
        info.validMillis = 1;
        DrawVideoAdImpl ad = new DrawVideoAdImpl(ttDraw(), info, slot(0));
        bind(ad);
        ad.release();
        Thread.sleep(5);

        assertNull(ad.getDrawView());
        assertFalse(ad.isValid());
        assertTrue(new DrawVideoAdImpl(ttDraw(), TestSupport.info("tt", 40, "9"), slot(0)).isValid());
    }
}
