/*
 * Turns TTRewardVideoAd interaction callbacks into event reports and calls on the caller's
 * listener, reading adInfo from the shared RewardVideoAdImpl. The show callback stamps
 * exposureStartTime and starts keyboard checking. Close reports the watch duration measured from
 * that stamp, runs the close handling and stops the check. Reward callbacks only report events,
 * except the reward-arrived path with rewardType 0, which also sets a global flag and notifies the
 * listener.
 */
package com.lannevel.union.sdk.ad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.adcache.AdCacheHelper;
import com.lannevel.union.sdk.adcache.AdCloseHandler;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.lannevel.union.sdk.hz.ExposureTracker;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.JsonUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.lannevel.union.sdk.utils.ViewUtils;

import java.util.Map;

final class TtRewardInteractionAdapter implements TTRewardVideoAd.RewardAdInteractionListener {

    final UnionRewardVideoAd.UnionRewardAdInteractionListener listener;
    final RewardVideoAdImpl adImpl;

    TtRewardInteractionAdapter(RewardVideoAdImpl ad, UnionRewardVideoAd.UnionRewardAdInteractionListener adInteractionListener) {
        adImpl = ad;
        listener = adInteractionListener;
    }

    @Override
    public void onAdShow() {
        //show
        AdEventReporter.reportShow(adImpl.adInfo);
        // Stamped before the listener is notified; close and both reward callbacks measure elapsed
        // time from this value.
        adImpl.exposureStartTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShow();
        }
        SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
        // Exposure tracking and request-id recording are skipped when adInfo is null; the show
        // report above is sent regardless.
        if (adImpl.adInfo != null) {
            ExposureTracker.track(adImpl.adInfo.pkgName);
            // 记录 requestId
            AdCacheHelper.recordRequestId(adImpl.adInfo.requestId);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        //click
        AdEventReporter.reportClick(adImpl.adInfo);
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClose() {
        //close
        AdEventReporter.reportClose(adImpl.adInfo);
        // Duration is the current time minus the show stamp. Example: shown at 1,000,000 ms and
        // closed at 1,030,000 ms gives 30,000.
        AdEventReporter.reportWatchDuration(adImpl.adInfo, System.currentTimeMillis() - adImpl.exposureStartTime);
        FeedDialogUtils.showAgainDialog(listener, adImpl.adInfo);
        AdCloseHandler.handleClose(adImpl.adInfo);
        // Stops the keyboard check that onAdShow started.
        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
    }

    @Override
    public void onVideoComplete() {
        //complete
        AdEventReporter.reportVideoComplete(adImpl.adInfo);
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        if (listener != null) {
            listener.onVideoError();
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        AdInfo info = adImpl.adInfo;
        long exposureTime = System.currentTimeMillis() - adImpl.exposureStartTime;
        // Only rewardType 0 sets the global rewardGranted flag, removes click tips for
        // interactionType 3 and notifies the listener. Any other type is reported as
        // ad_reward_advanced with no listener call.
        if (rewardType == 0) {
            BannerPreloader.rewardGranted = true;
            Map<String, String> params = AdEventReporter.buildParams(info);
            params.put("exposureTime", String.valueOf(exposureTime));
            params.put("rewardType", String.valueOf(rewardType));
            params.put("rewardVerify", String.valueOf(isRewardValid));
            params.put("extraInfo", JsonUtils.getJson(extraInfo));
            ReportHandler.onEvent("ad_reward", params);
            if (info != null && info.interactionType == 3) {
                ViewUtils.removeClickViewTips();
            }
            if (listener != null) {
                // Passes through the SDK's validity flag, the 2 or 1 index from secondaryEnabled
                // and the fixed value 3000.
                listener.onRewardVerify(isRewardValid, BannerPreloader.secondaryEnabled ? 2 : 1, 3000, "");
            }
        } else {
            Map<String, String> params = AdEventReporter.buildParams(info);
            params.put("exposureTime", String.valueOf(exposureTime));
            params.put("rewardType", String.valueOf(rewardType));
            params.put("rewardVerify", String.valueOf(isRewardValid));
            params.put("extraInfo", JsonUtils.getJson(extraInfo));
            ReportHandler.onEvent("ad_reward_advanced", params);
        }
    }

    @Override
    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Only reports ad_old_reward with the reward and error fields; this callback never
        // notifies the caller's listener.
        AdInfo info = adImpl.adInfo;
        long exposureTime = System.currentTimeMillis() - adImpl.exposureStartTime;
        Map<String, String> params = AdEventReporter.buildParams(info);
        params.put("exposureTime", String.valueOf(exposureTime));
        params.put("rewardAmount", String.valueOf(rewardAmount));
        params.put("rewardVerify", String.valueOf(isRewardValid));
        params.put("rewardName", String.valueOf(rewardName));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("errorMsg", errorMsg);
        ReportHandler.onEvent("ad_old_reward", params);

    }

    @Override
    public void onSkippedVideo() {
        //skip
        AdEventReporter.reportSkip(adImpl.adInfo);
        // The skip is reported even when no listener is set.
        if (listener != null)
            listener.onSkippedVideo();
    }
}
