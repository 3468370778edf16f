/*
 * Drives the SDK end to end inside one Robolectric test: it starts AdUnionTool on a real
 * activity's application, then loads a TT rewarded video, a CSJ splash and a TT draw ad in turn
 * through one TTAdNative. Each load's callback wraps the network ad in the SDK's wrapper with an
 * AdInfo from info, attaches a listener that prints what it hears, and shows or renders the ad.
 * After each load the main looper is idled so posted work runs. printEvents then prints and clears
 * the ReportHandler log entries, so each section lists only its own events.
 */
package com.lannevel.union.sdk.example;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.DrawVideoAdImpl;
import com.lannevel.union.sdk.ad.RewardVideoAdImpl;
import com.lannevel.union.sdk.ad.SplashAdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The SDK in an app, under Robolectric with the networks' stand-ins: a TT rewarded video, a CSJ
 * splash and a TT draw ad, printing what the app's listeners hear and the events reported.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionSdkExample {

    /**
     * Builds the AdInfo every wrapper here is given: the network and code id vary, while slotId
     * 1001 and cpm "12.5" are fixed, so all three ads carry the same slot and price.
     */
    private static AdInfo info(String source, String codeId) {
        AdInfo info = new AdInfo();
        info.source = source;
        info.codeId = codeId;
        info.slotId = 1001;
        info.cpm = "12.5";
        return info;
    }

    private static void printEvents(String title) {
        System.out.println(title);
        // Robolectric's ShadowLog keeps what was written through android.util.Log; only entries
        // under the ReportHandler tag are printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportHandler")) {
            System.out.println("  event: " + item.msg);
        }
        // Clearing here keeps one section's entries out of the next section's list.
        ShadowLog.clear();
    }

    @Test
    public void run() {
        // setup() takes the activity through its create, start and resume steps, so it can host
        // views and be passed to showRewardVideoAd.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must run before any load: init stores the application context that
        // AdUnionTool.getContext hands out afterwards.
        AdUnionTool.init(activity.getApplication());
        TTAdNative tt = new TTAdNative(activity);

        tt.loadRewardVideoAd("reward-code", new TTAdNative.LoadListener<TTRewardVideoAd>() {
            @Override
            public void onLoad(TTRewardVideoAd ad) {
                // The wrapper is built inside the callback because only there does the network ad
                // exist; the listener is set before showRewardVideoAd so it is in place when the
                // show begins.
                RewardVideoAdImpl reward = new RewardVideoAdImpl(ad, info("tt", "reward-code"));
                reward.setUnionRewardAdInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        System.out.println("reward listener: show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        System.out.println("reward listener: click");
                    }

                    @Override
                    public void onAdClose() {
                        System.out.println("reward listener: close");
                    }

                    @Override
                    public void onVideoComplete() {
                        System.out.println("reward listener: complete");
                    }

                    @Override
                    public void onVideoError() {
                        System.out.println("reward listener: error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int adIndex, int rewardAmount, String rewardName) {
                        System.out.println("reward listener: reward verified=" + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {
                        System.out.println("reward listener: skip");
                    }
                });
                reward.showRewardVideoAd(activity);
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("reward: no fill " + message);
            }
        });
        // Runs the tasks queued on the main looper so callbacks posted there happen before the
        // events are printed.
        ShadowLooper.idleMainLooper();
        printEvents("rewarded video events:");

        // The container becomes the activity's whole content view; the splash renders into it, and
        // the draw view later replaces what is in it.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        tt.loadSplashAd("splash-code", new TTAdNative.LoadListener<CSJSplashAd>() {
            @Override
            public void onLoad(CSJSplashAd ad) {
                SplashAdWrapper splash = new SplashAdWrapper(ad, info("tt", "splash-code"));
                splash.setInteractionListener(new UnionSplashAd.InteractionListener() {
                    @Override
                    public void onAdClick(View view) {
                        System.out.println("splash listener: click");
                    }

                    @Override
                    public void onAdShow(View view) {
                        System.out.println("splash listener: show");
                    }

                    @Override
                    public void onAdSkip() {
                        System.out.println("splash listener: skip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        System.out.println("splash listener: time over");
                    }
                });
                // render reports whether the splash went into the container; the boolean is
                // printed as is.
                System.out.println("splash rendered: " + splash.render(container));
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("splash: no fill " + message);
            }
        });
        // Besides running queued tasks, this moves the looper's clock on six seconds, so tasks
        // posted with a delay of up to six seconds also run before the splash events are printed.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        printEvents("splash events:");

        tt.loadDrawFeedAd("draw-code", new TTAdNative.LoadListener<TTDrawFeedAd>() {
            @Override
            public void onLoad(TTDrawFeedAd ad) {
                // title is a public field of the TT draw ad here and is filled before the wrapper
                // is built.
                ad.title = "一款好玩的游戏";
                UnionAdSlot slot = new UnionAdSlot();
                // The slot carries the same id, 1001, as the AdInfo from info, so slot and record
                // agree.
                slot.setSlotId(1001);
                DrawVideoAdImpl draw = new DrawVideoAdImpl(ad, info("tt", "draw-code"), slot);
                draw.setInteractionListener(new UnionDrawVideoAd.InteractionListener() {
                    @Override
                    public void onAdClick(View view, int type) {
                        System.out.println("draw listener: click");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        System.out.println("draw listener: show");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        System.out.println("draw listener: render failed " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        System.out.println("draw listener: rendered");
                    }
                });
                System.out.println("draw view built: " + draw.getDrawView().getClass().getSimpleName());
                // Empties the container the splash was rendered into, so the draw view is its only
                // child.
                container.removeAllViews();
                container.addView(draw.getDrawView());
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("draw: no fill " + message);
            }
        });
        // Idles once more so the draw ad's queued work runs before its events are printed.
        ShadowLooper.idleMainLooper();
        printEvents("draw events:");
    }
}
