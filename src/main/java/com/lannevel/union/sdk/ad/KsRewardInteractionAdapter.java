/*
 * Adapts KsRewardVideoAd interaction callbacks to the union listener and event reports in the same
 * way as the TT adapter. Play start stamps exposureStartTime and starts keyboard checking. Page
 * dismissal reports the close and watch duration, runs the close handling and stops the check. The
 * skip-to-end, extra-reward, map-based reward and step callbacks are ignored.
 */
package com.lannevel.union.sdk.ad;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.adcache.AdCloseHandler;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.lannevel.union.sdk.hz.ExposureTracker;
import com.lannevel.union.sdk.loader.AppAdReporter;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;

import java.util.Map;

final class KsRewardInteractionAdapter implements KsRewardVideoAd.RewardAdInteractionListener {

    final UnionRewardVideoAd.UnionRewardAdInteractionListener listener;
    final RewardVideoAdImpl adImpl;
    /**
     * Set on the first click of an app ad, so the download-active and app reports happen at most
     * once per adapter.
     */
    private boolean appClickReported = false;

    KsRewardInteractionAdapter(RewardVideoAdImpl ad, UnionRewardVideoAd.UnionRewardAdInteractionListener adInteractionListener) {
        adImpl = ad;
        listener = adInteractionListener;
    }

    @Override
    public void onPageDismiss() {
        //close
        AdEventReporter.reportClose(adImpl.adInfo);
        AdEventReporter.reportWatchDuration(adImpl.adInfo, System.currentTimeMillis() - adImpl.exposureStartTime);
        FeedDialogUtils.showAgainDialog(listener, adImpl.adInfo);
        AdCloseHandler.handleClose(adImpl.adInfo);
        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
    }

    @Override
    public void onVideoPlayEnd() {
        //complete
        AdEventReporter.reportVideoComplete(adImpl.adInfo);
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // The two SDK codes are joined as "code:extra"; for example, 1 and -3 give "1:-3".
        AdEventReporter.reportVideoError(adImpl.adInfo.sceneId, "ks", 60009, code + ":" + extra);
        if (listener != null) {
            listener.onVideoError();
        }
    }

    @Override
    public void onVideoPlayStart() {
        // Exposure starts at video play start, because this SDK has no separate show callback
        // here; unlike the TT path, no request id is recorded.
        AdEventReporter.reportShow(adImpl.adInfo);
        adImpl.exposureStartTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShow();
        }
        SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
        if (adImpl.adInfo != null) {
            ExposureTracker.track(adImpl.adInfo.pkgName);
        }
    }

    @Override
    public void onRewardVerify() {
        AdEventReporter.reportRewardVerify(adImpl.adInfo);
        if (listener != null) {
            // Always reported as verified, with index 2 or 1 from secondaryEnabled.
            listener.onRewardVerify(true, BannerPreloader.secondaryEnabled ? 2 : 1, 0, "");
        }
    }

    @Override
    public void onExtraRewardVerify(int rewardAmount) {
    }

    @Override
    public void onRewardVerify(Map<String, Object> map) {

    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {

    }

    @Override
    public void onAdClicked() {
        AdEventReporter.reportClick(adImpl.adInfo);
        if (listener != null) {
            listener.onAdVideoBarClick();
        }

        // Click reporting and the listener call happen on every click; the app-specific reports
        // run only on the first click of an app ad.
        if (adImpl.adInfo.app && !appClickReported) {
            AdEventReporter.reportDownloadActive(adImpl.adInfo);
            AppAdReporter.report(adImpl.adInfo.pkgName, adImpl.adInfo);
            appClickReported = true;
        }
    }

}
