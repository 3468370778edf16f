/*
 * Robolectric tests that wrap each network's splash object in a SplashAdWrapper, render it into a
 * FrameLayout and click the rendered view. Each test checks two things: the order of calls the
 * app's listener receives, and the report event names that TestSupport collects. setUp builds a
 * fresh container for every test. The render helper sets the listener before calling render, so
 * callbacks fired during rendering are captured. The multi-network test gives the networks their
 * own listener, separate from the one passed to the wrapper.
 */
package com.lannevel.union.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.TestSupport.Loaded;
import com.lannevel.union.sdk.UnionSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashAdWrapperTest {

    /**
     * Parent view the wrappers render into; the render helper requires it to hold exactly one
     * child after a successful render.
     */
    private FrameLayout container;

    @Before
    public void setUp() {
        // TestSupport.start() runs before the activity is fetched, so each test's activity and
        // collected event names come from this start.
        TestSupport.start();
        Activity activity = TestSupport.activity();
        container = new FrameLayout(activity);
        // Making the container the activity's content view attaches the rendered splash to a live
        // view hierarchy, so the click in render can reach it.
        activity.setContentView(container);
    }

    /** The app's splash listener, and the network listener given when a gdt, ssp, smb or noah splash is made. */
    private static final class Calls implements UnionSplashAd.InteractionListener, SplashAD.Listener,
            com.baidu.mobads.sdk.api.SplashAd.Listener, WindSplashAD.Listener, com.noah.api.SplashAd.Listener {
        /**
         * Call names are recorded in the order received. The View and no-argument forms of show
         * and click record the same name, so one list can be compared whichever form a network
         * uses.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAdClick(View view) {
            calls.add("click");
        }

        @Override
        public void onAdShow(View view) {
            calls.add("show");
        }

        @Override
        public void onAdSkip() {
            calls.add("skip");
        }

        @Override
        public void onAdTimeOver() {
            calls.add("timeOver");
        }

        /**
         * Load and failure callbacks record nothing, so the lists the tests compare hold only
         * interaction events.
         */
        @Override
        public void onAdLoad() {
        }

        @Override
        public void onAdFailed(int code, String message) {
        }

        @Override
        public void onAdShow() {
            calls.add("show");
        }

        @Override
        public void onAdClick() {
            calls.add("click");
        }

        @Override
        public void onAdClose() {
            calls.add("close");
        }
    }

    /**
     * Returns the listener only after a successful render has added exactly one child and that
     * child has been clicked; the click is what puts "click" into the list.
     */
    private Calls render(SplashAdWrapper wrapper) {
        Calls calls = new Calls();
        wrapper.setInteractionListener(calls);
        assertTrue(wrapper.render(container));
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        return calls;
    }

    @Test
    public void csjSplashRendersWithItsCallbacksAndReports() {
        Loaded<CSJSplashAd> loaded = new Loaded<>();
        new TTAdNative(RuntimeEnvironment.getApplication()).loadSplashAd("tt-code", loaded);
        Calls calls = render(new SplashAdWrapper(loaded.ad, TestSupport.info("tt", 3, "8")));
        TestSupport.idle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(Arrays.asList("show", "click", "timeOver"), calls.calls);
        assertEquals(Arrays.asList("ad_render", "ad_show", "ad_click", "ad_close"), TestSupport.eventNames());
    }

    @Test
    public void adxSplashForwardsShowAndClickWithoutReports() {
        LiquidSplashAd adx = new LiquidSplashAd(RuntimeEnvironment.getApplication(), "adx-code");
        Calls calls = render(new SplashAdWrapper(adx, TestSupport.info("adx", 3, "8")));

        assertEquals(Arrays.asList("show", "click"), calls.calls);
        assertTrue(TestSupport.eventNames().isEmpty());
    }

    @Test
    public void ksSplashRendersAgainstTheCurrentActivity() {
        Loaded<KsSplashScreenAd> loaded = new Loaded<>();
        KsLoadManager.loadSplashScreenAd("ks-code", loaded);
        Calls calls = render(new SplashAdWrapper(loaded.ad, TestSupport.info("ks", 3, "8")));

        assertEquals(Arrays.asList("show", "click"), calls.calls);
        assertEquals(Arrays.asList("ad_render", "ad_show", "ad_click"), TestSupport.eventNames());
    }

    @Test
    public void gdtSspSmbAndNoahSplashesRenderIntoTheContainer() {
        Calls network = new Calls();
        SplashAD gdt = new SplashAD("gdt-code", network);
        com.baidu.mobads.sdk.api.SplashAd ssp = new com.baidu.mobads.sdk.api.SplashAd("ssp-code", network);
        WindSplashAD smb = new WindSplashAD("smb-code", network);
        com.noah.api.SplashAd noah = new com.noah.api.SplashAd("noah-code", network);
        gdt.load();
        ssp.load();
        smb.load();
        noah.load();
        SplashAdWrapper gdtWrapper = new SplashAdWrapper("gdt");
        gdtWrapper.setSplashAd(gdt);
        SplashAdWrapper sspWrapper = new SplashAdWrapper("ssp");
        sspWrapper.setBdSplashAd(ssp);
        SplashAdWrapper smbWrapper = new SplashAdWrapper("smb");
        // The sigmob splash is assigned straight to the field; no setter is called for it in this
        // test.
        smbWrapper.sigmobAd = smb;
        SplashAdWrapper noahWrapper = new SplashAdWrapper("noah");
        noahWrapper.setNoahSplashAd(noah);

        for (SplashAdWrapper wrapper : Arrays.asList(gdtWrapper, sspWrapper, smbWrapper, noahWrapper)) {
            assertTrue(wrapper.isValid());
            render(wrapper);
            assertFalse(wrapper.isValid());
        }
        assertEquals(4, java.util.Collections.frequency(TestSupport.eventNames(), "ad_render"));
    }

    @Test
    public void nothingRendersWithoutAnAdOrAContainer() {
        assertFalse(new SplashAdWrapper("tt").render(container));
        assertFalse(new SplashAdWrapper("gdt").render(null));
    }

    @Test
    public void gettersAndLifetimeAnswerFromAdInfo() throws InterruptedException {
        AdInfo info = TestSupport.info("tt", 3, "8");
        info.pkgName = "com.example.game";
        info.validMillis = 1;
        SplashAdWrapper wrapper = new SplashAdWrapper("tt");
        wrapper.setAdInfo(info);
        Thread.sleep(5);

        assertEquals("8", wrapper.getCpm());
        assertEquals("com.example.game", wrapper.getPkgName());
        assertFalse(wrapper.isValid());
        assertTrue(new SplashAdWrapper("tt").isValid());
        assertNull(new SplashAdWrapper("tt").getPkgName());
    }
}
