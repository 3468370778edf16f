/*
 * Reports download events for a download-type TT ad, the active one once however often progress
 * ticks. On completion it records the package as downloaded and passes it to
 * DownloadFinishHandler. The idle, pause, failure and install callbacks do nothing.
 */
package com.lannevel.union.sdk.ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.loader.DownloadFinishHandler;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.utils.PkgInstallUtils;

final class TtDownloadAdapter implements TTAppDownloadListener {

    final RewardVideoAdImpl adImpl;
    private boolean activeReported;

    TtDownloadAdapter(RewardVideoAdImpl ad) {
        adImpl = ad;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the active and finished states produce reports, and the byte counts and names are
        // not used.
        if (!activeReported) {
            AdEventReporter.reportDownloadActive(adImpl.adInfo);
            activeReported = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdEventReporter.reportDownloadFinished(adImpl.adInfo);
        // Package caching and the finish handler need adInfo, so both are skipped when it is null,
        // while the finished report above is still sent.
        if (adImpl.adInfo != null) {
            String pkgName = adImpl.adInfo.pkgName;
            PkgInstallUtils.cacheDownloadInfo(pkgName, true);
            DownloadFinishHandler.handle(pkgName, adImpl.adInfo);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }
}
