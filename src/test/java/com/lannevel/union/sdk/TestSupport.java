package com.lannevel.union.sdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.kwad.sdk.api.KsLoadManager;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.adcache.AdCacheHelper;
import com.lannevel.union.sdk.adcache.BannerPreloader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the SDK afresh for each test and reads back the events sent through ReportHandler.
 */
public final class TestSupport {

    /** Empties the caches and the log, then starts the SDK as an app would. */
    public static void start() {
        ShadowLog.clear();
        for (Map<Long, ?> cache : new Map[]{BannerPreloader.filledRewardAds, BannerPreloader.highestRewardAds,
                BannerPreloader.newBiddingRewardAds, BannerPreloader.plainRewardAds, BannerPreloader.biddingFullScreenAds,
                BannerPreloader.fullScreenAds, BannerPreloader.slotAds, BannerPreloader.feedAdCache, BannerPreloader.highestBackupAds}) {
            cache.clear();
        }
        BannerPreloader.globalAds.clear();
        BannerPreloader.sortedRewardAds.clear();
        BannerPreloader.recentRequestIds.clear();
        BannerPreloader.recentCpmList.clear();
        BannerPreloader.shownCount = 0;
        AdCacheHelper.clearSeenRequestIds();
        AdUnionTool.init(RuntimeEnvironment.getApplication());
    }

    /** A resumed activity, which the SDK then follows as the current one. */
    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs what is posted to the main looper. */
    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The reported events, each as "name {params}", in order. */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportHandler")) {
            events.add(item.msg);
        }
        return events;
    }

    /** The names of the reported events, in order. */
    public static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (String event : events()) {
            names.add(event.split(" ", 2)[0]);
        }
        return names;
    }

    public static AdInfo info(String source, long slotId, String cpm) {
        AdInfo info = new AdInfo();
        info.source = source;
        info.slotId = slotId;
        info.cpm = cpm;
        info.codeId = source + "-code";
        info.id = source + "-id";
        return info;
    }

    /** Records the calls an app's rewarded-video listener receives. */
    public static final class RewardCalls implements UnionRewardVideoAd.UnionRewardAdInteractionListener {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onAdShow() {
            calls.add("show");
        }

        @Override
        public void onAdVideoBarClick() {
            calls.add("click");
        }

        @Override
        public void onAdClose() {
            calls.add("close");
        }

        @Override
        public void onVideoComplete() {
            calls.add("complete");
        }

        @Override
        public void onVideoError() {
            calls.add("error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int adIndex, int rewardAmount, String rewardName) {
            calls.add("reward");
        }

        @Override
        public void onSkippedVideo() {
            calls.add("skip");
        }
    }

    /** Takes the ad a TT or KS load delivers. */
    public static final class Loaded<T> implements TTAdNative.LoadListener<T>, KsLoadManager.LoadListener<T> {
        public T ad;

        @Override
        public void onLoad(T ad) {
            this.ad = ad;
        }

        @Override
        public void onError(int code, String message) {
        }
    }
}
